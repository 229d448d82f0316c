/*
 * Verification screen for changing the account's phone number. The caller passes the current
 * number, and the screen shows a hint highlighting its last four digits. When the user asks for a
 * code, the presenter answers through sendVerify with a hash and a 60-second resend countdown
 * starts. The confirm button becomes enabled once at least four characters are entered; pressing
 * it compares the input's MD5 with the stored hash and opens the next screen on a match. When that
 * screen returns result 1090, this one passes the same result up and closes.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.code19.library.CipherUtils;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IUserChangeAccountIView;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.UserChangeAccountPresenter;

public class UserChangeAccountAcitivity extends ToolbarBaseActivity<UserChangeAccountPresenter> implements IUserChangeAccountIView {
    @BindView(R.id.user_info_toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_change_account_tv)
    TextView userChangeAccountTv;
    @BindView(R.id.user_change_account_code)
    LoginPasswordEditText userChangeAccountCode;
    @BindView(R.id.user_change_account_btn)
    Button userChangeAccountBtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.validation_code_btn)
    TextView validationCodeBtn;
    private String phone = "";
    /**
     * Set only by sendVerify; while it is null every code comparison fails.
     */
    private  String hashCode;
    private TimeCount timeCount;
    /**
     * Used both as the request code for the next screen and as the result code passed back to the
     * caller.
     */
    public static final int requestCode_ChangeAccount = 1090;

    /**
     * context must be an Activity, because startActivityForResult is called through a cast.
     */
    public static void toUserChangeAccountAcitivity(Context context, String mobile, int requestCode) {
        Intent intent = new Intent(context, UserChangeAccountAcitivity.class);
        intent.putExtra("phonekey", mobile);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_change_account_acitivity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new UserChangeAccountPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        // The title is the user_change_account string with its last character removed.
        initToolBarAsHome(removeLastChar(getString(R.string.user_change_account)), toolbar, toolbarTitle);
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phonekey");
            if (!TextUtils.isEmpty(phone)) {
                // Takes the last four characters, for example "12345678901" gives "8901"; a number
                // shorter than four characters makes substring throw.
                String phoneTemp = phone.substring(phone.length() - 4, phone.length());
                setHintText(phoneTemp);
            } else {
                toastShow("系统异常");
                finish();
            }
        }
        userChangeAccountCode.getLeftiv().setImageResource(R.drawable.register_code_icon);
        userChangeAccountCode.getEidttext().setHintTextColor(getResources().getColor(R.color.color_999999));
        userChangeAccountCode.getEidttext().setHint(R.string.register_code_hint_text);
        userChangeAccountCode.getEidttext().setTextColor(getResources().getColor(R.color.color_333333));
        userChangeAccountCode.setNumberMode();
        // The button stays disabled until the text watcher sees at least four characters.
        userChangeAccountBtn.setEnabled(false);
        userChangeAccountCode.getEidttext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() >= 4) {
                    userChangeAccountBtn.setEnabled(true);
                } else {
                    userChangeAccountBtn.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setHintText(String phoneTemp) {
        String text = "系统将向尾数为" + phoneTemp + "的手机发送验证码，请勿向他人透露";
        int[] index = new int[1];
        // The fixed prefix contains no digits, so for a numeric tail the first match is the
        // inserted phone tail.
        index[0] = text.indexOf(phoneTemp);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), index[0], index[0] + phoneTemp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        userChangeAccountTv.setText(style);

    }

    @OnClick({R.id.validation_code_btn, R.id.user_change_account_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.validation_code_btn:
                // The presenter reports back through sendVerify(hash) on success or setError(msg)
                // on failure.
                presenter.sendVerify("", phone, "SMOB_1");
                break;
            case R.id.user_change_account_btn:
                // The entered code is MD5-hashed in lowercase hex and compared to the stored hash,
                // ignoring case, so the check happens on the device.
                String vCode = CipherUtils.md5L(userChangeAccountCode.getEidttext().getText().toString());
                if (vCode.equalsIgnoreCase(hashCode)) {
                    UserChangeAccountNewAcitivity.toUserChangeAccountNewAcitivity(mActivity, requestCode_ChangeAccount);
                } else {
                    userChangeAccountCode.getEidttext().setError("验证码错误");
                    toastShow("验证码错误");
                }
                break;
        }
    }

    @Override
    public void sendVerify(String hash) {
        this.hashCode = hash;
        // Cancelling the previous timer keeps two countdowns from writing to the same button after
        // a repeated request.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // 60 seconds in total, ticking once per second.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    public void setError(String msg) {
        if(!TextUtils.isEmpty(msg)){
            toastShow(msg);
        }
    }

    @Override
    public void setSaveUserResult(int code, String msg) {

    }

    @Override
    public void show() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showUserBean(int code, String msg, UserBean userBean) {

    }

    /**
     * Inner class so the ticks can update validationCodeBtn. The button is unclickable while
     * ticking and becomes clickable again at finish.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            validationCodeBtn.setText("重新发送");
            validationCodeBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            validationCodeBtn.setClickable(false);
            // The remaining time is shown in whole seconds by integer division, for example 45300
            // ms shows "45s".
            validationCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so no tick touches the button after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the child's resultCode, not on requestCode, so only a result of 1090 closes
        // this screen and forwards that result.
        switch (resultCode) {
            case requestCode_ChangeAccount:
                setResult(requestCode_ChangeAccount);
                finish();
                break;
        }
    }
}
