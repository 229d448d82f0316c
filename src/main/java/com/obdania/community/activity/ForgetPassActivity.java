/*
 * Lets the user request an SMS verification code for a phone number and, once the typed code
 * matches, opens NewPassActivity with the phone and code. initPresenter sets up the toolbar and
 * builds the presenter, and initView wires both buttons to one listener and asks for missing
 * runtime permissions. The code button validates the phone and asks the presenter to send a code.
 * The presenter answers through sendVerify with a hash, which is stored and starts a 60-second
 * countdown that locks the button. The next button checks the typed code against that stored hash
 * locally, and onDestroy cancels the countdown.
 */
package com.obdania.community.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.code19.library.CipherUtils;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IForgetPassView;
import com.obdania.community.presenter.ForgetPassPresenter;

import java.util.ArrayList;
import java.util.Timer;

public class ForgetPassActivity extends ToolbarBaseActivity<ForgetPassPresenter> implements IForgetPassView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.forget_pass_toolbar)
    Toolbar forgetPassToolbar;
    @BindView(R.id.forget_pass_phone)
    EditText forgetPassPhone;
    @BindView(R.id.forget_pass_code)
    EditText forgetPassCode;
    @BindView(R.id.validation_code_btn)
    TextView validationCodeBtn;
    @BindView(R.id.forget_pass_next)
    Button forgetPassNext;


    /**
     * Hash from the last sendVerify callback; it stays null until then, so before any code is sent
     * the next button always reports a wrong code.
     */
    private String hashCode;
    private String phone;
    private int time = 60;
    private static final int RETRY_INTERVAL = 60;

    private String country = "+86";
    private Timer timer = new Timer();
    private boolean ready;
    private TimeCount timeCount;

    public static void toForgetPassActivity(Context context) {
        Intent intent = new Intent(context, ForgetPassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.forget_pass_activity_layout;
    }

    @Override
    protected void initPresenter() {


        initToolBarAsHome(getString(R.string.forget_pass_title), forgetPassToolbar, toolbarTitle);
        presenter = new ForgetPassPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Called back by the presenter after a code request; each call stores the new hash and starts
     * a fresh 60000 ms countdown ticking every 1000 ms.
     */
    @Override
    public void sendVerify(String hash) {
        hashCode = hash;
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();

    }


    /**
     * Null or empty messages from the presenter are dropped, so no blank toast appears.
     */
    @Override
    public void setError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }

    @Override
    public void initView() {

        validationCodeBtn.setOnClickListener(onClickListener);
        forgetPassNext.setOnClickListener(onClickListener);


        // Runtime permission checks only exist from API 23; below that, permissions are granted at
        // install and nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            int readPhone = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            int receiveSms = checkSelfPermission(Manifest.permission.RECEIVE_SMS);
            int readSms = checkSelfPermission(Manifest.permission.READ_SMS);
            int readContacts = checkSelfPermission(Manifest.permission.READ_CONTACTS);
            int readSdcard = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Each missing permission sets its own bit, e.g. missing RECEIVE_SMS and READ_CONTACTS
            // gives 2 | 8 = 10; the largest value is 31, and any non-zero value means at least one
            // permission is requested.
            int requestCode = 0;
            ArrayList<String> permissions = new ArrayList<String>();
            if (readPhone != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 0;
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (receiveSms != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 1;
                permissions.add(Manifest.permission.RECEIVE_SMS);
            }
            if (readSms != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 2;
                permissions.add(Manifest.permission.READ_SMS);
            }
            if (readContacts != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 3;
                permissions.add(Manifest.permission.READ_CONTACTS);
            }
            if (readSdcard != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 4;
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (requestCode > 0) {
                // The array is sized to the list so toArray fills it in place rather than
                // allocating another.
                String[] permission = new String[permissions.size()];
                requestPermissions(permissions.toArray(permission), requestCode);
            }
        }
    }


    /**
     * Shared by both buttons; each branch checks the phone field in the same order (empty, then
     * pattern match), showing a Snackbar and stopping at the first failure.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.validation_code_btn:

                    phone = forgetPassPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Snackbar.make(forgetPassPhone, R.string.accounts_title, Snackbar.LENGTH_SHORT).show();
                    } else {

                        if (!VerificationUtils.matcherPhoneNum(phone)) {
                            Snackbar.make(forgetPassPhone, R.string.mobile_error, Snackbar.LENGTH_SHORT).show();
                        } else {
                            phone = forgetPassPhone.getText().toString();
                            // Passes an empty first argument and the literal "SPSW"; the hash to
                            // check against arrives later through sendVerify.
                            presenter.sendVerify("", phone, "SPSW");
                        }
                    }
                    break;
                case R.id.forget_pass_next:
                    phone = forgetPassPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Snackbar.make(forgetPassPhone, R.string.accounts_title, Snackbar.LENGTH_SHORT).show();
                    } else {
                        if (!VerificationUtils.matcherPhoneNum(phone)) {
                            Snackbar.make(forgetPassPhone, R.string.mobile_error, Snackbar.LENGTH_SHORT).show();
                        } else {
                            String code = forgetPassCode.getText().toString();
                            if (TextUtils.isEmpty(code)) {
                                Snackbar.make(forgetPassPhone, R.string.validation_code_null, Snackbar.LENGTH_SHORT).show();
                            } else {
                                // The code is checked here against the stored hash, ignoring
                                // letter case, by hashing the typed code with CipherUtils.md5L; a
                                // missing hash counts as a mismatch.
                                if (!TextUtils.isEmpty(hashCode) && hashCode.equalsIgnoreCase(CipherUtils.md5L(code))) {
                                    // NewPassActivity has to read the same extra keys "phonekey"
                                    // and "Verify_Code_KEY".
                                    Intent intent = new Intent(ForgetPassActivity.this, NewPassActivity.class);
                                    intent.putExtra("phonekey", phone);
                                    intent.putExtra("Verify_Code_KEY", code);
                                    startActivity(intent);
                                } else {
                                    Snackbar.make(forgetPassPhone, "验证码错误", Snackbar.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Cancelling first stops onTick and onFinish from touching the button after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Non-static inner class so its callbacks can reach validationCodeBtn; it keeps the button
     * unclickable while ticking and re-enables it when done.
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
            // Whole seconds left, e.g. 45300 ms remaining shows 45s.
            validationCodeBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

}
