/*
 * Lets the user bind a phone number in two steps. First a verification code is requested through
 * the presenter, and its sendVerify callback stores the expected hash and starts a 60-second
 * countdown that locks the send button. Then the register button compares the MD5 of the typed
 * code with that hash locally and opens BMPNCompleteActivity with the number, code and third-party
 * flag. A result code of 10012 closes this screen, and onDestroy cancels the countdown.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.CipherUtils;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IRegisterView;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.RegisterPresenter;
import com.zhy.autolayout.AutoLinearLayout;

public class BindMobilePhoneNumberActivity extends ToolbarBaseActivity<RegisterPresenter> implements IRegisterView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.right_lable) TextView rightLable;
    @BindView(R.id.edittext_accounts) LoginPasswordEditText edittextAccounts;
    @BindView(R.id.send_verification_code) TextView sendVerificationCode;
    @BindView(R.id.edittext_verification_code) LoginPasswordEditText edittextVerificationCode;
    @BindView(R.id.edittext_verification_layout) AutoLinearLayout edittextVerificationLayout;
    @BindView(R.id.register_button) Button registerButton;
    /**
     * Hash of the expected code from sendVerify; it stays null until a code has been sent, which
     * keeps the register button from doing anything.
     */
    private String mHash;
    private TimeCount mTimeCount;
    private boolean isThirdParty = false;
    /**
     * Intent extra key; when it is absent, initView leaves the flag false.
     */
    public static final String isThirdPartyKey = "isThirdPartyKey";

    public static void toBindMobilePhoneNumberActivity(Context contex) {
        Intent intent = new Intent(contex, BindMobilePhoneNumberActivity.class);
        contex.startActivity(intent);
    }

    public static void toBindMobilePhoneNumberActivity(Context contex, boolean isThirdParty) {
        Intent intent = new Intent(contex, BindMobilePhoneNumberActivity.class);
        intent.putExtra(isThirdPartyKey, isThirdParty);
        contex.startActivity(intent);
    }

    @OnClick({R.id.send_verification_code, R.id.register_button})
    public void onClick(View v) {
        // Read before the switch because both buttons need the number.
        String mobileStr = edittextAccounts.getEidttext().getText().toString();
        switch (v.getId()) {
            case R.id.send_verification_code:
                if (TextUtils.isEmpty(mobileStr)) {
                    edittextAccounts.getEidttext().setError(getString(R.string.register_user_hint_text));
                } else {
                    // Empty input and a malformed number get separate errors on the field; only a
                    // number that passes matcherPhoneNum reaches the presenter, with type "BMOB".
                    if (!VerificationUtils.matcherPhoneNum(mobileStr)) {
                        edittextAccounts.getEidttext().setError(getString(R.string.mobile_error));
                    } else {
                        presenter.sendVerify("", mobileStr, "BMOB");
                    }
                }
                break;
            case R.id.register_button:
                String verificationCode = edittextVerificationCode.getEidttext().getText().toString();
                // All three conditions must hold or the tap silently does nothing. The hash
                // comparison ignores letter case.
                if (!TextUtils.isEmpty(mobileStr)&&!TextUtils.isEmpty(mHash)
                        &&mHash.equalsIgnoreCase(CipherUtils.md5L(verificationCode))) {
                    BMPNCompleteActivity.toBMPNCompleteActivity(mActivity, mobileStr, verificationCode, isThirdParty);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bind_mobile_phone_number_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new RegisterPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void initView() {
        rightLable.setVisibility(View.INVISIBLE);
        initToolBarAsHome(removeLastChar(getString(R.string.bind_mobile_phone)), toolbar, toolbarTitle);
        edittextAccounts.getLeftiv().setImageResource(R.drawable.register_user_icon);
        edittextAccounts.getEidttext().setHintTextColor(getResources().getColor(R.color.color_999999));
        edittextAccounts.getEidttext().setTextSize(16);
        edittextAccounts.getEidttext().setHint(R.string.register_user_hint_text);
        edittextAccounts.getEidttext().setTextColor(getResources().getColor(R.color.color_333333));
        edittextAccounts.setPhoneMode();

        edittextVerificationCode.getLeftiv().setImageResource(R.drawable.register_code_icon);
        edittextVerificationCode.getEidttext().setHintTextColor(getResources().getColor(R.color.color_999999));
        edittextVerificationCode.getEidttext().setHint(R.string.register_code_hint_text);
        edittextVerificationCode.getEidttext().setTextSize(16);
        edittextVerificationCode.getEidttext().setTextColor(getResources().getColor(R.color.color_333333));
        edittextVerificationCode.setNumberMode();
        if (getIntent() != null) {
            isThirdParty = getIntent().getBooleanExtra(isThirdPartyKey, false);
        }
    }

    @Override
    public void showP() {

    }

    @Override
    public void dismissP() {

    }

    @Override
    public void setReusltSuccess(UserBean userBean) {
    }

    @Override
    public void setReusltFailure(String msg) {
    }

    @Override
    public void sendVerify(String hash) {
        // Each successful send replaces the stored hash and starts a new timer, so a code from an
        // earlier send no longer matches.
        mHash = hash;
        // Runs 60000 ms in total, with onTick called every 1000 ms.
        mTimeCount = new TimeCount(60000, 1000);
        mTimeCount.start();
    }

    @Override
    public void sendVerifyFailure(String msg) {
        // An empty failure message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }

    //倒计时，每间隔1秒执行一次onTick方法
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again and shows the plain resend label once the 60
            // seconds are over.
            sendVerificationCode.setText("重新发送");
            sendVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is cleared on every tick. Integer division truncates the remaining
            // time, so 59400 ms left shows 59s.
            sendVerificationCode.setClickable(false);
            sendVerificationCode.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10012 from a screen started from here closes this screen as well.
        if (resultCode == 10012) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }
}
