/*
 * Lets a logged-in user move the account to a new phone number: request an SMS code, type it, then
 * save and reload the user. onClick checks the phone and calls presenter.sendVerify, and the
 * IUserChangeAccountIView callbacks carry the flow on. sendVerify stores a hash and starts the
 * resend countdown, setSaveUserResult asks for the refreshed user on success, and showUserBean
 * caches that user in CommunityApplication before setComplete shows the confirmation dialog.
 * hashCode is the state shared between sending and saving, so a save is only attempted after a
 * hash has arrived.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.CipherUtils;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IUserChangeAccountIView;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.UserChangeAccountPresenter;
import com.obdania.community.widget.CommonDialog;
import com.obdania.community.config.AppConfig;

public class UserChangeAccountNewAcitivity extends ToolbarBaseActivity<UserChangeAccountPresenter> implements IUserChangeAccountIView {
    @BindView(R.id.forget_pass_toolbar)
    Toolbar forgetPassToolbar;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.forget_pass_phone)
    EditText forgetPassPhone;
    @BindView(R.id.forget_pass_code)
    EditText forgetPassCode;
    @BindView(R.id.validation_code_btn)
    TextView validationCodeBtn;
    @BindView(R.id.forget_pass_next)
    Button forgetPassNext;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Hash received in sendVerify. The next button compares it with the digest of the typed code,
     * and the save stays blocked while it is null or empty.
     */
    private String hashCode;
    /**
     * The current resend countdown, or null before the first send. A new one replaces it on every
     * sendVerify.
     */
    private TimeCount timeCount;

    /**
     * The context must be an Activity because it is cast to start this screen for a result. That
     * caller gets result code 1090 once the change completes.
     */
    public static void toUserChangeAccountNewAcitivity(Context context, int requestCode) {
        Intent intent = new Intent(context, UserChangeAccountNewAcitivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.forget_pass_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter receives this activity as both context and view, and it is initialised
        // straight away.
        presenter = new UserChangeAccountPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        initToolBarAsHome(getString(R.string.fill_in_the_verification_code), forgetPassToolbar, toolbarTitle);
        hintTv.setVisibility(View.VISIBLE);
        validationCodeBtn.setText(R.string.validation_code_send);
        forgetPassNext.setText(R.string.complete);
        // Starts disabled. The two watchers below enable it only while both the phone field and
        // the code field hold text.
        forgetPassNext.setEnabled(false);
        forgetPassPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the phone field's new text and the code field is read directly, so typing
                // in either field re-checks the same rule that both must be non-empty.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    if (!TextUtils.isEmpty(forgetPassCode.getText().toString())) {
                        forgetPassNext.setEnabled(true);
                        return;
                    }
                }
                forgetPassNext.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        forgetPassCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the phone watcher: s is the new code text and the phone field is read
                // directly.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    if (!TextUtils.isEmpty(forgetPassPhone.getText().toString())) {
                        forgetPassNext.setEnabled(true);
                        return;
                    }
                }
                forgetPassNext.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void sendVerify(String  hash) {
        hashCode= hash;
        //防止发送60秒内重复发送
        if (timeCount != null) {
            timeCount.cancel();
        }
        // 60,000 ms in total, ticking every 1,000 ms, which gives about sixty per-second updates
        // of the button label.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();//开始计时
    }

    @Override
    public void setError(String msg) {
        if (!TextUtils.isEmpty(msg))
            toastShow(msg);
    }

    @Override
    public void setSaveUserResult(int code, String msg) {
        // A successful save does not finish the screen here. The user is reloaded first, and the
        // dialog appears only once showUserBean receives a non-null user.
        if (code == AppConfig.RESULT_SUCCESS){
            presenter.getUserInfo();
        }else {
            toastShow(msg);
        }
    }

    @Override
    public void show() {
        showProgressDialog("帐号更换中,请稍等···");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showUserBean(int code, String msg, UserBean userBean) {
        // Both a success code and a non-null user are required. Otherwise msg is toasted and the
        // screen stays open.
        if ((code == AppConfig.RESULT_SUCCESS) && (userBean != null)) {
            CommunityApplication.getInstance().setLoginUserBean(userBean);
            setComplete(userBean.getMobile());
        }else {
            toastShow(msg);
        }
    }

    private void setComplete(String mobile) {
        final CommonDialog commonDialog = new CommonDialog(mActivity, R.style.ActivityDialogStyle);
        commonDialog.setCommonDialogTitle(R.string.hint);
        commonDialog.setMsgtitle("换绑已成功");
        commonDialog.getMsgtitle().setTextColor(getResources().getColor(R.color.color_646464));
        commonDialog.getMsgcontext().setGravity(Gravity.CENTER);
        commonDialog.setMsgcontext("您的登录帐号将改为" + mobile+"登录密码不变");
        commonDialog.getCanceOkVline().setVisibility(View.GONE);
        commonDialog.getCance().setVisibility(View.GONE);
        commonDialog.getOk().setText("知道了");
        commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
            @Override
            public void OnOkClickListener(View v) {
                commonDialog.dismiss();
                // Result code 1090 goes back to the activity that started this screen through
                // toUserChangeAccountNewAcitivity.
                setResult(1090);
                finish();
            }
        });
        commonDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that onTick and onFinish no longer touch the views of a destroyed
        // activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.validation_code_btn, R.id.forget_pass_next})
    public void onClick(View view) {
        // The phone number is read once for both buttons. It must be non-empty and pass
        // VerificationUtils.matcherPhoneNum before either request is made.
        String phone = forgetPassPhone.getText().toString();
        switch (view.getId()) {
            case R.id.validation_code_btn:
                if (TextUtils.isEmpty(phone)) {
                    toastShow(R.string.accounts_title);
                } else if (!VerificationUtils.matcherPhoneNum(phone)) {
                    toastShow(R.string.mobile_error);
                } else {
                    // A code is requested only when the new number differs, ignoring case, from
                    // the mobile of the user cached in CommunityApplication.
                    if (!phone.equalsIgnoreCase(CommunityApplication.getInstance().getmUserBean().getMobile())) {
                        presenter.sendVerify("", phone, "SMOB_2");
                    } else {
                        toastShow("您填写的手机与原手机号相同");
                    }
                }
                break;
            case R.id.forget_pass_next:
                if (TextUtils.isEmpty(phone)) {
                    toastShow(R.string.accounts_title);
                } else if (!VerificationUtils.matcherPhoneNum(phone)) {
                    toastShow(R.string.mobile_error);
                } else {
                    String code = forgetPassCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        toastShow(R.string.validation_code_null);
                    } else {
                        // The code is checked on the device. hashCode must have been set by an
                        // earlier sendVerify and must equal, ignoring case, the CipherUtils.md5L
                        // digest of the typed code. Only then is the save sent, carrying the raw
                        // code.
                        if (!TextUtils.isEmpty(hashCode) && hashCode.equalsIgnoreCase(CipherUtils.md5L(code))){
                            presenter.saveUser(phone,code);
                        }else {
                            toastShow("验证码错误");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /*倒计时*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() { //计时完毕
            validationCodeBtn.setText("重新发送");
            validationCodeBtn.setClickable(true);
        }

        /**
         * Seconds are truncated by the integer division, so with 42,700 ms left the label ends in
         * (42s). Clicking is turned off again on every tick and is turned back on only in
         * onFinish.
         */
        public void onTick(long millisUntilFinished) { //计时过程
            validationCodeBtn.setClickable(false); //防止重复点击
            validationCodeBtn.setText("重新发送" + "(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
