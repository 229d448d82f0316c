/*
 * Shows which login methods (phone, WeChat, QQ, Sina Weibo) are bound to the current account, and
 * lets the user bind or unbind each one. On start the rows are styled, then the presenter fetches
 * the bound third-party accounts and calls setTpAccounts, which fills each row with a nickname or
 * the "not bound" text. Clicking an unbound third-party row runs UMShareAPI authorization, and
 * authListener passes the token and id to presenter.bindTpAccount. Clicking a bound row calls
 * presenter.unbindTpAccount with the stored bind id. Bind state is read back from each row's
 * right-hand text, so the displayed text doubles as shared state.
 */
package com.obdania.community.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.AccountBindingActivityView;
import com.obdania.community.mode.beans.AccountBingBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.AccountBindingActivityBasePresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.UserLableItemView;
import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

/**
 * 账号绑定页面
 */
public class AccountBindingActivity extends ToolbarBaseActivity<AccountBindingActivityBasePresenter> implements AccountBindingActivityView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.account_binding_phone_uliv)
    UserLableItemView accountBindingPhoneUliv;
    @BindView(R.id.account_binding_weixin_uliv)
    UserLableItemView accountBindingWeixinUliv;
    @BindView(R.id.account_binding_qq_uliv)
    UserLableItemView accountBindingQqUliv;
    @BindView(R.id.account_binding_sina)
    UserLableItemView accountBindingSina;
    @BindView(R.id.lv_empty)
    EmptyOrErrorView lvEmpty;

    /**
     * Server bind ids of the WeChat, Sina and QQ accounts, passed to unbindTpAccount. They stay 0
     * until a matching bean is seen, and setItemValue treats 0 as "no bound account recorded yet".
     */
    private int wxID, sinaID, qqID;

    /**
     * Last list delivered by the presenter through setTpAccounts; setItemValue reads it to fill
     * the rows.
     */
    private List<AccountBingBean> mAccountBingBeans;

    /**
     * Starts this screen from any context with a plain intent that carries no extras.
     */
    public static void toAccountBindingActivity(Context context) {
        Intent intent = new Intent(context, AccountBindingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.account_binding_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // This activity is passed as both the context and the view callback, so presenter results
        // come back through the AccountBindingActivityView methods below.
        presenter = new AccountBindingActivityBasePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Rows are styled before loading starts, so the text that setItemValue writes lands on
        // views whose colours and icons are already in place.
        initToolBarAsHome(removeLastChar(getString(R.string.account_binding)), toolbar, toolbarTitle);
        initItemView();
        loading();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Overridden with an empty body, so the base class's version of this step does nothing on this
     * screen.
     */
    @Override
    protected void setNotStatusBar() {
    }

    /**
     * Puts the empty/error view into mode 1 while the request runs; setTpAccounts and
     * setResultCode hide it again when the presenter answers.
     */
    private void loading() {
        lvEmpty.setMode(1);
        presenter.getTpAccounts();
    }

    @Override
    public void setTpAccounts(List<AccountBingBean> accountBingBeans) {
        lvEmpty.setVisibility(View.GONE);
        mAccountBingBeans = accountBingBeans;
        setItemValue();

    }

    @Override
    public void setResultCode(String msg, int resultCode) {
        lvEmpty.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }

    @Override
    public void setAccountBingBean(AccountBingBean accountBingBean) {
        if (accountBingBean != null) {
            if (accountBingBean.getAccountType().equals("WX") && !TextUtils.isEmpty(accountBingBean.getNickname())) {
                accountBindingWeixinUliv.getRighttv().setText(accountBingBean.getNickname());
                accountBindingWeixinUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_323232));
                wxID = accountBingBean.getBindId();

            }
            if (accountBingBean.getAccountType().equals("QQ") && !TextUtils.isEmpty(accountBingBean.getNickname())) {
                accountBindingQqUliv.getRighttv().setText(accountBingBean.getNickname());
                accountBindingQqUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_323232));
                qqID = accountBingBean.getBindId();

            }
            if (accountBingBean.getAccountType().equals("WB") && !TextUtils.isEmpty(accountBingBean.getNickname())) {
                accountBindingSina.getRighttv().setText(accountBingBean.getNickname());
                accountBindingSina.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_323232));
                sinaID = accountBingBean.getBindId();

            }
        }
    }

    @Override
    public void showP(String msg) {
        this.showProgressDialog(msg);
    }

    @Override
    public void dimessP() {
        this.dismissProgressDialog();
    }

    @Override
    public void setUnbResultCode(int resultCode, String msg, String type) {
        if (resultCode == 100) {
            if (type.equals("WX")) {
                accountBindingWeixinUliv.getRighttv().setText(R.string.account_not_binding_text);
                accountBindingWeixinUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
            } else if (type.equals("QQ")) {
                accountBindingQqUliv.getRighttv().setText(R.string.account_not_binding_text);
                accountBindingQqUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
            } else if (type.equals("WB")) {
                accountBindingSina.getRighttv().setText(R.string.account_not_binding_text);
                accountBindingSina.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
            }
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);

            }
        }

    }

    /**
     * Sets each row's label, left icon, 16sp text size, right arrow and grey default value colour.
     * The bottom divider is hidden only on the Sina row, the last one.
     */
    private void initItemView() {
        accountBindingPhoneUliv.getLefttv().setText(getString(R.string.account_binding_phone_text));
        accountBindingPhoneUliv.getLefttv().setCompoundDrawables(getBaseDrawable(R.drawable.account_binding_phone_icon), null, null, null);
        accountBindingPhoneUliv.getLefttv().setTextSize(16);
        accountBindingPhoneUliv.getRighttv().setCompoundDrawables(null, null, getBaseDrawable(R.drawable.arrow_right), null);
        accountBindingPhoneUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
        accountBindingWeixinUliv.getLefttv().setText(getString(R.string.account_binding_weixin_text));
        accountBindingWeixinUliv.getLefttv().setCompoundDrawables(getBaseDrawable(R.drawable.account_binding_weixin_icon), null, null, null);
        accountBindingWeixinUliv.getLefttv().setTextSize(16);
        accountBindingWeixinUliv.getRighttv().setCompoundDrawables(null, null, getBaseDrawable(R.drawable.arrow_right), null);
        accountBindingWeixinUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
        accountBindingQqUliv.getLefttv().setText(getString(R.string.account_binding_qq_text));
        accountBindingQqUliv.getLefttv().setCompoundDrawables(getBaseDrawable(R.drawable.account_binding_qq_icon), null, null, null);
        accountBindingQqUliv.getLefttv().setTextSize(16);
        accountBindingQqUliv.getRighttv().setCompoundDrawables(null, null, getBaseDrawable(R.drawable.arrow_right), null);
        accountBindingQqUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
        accountBindingSina.getLefttv().setText(getString(R.string.account_binding_sina_text));
        accountBindingSina.getLefttv().setCompoundDrawables(getBaseDrawable(R.drawable.account_binding_sina_icon), null, null, null);
        accountBindingSina.getLefttv().setTextSize(16);
        accountBindingSina.getRighttv().setCompoundDrawables(null, null, getBaseDrawable(R.drawable.arrow_right), null);
        accountBindingSina.getUserlablebootomline().setVisibility(View.GONE);
        accountBindingSina.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
    }

    /**
     * 设置电话的itemview的值
     */
    private void setPhoneItemView() {
        // Uses the app-wide user bean. When it is null, the phone row keeps whatever text it
        // already had.
        UserBean userBean = CommunityApplication.getInstance().getmUserBean();
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getMobile())) {
                accountBindingPhoneUliv.getRighttv().setText(userBean.getMobile());
                accountBindingPhoneUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_323232));
            } else {
                accountBindingPhoneUliv.getRighttv().setText(R.string.account_not_binding_text);
                accountBindingPhoneUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
            }
        }
    }

    /**
     * Fills the phone row, then the three third-party rows. A null or empty list marks all three
     * as not bound. Otherwise each entry sets the row of its own type to its nickname and bind id.
     * For the other two types it writes "not bound" only while their id is still 0, so a row
     * filled by an earlier entry is not cleared by a later one. Example: [WX id 5, QQ id 7]. Entry
     * 1 sets WeChat and wxID=5, and marks QQ and Sina unbound. Entry 2 leaves WeChat alone since
     * wxID is 5, sets QQ and qqID=7, and keeps Sina unbound.
     */
    private void setItemValue() {
        setPhoneItemView();
        if (mAccountBingBeans != null && mAccountBingBeans.size() > 0) {
            for (int i = 0; i < mAccountBingBeans.size(); i++) {
                AccountBingBean accountBingBean = mAccountBingBeans.get(i);
                if (accountBingBean.getAccountType().equals("WX")) {
                    accountBindingWeixinUliv.getRighttv().setText(accountBingBean.getNickname());
                    accountBindingWeixinUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_323232));
                    wxID = accountBingBean.getBindId();
                } else {
                    if (wxID == 0) {
                        accountBindingWeixinUliv.getRighttv().setText(R.string.account_not_binding_text);
                        accountBindingWeixinUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
                    }
                }
                if (accountBingBean.getAccountType().equals("QQ")) {
                    accountBindingQqUliv.getRighttv().setText(accountBingBean.getNickname());
                    qqID = accountBingBean.getBindId();
                    accountBindingQqUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_323232));

                } else {
                    if (qqID == 0) {
                        accountBindingQqUliv.getRighttv().setText(R.string.account_not_binding_text);
                        accountBindingQqUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
                    }
                }
                if (accountBingBean.getAccountType().equals("WB")) {
                    accountBindingSina.getRighttv().setText(accountBingBean.getNickname());
                    sinaID = accountBingBean.getBindId();
                    accountBindingSina.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_323232));

                } else {
                    if (sinaID == 0) {
                        accountBindingSina.getRighttv().setText(R.string.account_not_binding_text);
                        accountBindingSina.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
                    }
                }
            }

        } else {
            accountBindingWeixinUliv.getRighttv().setText(R.string.account_not_binding_text);
            accountBindingWeixinUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
            accountBindingQqUliv.getRighttv().setText(R.string.account_not_binding_text);
            accountBindingQqUliv.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
            accountBindingSina.getRighttv().setText(R.string.account_not_binding_text);
            accountBindingSina.getRighttv().setTextColor(mActivity.getResources().getColor(R.color.color_909090));
        }
    }
    private void setWx(){
    }

    /**
     * 判断是否是仅有登录一种方式
     */
    private boolean isOnlyLogin(String type) {

        boolean ismOnlyLogin = true;
        UserBean userBean = CommunityApplication.getInstance().getmUserBean();
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getMobile())) {
                ismOnlyLogin = false;
            } else {
                String weixin = accountBindingWeixinUliv.getRighttv().getText().toString();
                String qq = accountBindingQqUliv.getRighttv().getText().toString();
                String sina = accountBindingSina.getRighttv().getText().toString();
                // The comparison depends on the rows showing exactly this resource string when
                // unbound, as written by setItemValue and setUnbResultCode.
                String weibangding = getString(R.string.account_not_binding_text);
                if (type.equals("WX")) {
                    if (qq.equals(weibangding)&&sina.equals(weibangding)) {
                        ismOnlyLogin = true;
                    } else {
                        ismOnlyLogin = false;
                    }
                } else if (type.equals("QQ")) {
                    if (weixin.equals(weibangding)&&sina.equals(weibangding)) {
                        ismOnlyLogin = true;
                    } else {
                        ismOnlyLogin = false;
                    }
                } else if (type.equals("WB")) {
                    if (qq.equals(weibangding)&&weixin.equals(weibangding)) {
                        ismOnlyLogin = true;
                    } else {
                        ismOnlyLogin = false;
                    }
                }
            }
        } else {
            String weixin = accountBindingWeixinUliv.getRighttv().getText().toString();
            String qq = accountBindingQqUliv.getRighttv().getText().toString();
            String sina = accountBindingSina.getRighttv().getText().toString();

            String weibangding = getString(R.string.account_not_binding_text);
            if (type.equals("WX")) {
                if (qq.equals(weibangding)&&sina.equals(weibangding)) {
                    ismOnlyLogin = true;
                } else {
                    ismOnlyLogin = false;
                }
            } else if (type.equals("QQ")) {
                if (weixin.equals(weibangding)&&sina.equals(weibangding)) {
                    ismOnlyLogin = true;
                } else {
                    ismOnlyLogin = false;
                }
            } else if (type.equals("WB")) {
                if (qq.equals(weibangding)&&weixin.equals(weibangding)) {
                    ismOnlyLogin = true;
                } else {
                    ismOnlyLogin = false;
                }
            }
        }
        return ismOnlyLogin;
    }

    @OnClick({R.id.account_binding_phone_uliv, R.id.account_binding_weixin_uliv, R.id.account_binding_qq_uliv, R.id.account_binding_sina})
    public void onClick(View view) {
        String weibangding = getString(R.string.account_not_binding_text);
        switch (view.getId()) {
            //绑定电话
            case R.id.account_binding_phone_uliv:
                // With a mobile number present, the change-account screen opens with request code
                // 1090; otherwise the bind-phone screen opens. Nothing happens when no user bean
                // is loaded.
                UserBean userBean = CommunityApplication.getInstance().getmUserBean();
                if (userBean != null) {
                    if (!TextUtils.isEmpty(userBean.getMobile())) {
                        UserChangeAccountAcitivity.toUserChangeAccountAcitivity(mActivity, userBean.getMobile(), 1090);
                    } else {
                        BindMobilePhoneNumberActivity.toBindMobilePhoneNumberActivity(mActivity);
                    }
                }

                break;
            case R.id.account_binding_weixin_uliv:
                String weixin = accountBindingWeixinUliv.getRighttv().getText().toString();
                if (weixin.equals(weibangding)) {
                    thirdLogin(SHARE_MEDIA.WEIXIN);
                } else {
                    KLog.d("dlh", "---->" + isOnlyLogin("WX"));
                    // Unbinding uses the id stored by setItemValue or setAccountBingBean. When
                    // isOnlyLogin reports this is the last login method, a dismiss-only dialog is
                    // shown and the presenter is not called.
                    if (!isOnlyLogin("WX")) {
                        presenter.unbindTpAccount(wxID, "WX");
                    }else{
                        AlertDialogAppShow.show(mActivity, getString(R.string.hint), "该帐号是目前登录叮当APP的唯一方式，请先绑定其他帐号后再进行解绑操作。\n确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }

                }
                break;
            case R.id.account_binding_qq_uliv:
                String qq = accountBindingQqUliv.getRighttv().getText().toString();
                if (qq.equals(weibangding)) {
                    thirdLogin(SHARE_MEDIA.QQ);
                } else {
                    KLog.d("dlh", "---->" + isOnlyLogin("WX"));
                    if (!isOnlyLogin("QQ")) {
                        presenter.unbindTpAccount(qqID, "QQ");
                    }else{
                        AlertDialogAppShow.show(mActivity, getString(R.string.hint), "该帐号是目前登录叮当APP的唯一方式，请先绑定其他帐号后再进行解绑操作。\n确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.account_binding_sina:
                String sina = accountBindingSina.getRighttv().getText().toString();
                if (sina.equals(weibangding)) {
                    thirdLogin(SHARE_MEDIA.SINA);
                } else {
                    KLog.d("dlh", "---->" + isOnlyLogin("WX"));
                    if (!isOnlyLogin("WB")) {
                        presenter.unbindTpAccount(sinaID, "WB");
                    }else{
                        AlertDialogAppShow.show(mActivity, getString(R.string.hint), "该帐号是目前登录叮当APP的唯一方式，请先绑定其他帐号后再进行解绑操作。\n确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the social SDK's authorization callbacks for thirdLogin. onStart shows a progress
     * dialog, and every other callback dismisses it.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The generic text stays for any platform other than the three handled here.
            String str = "正在启动授权";
            if (platform.equals(SHARE_MEDIA.QQ)) {
                str = "正在启动QQ授权";
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                str = "正在启动新浪授权";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                str = "正在启动微信授权";
            }
            showProgressDialog(str);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            KLog.d("dlh", "map--->" + data + "----" + "->" + platform);
            dismissProgressDialog();
            if (data != null) {
                // Starts as "QQ", so a platform not matched below is sent with type "QQ" and empty
                // token and id.
                String bindType = "QQ";
                String accessToken = "";
                String oppenId = "";
                if (platform.equals(SHARE_MEDIA.QQ)) {
                    bindType = "QQ";
                    oppenId = data.get("openid");
                    accessToken = data.get("access_token");
                } else if (platform.equals(SHARE_MEDIA.SINA)) {
                    bindType = "WB";
                    oppenId = data.get("uid");
                    accessToken = data.get("accessToken");
                    if (TextUtils.isEmpty(accessToken)) {
                        accessToken = data.get("access_token");
                    }
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    bindType = "WX";
                    accessToken = data.get("access_token");
                    oppenId = data.get("openid");
                }
                presenter.bindTpAccount(bindType, accessToken, oppenId);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            KLog.d("dlh", "throwable--->" + t.getMessage() + "----" + "->" + platform);
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissProgressDialog();
        }
    };

    /**
     * Asks for the storage and internet permissions first; authorization runs only in onGrant, and
     * a denial does nothing.
     */
    private void thirdLogin(final SHARE_MEDIA platform) {
        PermissionCompat.Builder pb = new PermissionCompat.Builder(this);
        pb.addPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET});
        pb.addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {
                // An existing authorization for the platform is deleted first, so doOauthVerify
                // starts a fresh login and returns current credentials to authListener.
                if (UMShareAPI.get(mActivity).isAuthorize(mActivity, platform)) {
                    UMShareAPI.get(mActivity).deleteOauth(mActivity, platform, authListener);
                }
                UMShareAPI.get(mActivity).doOauthVerify(mActivity, platform, authListener);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
        pb.build().request();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the SDK so authorizations that return through another app
        // can reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity once the screen is gone.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the SDK save its authorization state alongside the activity's own state.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
