/*
 * Shows the settings screen and routes taps on its rows to other screens or actions. initPresenter
 * labels and styles the rows and starts a cache-size read for the clear-cache row. onClick
 * dispatches by view id. Clearing the cache re-reads the size afterwards. Logout is confirmed
 * through an action sheet and then returns the user to the login screen.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.LoginModeImpl;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.ImageCatchUtil;
import com.obdania.community.widget.UserLableItemView;

/**
 * 设置
 */
public class SettingAvtivity extends ToolbarBaseActivity {


    @BindView(R.id.setting_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.help_feedback_uliv)
    UserLableItemView helpFeedbackUliv;
    @BindView(R.id.clear_cache_uliv)
    UserLableItemView clearCacheUliv;
    @BindView(R.id.user_change_account_uliv)
    UserLableItemView userChangeAccountUliv;
    @BindView(R.id.user_update_pass_uliv)
    UserLableItemView userUpdatePassUliv;
    @BindView(R.id.about_uliv)
    UserLableItemView aboutUliv;
    @BindView(R.id.exit_login)
    TextView exitLogin;
    @BindView(R.id.feedback_uliv)
    UserLableItemView feedbackUliv;

    public static void toSettingAvtivity(Context context) {
        Intent intent = new Intent(context, SettingAvtivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.setting_avtivity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("设置", toolbar, toolbarTitle);
        helpFeedbackUliv.getLefttv().setText("帮助与反馈");
        helpFeedbackUliv.getLefttv().setTextSize(16);
        // The help row is hidden, so its click case below only runs if the row is shown again.
        helpFeedbackUliv.setVisibility(View.GONE);
        clearCacheUliv.getLefttv().setText("清除缓存");
        clearCacheUliv.getLefttv().setTextSize(16);
        clearCacheUliv.getRighttv().setTextSize(16);
        clearCacheUliv.getRighttv().setTextColor(getResources().getColor(R.color.gray_text));
        clearCacheUliv.getUserlablebootomline().setVisibility(View.GONE);
        setclearCacheUlivRight();
        userChangeAccountUliv.getLefttv().setText(removeLastChar(getString(R.string.account_binding)));
        userChangeAccountUliv.getLefttv().setTextSize(16);
        userChangeAccountUliv.getRighttv().setCompoundDrawables(null, null, getBaseDrawable(R.drawable.arrow_right), null);
        userUpdatePassUliv.getLefttv().setText(removeLastChar(getString(R.string.user_update_pass)));
        userUpdatePassUliv.getLefttv().setTextSize(16);
        userUpdatePassUliv.getRighttv().setCompoundDrawables(null, null, getBaseDrawable(R.drawable.arrow_right), null);
        userUpdatePassUliv.getUserlablebootomline().setVisibility(View.GONE);
        aboutUliv.getLefttv().setText(R.string.about_text);
        aboutUliv.getLefttv().setTextSize(16);
        aboutUliv.getRighttv().setCompoundDrawables(null, null, getBaseDrawable(R.drawable.arrow_right), null);
        feedbackUliv.getLefttv().setText(getString(R.string.feedback_text));
    }

    /**
     * 设置显示用户当前的的缓存大小
     */
    protected void setclearCacheUlivRight() {
        // Posting defers the read to the view's UI-thread queue. setclearCacheUlivRight can be
        // called right after clearing the cache and still updates the label from there.
        clearCacheUliv.post(new Runnable() {
            @Override
            public void run() {
                // If the size calculation throws, the exception is printed and the label keeps its
                // previous text.
                try {
                    clearCacheUliv.getRighttv().setText(ImageCatchUtil.getInstance().getTotalCacheSize());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.user_change_account_uliv, R.id.user_update_pass_uliv, R.id
            .feedback_uliv, R.id.about_uliv, R.id.help_feedback_uliv, R.id.clear_cache_uliv, R.id
            .exit_login})
    public void onClick(View view) {
        // Read on every click although only the password case uses it; it must be non-null there.
        UserBean userBean = CommunityApplication.getInstance().getmUserBean();
        switch (view.getId()) {
            case R.id.user_change_account_uliv:
                AccountBindingActivity.toAccountBindingActivity(mActivity);
                break;
            case R.id.user_update_pass_uliv:
                // Without a bound mobile number the bind-phone dialog is shown in place of the
                // password editor.
                if (TextUtils.isEmpty(userBean.getMobile()))
                    AppRentUtils.showBindMobilePhoneDialog(mActivity, null);
                else EditUserPassActivity.toEditUserPassActivity(mActivity);
                break;
            case R.id.feedback_uliv://意见反馈
                Intent intent = new Intent(SettingAvtivity.this, FeedbackActivity.class);
                // The feedback screen receives a fixed "job_pd" extra of "2".
                intent.putExtra("job_pd", "2");
                startActivity(intent);
                break;
            case R.id.about_uliv://关于我们
                AboutActivity.toAboutActivity(mActivity);
                break;
            case R.id.help_feedback_uliv://帮助反馈
                PDFWebViewActivity.toPDFWebViewActivity(mActivity, 2);
                break;
            case R.id.clear_cache_uliv://清除缓存

                // The size is re-read only after the clear call returns, through the same posted
                // read as on startup.
                ImageCatchUtil.getInstance().clearAppCache();
                setclearCacheUlivRight();
                break;
            case R.id.exit_login://退出登录
                showActionSheet(
                        R.style.ActionSheetStyleiOS7,
                        new String[]{"安全退出"},
                        new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet,
                                                           int index) {
                                // The sheet has one button, so index 0 is the only case.
                                switch (index) {
                                    case 0:
                                        new LoginModeImpl().logout(new CallBackListener() {
                                            @Override
                                            public void onSuccess(Object object) {
                                                // A null success result leaves the user on this
                                                // screen; a non-null one closes MainActivity, resets
                                                // login state and opens the login screen.
                                                if (object != null) {
                                                    CommunityApplication.finishActivity(MainActivity.class);
                                                    AppRentUtils.restartLogin(SettingAvtivity.this.mActivity,false);
                                                    LoginActivity.toLoginActivity(SettingAvtivity.this.mActivity);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Throwable throwable) {
                                                // A failed logout call takes the same local path as
                                                // success, so the user still leaves the logged-in
                                                // screens.
                                                CommunityApplication.finishActivity(MainActivity.class);
                                                AppRentUtils.restartLogin(SettingAvtivity.this.mActivity,false);
                                                LoginActivity.toLoginActivity(SettingAvtivity.this.mActivity);
                                            }
                                        });
                                        break;
                                }
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }
                        });
                break;

        }

    }
}
