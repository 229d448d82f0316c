/*
 * Drives a phone-and-password login screen with optional third-party sign-in. The requests
 * themselves go to a LoginPresenter, and its answers come back through the ILoginView methods.
 * initView fills the form from SystemPreferences and wires the listeners. login validates the
 * typed fields and saves them before calling presenter.login. thirdLogin asks for permissions, has
 * UMShareAPI authorize, and passes the returned token and id to presenter.thirdPartyLogin. Both
 * paths end in getLoginResult, which stores the user and opens MainActivity. UMShareAPI needs this
 * activity's result, state-saving and destroy callbacks forwarded to it.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;

import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.baselibrary.widget.ThirdPartyLoginView;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ILoginView;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.LoginPresenter;
import com.jaeger.library.StatusBarUtil;
import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Map;

/**
 * 登录界面
 */
public class LoginActivity extends ToolbarBaseActivity<LoginPresenter> implements ILoginView {

    @BindView(R.id.edittext_accounts)
    LoginPasswordEditText edittextAccounts;
    @BindView(R.id.edittext_password)
    LoginPasswordEditText edittextPassword;
    @BindView(R.id.forget_pass_tv)
    TextView forgetPassTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.forget_pass_register_layout)
    AutoRelativeLayout forgetPassRegisterLayout;
    @BindView(R.id.remember_accounts)
    CheckBox rememberAccounts;
    @BindView(R.id.remember_password)
    CheckBox rememberPassword;
    @BindView(R.id.third_party_login_view)
    ThirdPartyLoginView thirdPartyLoginView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.login_agreementView)
    AgreementView loginAgreementView;
    @BindView(R.id.login_button)
    Button loginButton;

    /**
     * Starts true and is changed only by the agreement checkbox listener. login refuses to proceed
     * while it is false, and because the agreement view is hidden in initView the default normally
     * stands.
     */
    private boolean isCheckAgreement = true;

    /**
     * The context must be an Activity, since it is cast in order to finish it after the new screen
     * starts. Any other Context throws ClassCastException.
     */
    public static void toLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_activity_layout;
    }

    @Override
    protected void initPresenter() {
        CommunityApplication.FLAG_IS_NEW_RUN_FOR_MATCH_LEASE = true;
        StatusBarUtil.setTranslucentForImageView(this, 38, null);
        presenter = new LoginPresenter(this, this);
        presenter.init();
        // Writes RememberAccounts as true on each setup, replacing whatever the user last chose
        // for that box.
        SystemPreferences.save("RememberAccounts", true);
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean currentinputmethod = false;
        //拦截虚拟按键的BACK键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KLog.d("dlh", "按下了back键 onKeyDown()");
        } else {
            currentinputmethod = super.onKeyDown(keyCode, event);
        }
        return currentinputmethod;
    }

    @Override
    public void initView() {
        edittextAccounts.getLeftiv().setImageResource(R.drawable.login_user_icon);
        edittextAccounts.getEidttext().setHintTextColor(getResources().getColor(R.color.gray));
        edittextAccounts.getEidttext().setHint(R.string.accounts_admin_title);
        edittextAccounts.getEidttext().setTextColor(getResources().getColor(R.color.color_323232));
        edittextAccounts.setPhoneMode();

        edittextPassword.getLeftiv().setImageResource(R.drawable.login_pass_icon);
        edittextPassword.getEidttext().setHint(R.string.password_title);
        edittextPassword.getEidttext().setTextColor(getResources().getColor(R.color.color_323232));
        edittextPassword.getEidttext().setHintTextColor(getResources().getColor(R.color.gray));
        edittextPassword.setPasswordMode(true);

        // The saved account is filled in only when remembering is on and a value exists. The saved
        // password is filled in whenever its flag is set; login stores an empty string when that
        // box was unchecked.
        if (!TextUtils.isEmpty(SystemPreferences.getString("AccountsKey")) && SystemPreferences.getBoolean("RememberAccounts")) {
            edittextAccounts.getEidttext().setText(SystemPreferences.getString("AccountsKey"));
        }
        if (SystemPreferences.getBoolean("rememberPassword")) {
            edittextPassword.getEidttext().setText(SystemPreferences.getString("PasswordKey"));
        }

        // The listener is attached before setChecked, so a stored value that differs from the
        // box's current state passes through it and is saved again. setChecked fires it only when
        // the state actually changes.
        rememberAccounts.setOnCheckedChangeListener(onCheckedChangeListener);
        rememberAccounts.setChecked(SystemPreferences.getBoolean("RememberAccounts"));
        rememberPassword.setOnCheckedChangeListener(onCheckedChangeListener);
        rememberPassword.setChecked(SystemPreferences.getBoolean("rememberPassword"));

        loginAgreementView.getCheckbox().setChecked(isCheckAgreement);
        loginAgreementView.getCheckbox().setTextColor(getResources().getColor(R.color.color_999999));
        loginAgreementView.getCheckbox().setButtonDrawable(R.drawable.community_check_selector);
        loginAgreementView.getCheckbox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckAgreement = isChecked;

            }
        });
        loginAgreementView.getTvHint().setText("已阅读并同意");
        loginAgreementView.getTvHint().setTextColor(getResources().getColor(R.color.color_999999));
        loginAgreementView.getTvClick().setText("《用户协议》");
        loginAgreementView.getTvClick().setTextColor(getResources().getColor(R.color.color_999999));
        loginAgreementView.getTvClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PDFWebViewActivity.toPDFWebViewActivity(mActivity, 0);
            }
        });
        // The agreement row is configured but then hidden, so the user cannot untick it on this
        // screen.
        loginAgreementView.setVisibility(View.GONE);
        thirdPartyLoginView.getBaseQqLoginIbtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin(SHARE_MEDIA.QQ);
            }
        });
        thirdPartyLoginView.getBaseMicroBlogLoginIbtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin(SHARE_MEDIA.SINA);
            }
        });
        thirdPartyLoginView.getBaseWechatLoginIbtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WEIXIN button first checks that the app is installed, and shows a toast
                // instead of starting authorization if it is not.
                if (BaseUtils.isWeixinAvilible(getBaseContext())) {
                    thirdLogin(SHARE_MEDIA.WEIXIN);
                } else {
                    toastShow("未安装微信");
                }
            }
        });

        thirdPartyLoginView.getBaseQqLoginIbtn().setVisibility(View.VISIBLE);
        thirdPartyLoginView.getBaseWechatLoginIbtn().setVisibility(View.VISIBLE);
        thirdPartyLoginView.getBaseMicroBlogLoginIbtn().setVisibility(View.VISIBLE);
        // A stored ShowRestartLoginKey of 102 triggers the expired-login toast. Both login paths
        // remove that key, so the notice shows only until the next attempt.
        if (SystemPreferences.getInt("ShowRestartLoginKey") == 102) {
            Toast.makeText(mActivity, R.string.login_expired, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 第三方登录
     */
    private void thirdLogin(final SHARE_MEDIA platform) {
        SystemPreferences.remove("ShowRestartLoginKey");
        PermissionCompat.Builder builder = new PermissionCompat.Builder(this);
        // Authorization starts only in onGrant. On denial nothing happens apart from a log line.
        builder.addPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET"});
        builder.addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {
                boolean status = UMShareAPI.get(mActivity.getBaseContext()).isAuthorize(mActivity, platform);
                // Any existing authorization for the platform is deleted first, so verification is
                // asked for again rather than reusing the stored grant.
                if (status) {
                    UMShareAPI.get(mActivity.getBaseContext()).deleteOauth(mActivity, platform, authListener);
                }
                UMShareAPI.get(mActivity.getBaseContext()).doOauthVerify(mActivity, platform, authListener);
            }

            @Override
            public void onDenied(String permission) {
                Log.e("sssss", "ssssssssssssss");
            }
        });
        builder.build().request();
    }

    /**
     * Reports each authorization stage. onStart shows a progress dialog labelled by platform, and
     * each of onComplete, onError and onCancel dismisses it.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            /** 授权开始的回调 */
            String text = "正在启动授权";
            // Platforms other than the three checked keep the generic text.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                text = "正在启动QQ授权";
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                text = "正在启动新浪授权";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                text = "正在启动微信授权";
            }
            showProgressDialog(text);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            /** 授权成功的回调 */
            KLog.d("dlh", "map--->" + (data != null ? data.keySet() : null) + "---->" + platform);
            dismissProgressDialog();
            // A null map only dismisses the dialog, and no login request is sent.
            if (data != null) {
                String openid = "";
                String accessToken = "";
                String authtype = "QQ";
                // Each branch sets the auth type sent to the presenter and reads that platform's
                // own map keys for the user id and token.
                if (platform.equals(SHARE_MEDIA.QQ)) {
                    authtype = "QQ";
                    openid = data.get("openid");
                    accessToken = data.get("access_token");
                } else if (platform.equals(SHARE_MEDIA.SINA)) {
                    authtype = "WB";
                    openid = data.get("uid");
                    accessToken = data.get("accessToken");
                    // For SINA the token is read under "accessToken" first, falling back to
                    // "access_token" when that is empty or absent.
                    if (TextUtils.isEmpty(accessToken)) {
                        accessToken = data.get("access_token");
                    }
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    authtype = "WX";
                    accessToken = data.get("access_token");
                    openid = data.get("openid");
                }
                // The last two arguments are always empty from this path.
                presenter.thirdPartyLogin(authtype, accessToken, openid, "", "");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            /** 授权失败的回调 */
            KLog.d("dlh", "throwable--->" + t.getMessage() + "---->" + platform);
            dismissProgressDialog();
            toastShow("授权登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissProgressDialog();
            /** 授权取消的回调*/
        }
    };


    /**
     * Keeps the two remember boxes consistent and saved: remembering the password implies
     * remembering the account, and dropping the account drops the password. For example,
     * unchecking accounts calls rememberPassword.setChecked(false), which re-enters this listener
     * under remember_password and saves false again.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.remember_accounts:
                    // Setting a box to the state it already has does not fire the listener again,
                    // so this line does not recurse.
                    rememberAccounts.setChecked(isChecked);
                    SystemPreferences.save("RememberAccounts", isChecked);
                    if (!isChecked) {
                        rememberPassword.setChecked(isChecked);
                        SystemPreferences.save("rememberPassword", isChecked);
                    }
                    break;
                case R.id.remember_password:
                    rememberPassword.setChecked(isChecked);
                    SystemPreferences.save("rememberPassword", isChecked);
                    if (isChecked) {
                        rememberAccounts.setChecked(isChecked);
                        SystemPreferences.save("RememberAccounts", isChecked);
                    }
                    break;
            }
        }
    };


    @Override
    public void setErooer(String msg) {
        // Shows the presenter's error message as a toast.
        toastShow(msg);
    }


    @Override
    public void getLoginResult(UserBean userBean) {
        // The uid is stored both under UID_KEY and under a key made from its own string value.
        SystemPreferences.save("UID_KEY", userBean.getUid());
        SystemPreferences.save(String.valueOf(userBean.getUid()), userBean.getUid());
        CommunityApplication.getInstance().setLoginUserBean(userBean);
        // The token and auth type are set only when both are non-empty, and getContract runs only
        // in that case.
        if (!TextUtils.isEmpty(userBean.getAccessToken()) && !TextUtils.isEmpty(userBean.getAuthType())) {
            CommunityApplication.getInstance().setToke(userBean.getAccessToken());
            CommunityApplication.getInstance().setAuthType(userBean.getAuthType());
            CommunityApplication.getInstance().getContract();
        }
        // Users without a mobile number are split by account age, with createTime compared in
        // seconds. With now at 1,000,060 and createTime at 1,000,000 the gap is 60, which passes
        // the <= 60 check and opens MainActivity with 1444. A gap of 61 uses the plain call.
        if (!TextUtils.isEmpty(userBean.getMobile())) {
            MainActivity.toMainActivity(mActivity);
        } else {
            KLog.d("dlh_time", "-nowTime-->" + (System.currentTimeMillis() / 1000));
            KLog.d("dlh_time", "-CreateTime-->" + userBean.getCreateTime());
            if (System.currentTimeMillis() / 1000 - userBean.getCreateTime() <= 60) {
                MainActivity.toMainActivity(mActivity, 1444);
            } else {
                MainActivity.toMainActivity(mActivity);
            }
        }
        // The analytics login event is sent after navigation on every successful result, whichever
        // login path was taken.
        LoginEvent loginEvent = new LoginEvent("communit_login", true);
        loginEvent.addKeyValue("communit_login", "getLoginResult");
        JAnalyticsInterface.onEvent(mActivity, loginEvent);

    }

    @Override
    public void showProgress() {
        showProgressDialog("登录中，请稍等····");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @OnClick({R.id.forget_pass_tv, R.id.register_tv, R.id.login_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pass_tv:
                ForgetPassActivity.toForgetPassActivity(mActivity);
                break;
            case R.id.register_tv:
                RegisterActivity.toRegisterActivity(mActivity);
                break;
            case R.id.login_button:
                login();
                break;
        }
    }

    public void login() {
        if (isCheckAgreement) {
            SystemPreferences.remove("ShowRestartLoginKey");
            String name = edittextAccounts.getEidttext().getText().toString();
            String pass = edittextPassword.getEidttext().getText().toString();
            // The checks run in order: empty account, invalid phone format, empty password,
            // invalid password. Only the first failure is marked, on its own field.
            if (TextUtils.isEmpty(name)) {
                edittextAccounts.getEidttext().setError(getString(R.string.accounts_title));
            } else if (!VerificationUtils.matcherPhoneNum(name)) {
                edittextAccounts.getEidttext().setError(getString(R.string.mobile_error));
            } else if (TextUtils.isEmpty(pass)) {
                edittextPassword.getEidttext().setError(getString(R.string.password_title));
            } else if (!VerificationUtils.matcherPassword(pass)) {
                edittextPassword.getEidttext().setError(getString(R.string.password_check));
            } else {
                // The account is saved on every valid attempt, before the server answers. The
                // password is kept only while rememberPassword is checked; otherwise an empty
                // string replaces any earlier one.
                SystemPreferences.save("AccountsKey", name);
                SystemPreferences.save("PasswordKey", rememberPassword.isChecked() ? pass : "");
                presenter.login(name, pass);
            }
        } else {
            toastShow("请先阅读并同意用户协议");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish authorization and call authListener. The
        // progress dialog is dismissed on any activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the bundle to UMShareAPI so it can save its own state alongside the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
