/*
 * Runs the phone-number registration screen, which takes a phone number, a password and a
 * four-character verification code. "Send code" checks the phone number and asks the presenter for
 * a code. The presenter's `sendVerify` callback stores the returned hash and starts a 60-second
 * countdown that locks the send button. "Register" goes through only when the agreement box is
 * checked and `check()` passes, and that includes matching the MD5 of the typed code against the
 * stored hash. Because of this a code must be requested before registration can succeed. The
 * success callback stores the user and token in preferences and the application, then opens the
 * main screen.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.CipherUtils;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IRegisterView;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.RegisterPresenter;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;

public class RegisterActivity extends ToolbarBaseActivity<RegisterPresenter> implements IRegisterView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.register_toolbar)
    Toolbar registerToolbar;
    @BindView(R.id.edittext_accounts)
    LoginPasswordEditText edittextAccounts;
    @BindView(R.id.edittext_password)
    LoginPasswordEditText edittextPassword;
    @BindView(R.id.edittext_verification_code)
    LoginPasswordEditText edittextVerificationCode;
    @BindView(R.id.edittext_verification_layout)
    AutoLinearLayout edittextVerificationLayout;
    @BindView(R.id.login_agreementView)
    AgreementView loginAgreementView;
    @BindView(R.id.register_button)
    Button registerButton;
    @BindView(R.id.send_verification_code)
    TextView sendVerificationCode;
    @BindView(R.id.register_to_login_tv)
    TextView registerToLoginTv;
    /**
     * Starts true and mirrors the agreement checkbox through its change listener; `initView`
     * pushes this initial value into the checkbox so the two agree from the start.
     */
    private boolean isCheckAgreement=true;
    /**
     * Replaced on every successful code send and cancelled in `onDestroy` so no tick touches the
     * view after the screen is gone.
     */
    private TimeCount timeCount;
    /**
     * Hash from the latest successful code request; null until then, so `check()` rejects every
     * code before one has been sent, and each new send overwrites it so only the newest code
     * matches.
     */
    private String mHash;


    public static void toRegisterActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.register_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // `init()` runs right after construction, before any click can reach the presenter.
        presenter = new RegisterPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        // INVISIBLE rather than GONE, so the label still takes its space in the toolbar layout.
        rightLable.setVisibility(View.INVISIBLE);
        initToolBarAsHome(getString(R.string.register_text), registerToolbar, toolbarTitle);
        edittextAccounts.getLeftiv().setImageResource(R.drawable.register_user_icon);
        edittextAccounts.getEidttext().setHintTextColor(getResources().getColor(R.color.color_999999));
        edittextAccounts.getEidttext().setTextSize(16);
        edittextAccounts.getEidttext().setHint(R.string.register_user_hint_text);
        edittextAccounts.getEidttext().setTextColor(getResources().getColor(R.color.color_333333));
        edittextAccounts.setPhoneMode();
        edittextPassword.getLeftiv().setImageResource(R.drawable.register_pass_icon);
        edittextPassword.getEidttext().setHint(R.string.register_pass_hint_text);
        edittextPassword.getEidttext().setTextSize(16);
        edittextPassword.getEidttext().setTextColor(getResources().getColor(R.color.color_333333));
        edittextPassword.getEidttext().setHintTextColor(getResources().getColor(R.color.color_999999));
        edittextPassword.setPasswordMode(true);
        edittextVerificationCode.getLeftiv().setImageResource(R.drawable.register_code_icon);
        edittextVerificationCode.getEidttext().setHintTextColor(getResources().getColor(R.color.color_999999));
        edittextVerificationCode.getEidttext().setHint(R.string.register_code_hint_text);
        edittextVerificationCode.getEidttext().setTextSize(16);
        // Caps the code field at four characters, the length the user is expected to type.
        edittextVerificationCode.getEidttext().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        edittextVerificationCode.getEidttext().setTextColor(getResources().getColor(R.color.color_333333));
        edittextVerificationCode.setNumberMode();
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
                // Opens the agreement in `PDFWebViewActivity`, passing 0 as its second argument.
                PDFWebViewActivity.toPDFWebViewActivity(mActivity, 0);
            }
        });
    }

    /**
     * Toolbar home opens the login screen rather than only finishing this one; other items fall
     * through to the base handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                LoginActivity.toLoginActivity(mActivity);
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @OnClick({R.id.register_button, R.id.send_verification_code, R.id.register_to_login_tv})
    public void onClick(View view) {
        // The phone text is read once here because both the register and send-code branches need
        // it.
        String phone = edittextAccounts.getEidttext().getText().toString();
        switch (view.getId()) {
            case R.id.register_button:
                // The agreement is checked before any field validation, so an unchecked box only
                // shows the "please read and agree to the user agreement first" toast and marks no
                // field.
                if (isCheckAgreement) {
                    if (check()) {
                        String pass = edittextPassword.getEidttext().getText().toString();
                        String code = edittextVerificationCode.getEidttext().getText().toString();
                        presenter.register(phone, pass, code);
                    }
                }else {
                    toastShow("请先阅读并同意用户协议");
                }
                break;
            case R.id.send_verification_code:
                // Sending a code validates only the phone number. An empty number puts an error on
                // the field, and a non-empty one must pass `checkMobile`. The send button is not
                // disabled here; that happens on countdown ticks once the presenter reports
                // success.
                if (TextUtils.isEmpty(phone)) {
                    edittextAccounts.getEidttext().setError(getString(R.string.register_user_hint_text));
                } else {
                    if (!VerificationUtils.checkMobile(phone)) {
                        toastShow(R.string.mobile_error);
                    } else {
                        presenter.sendVerify("", phone, "REGIST");
                    }
                }
                break;
            case R.id.register_to_login_tv:
                LoginActivity.toLoginActivity(mActivity);
                break;
        }
    }

    /**
     * Validates phone, password and code in that order and stops at the first failure, which sets
     * an error on that field and toasts the same message. Returns true only when every field
     * passes and the code's MD5 equals `mHash`.
     */
    private boolean check() {
        boolean register = false;
        String phone = edittextAccounts.getEidttext().getText().toString();
        String pass = edittextPassword.getEidttext().getText().toString();
        String code = edittextVerificationCode.getEidttext().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            edittextAccounts.getEidttext().setError(getString(R.string.register_user_hint_text));
            toastShow(getString(R.string.register_user_hint_text));
        } else if (!VerificationUtils.matcherPhoneNum(phone)) {
            edittextAccounts.getEidttext().setError(getString(R.string.mobile_error));
            toastShow(getString(R.string.mobile_error));
        } else if (TextUtils.isEmpty(pass)) {
            edittextPassword.getEidttext().setError(getString(R.string.password_title));
            toastShow(getString(R.string.password_title));
        } else if (!VerificationUtils.matcherPassword(pass)) {
            edittextPassword.getEidttext().setError(getString(R.string.password_check));
            toastShow(getString(R.string.password_check));
        } else if (TextUtils.isEmpty(code)) {
            edittextVerificationCode.getEidttext().setError(getString(R.string.register_code_hint_text));
            toastShow(getString(R.string.register_code_hint_text));
        } else {
            // The comparison below ignores letter case and trims the digest, so a hash returned in
            // either upper or lower case matches the same code.
            String vcode = CipherUtils.md5L(code);
            KLog.d("vcode", "-->" + vcode);
            // No hash means no code has been sent yet, or the last send failed; only a toast is
            // shown, with no field error.
            if (TextUtils.isEmpty(mHash)) {
                toastShow("请填写正确的验证码");
            } else if (!mHash.equalsIgnoreCase(vcode.trim())) {
                edittextVerificationCode.getEidttext().setError("请填写正确的验证码");
                toastShow("请填写正确的验证码");

            } else {
                register = true;
            }
        }
        return register;
    }

    @Override
    public void showP() {
        showProgressDialog("正在注册中···");
    }

    @Override
    public void dismissP() {
        dismissProgressDialog();
    }

    @Override
    public void setReusltSuccess(UserBean userBean) {
        if (userBean != null) {
            toastShow("注册成功");
            SystemPreferences.save("UID_KEY", userBean.getUid());
            CommunityApplication.getInstance().setLoginUserBean(userBean);
            if(!TextUtils.isEmpty(userBean.getAccessToken()) && !TextUtils.isEmpty(userBean.getAuthType())){
                CommunityApplication.getInstance().setToke(userBean.getAccessToken());
                CommunityApplication.getInstance().setAuthType(userBean.getAuthType());
                CommunityApplication.getInstance().getContract();
            }
            MainActivity.toMainActivity(mActivity, 1333);
        }
    }

    @Override
    public void setReusltFailure(String msg) {
        // Empty failure messages produce no toast, so the user sees nothing in that case.
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }

    @Override
    public void sendVerify(String hash) {
        mHash = hash;
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    public void sendVerifyFailure(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps `onTick` and `onFinish` from writing to the send button after
        // the activity is destroyed.
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * Inner (non-static) class so its callbacks can reach the activity's `sendVerificationCode`
     * view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,以及倒计时的间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Shows "Resend" and makes the button usable again once the 60 seconds run out.
            sendVerificationCode.setText("重新发送");
            sendVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Every tick keeps the button locked and shows whole seconds left using integer
            // division, for example 59500 ms gives "Resend (59s)".
            sendVerificationCode.setClickable(false);
            sendVerificationCode.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
        }
    }
}
