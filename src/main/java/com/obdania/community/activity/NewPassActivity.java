/*
 * Sets a new password for the phone number that arrived in the intent, together with the
 * verification code, after the user types it twice. initPresenter reads those extras and styles
 * both password inputs, and initView wires the submit button. The click handler checks both
 * entries in order and stops at the first problem it finds. Only then does it ask NewPassPresenter
 * to submit. The presenter reports back through setResult, which restarts login on success, and
 * through setNewpassProgress, which shows or hides the spinner.
 */
package com.obdania.community.activity;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.R;
import com.obdania.community.activity.IView.INewPassView;
import com.obdania.community.presenter.NewPassPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

public class NewPassActivity extends ToolbarBaseActivity<NewPassPresenter> implements INewPassView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.news_old_pass)
    LoginPasswordEditText newsOldPass;
    @BindView(R.id.new_pass)
    LoginPasswordEditText newPassword;
    @BindView(R.id.new_pass_next)
    Button newPassNext;
    @BindView(R.id.new_pass_toolbar)
    Toolbar newPassToolbar;
    @BindView(R.id.new_line_layout)
    LinearLayout newLineLayout;
    @BindView(R.id.newpass_progress)
    ProgressBar newpassProgress;
    /**
     * Both values come from the intent extras "Verify_Code_KEY" and "phonekey". They are null if
     * the extras are absent.
     */
    private String VerifyCode;
    private String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.new_pass_activity_layout;
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void initPresenter() {
        presenter = new NewPassPresenter(this, this);
        presenter.init();
        // Reads the phone and code before the inputs are styled. If there is no intent, a short
        // message is shown and the activity is closed.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phonekey");
            VerifyCode = getIntent().getStringExtra("Verify_Code_KEY");
        } else {
            Snackbar.make(newLineLayout, "系统错误", Snackbar.LENGTH_SHORT).show();
            finish();
        }
        // Both inputs hide their left icon, get their own hint, use 16 sp text and mask what is
        // typed.
        newsOldPass.getLeftiv().setVisibility(View.GONE);
        newsOldPass.getEidttext().setHint(R.string.new_pass_tv);
        newsOldPass.getEidttext().setTextSize(16);
        newsOldPass.setPasswordMode(true);
        newPassword.getLeftiv().setVisibility(View.GONE);
        newPassword.getEidttext().setHint(R.string.new_pass2_tv);
        newPassword.getEidttext().setTextSize(16);
        newPassword.setPasswordMode(true);
    }

    @Override
    public void initView() {
        initToolBarAsHome(getString(R.string.new_pass_title), newPassToolbar, toolbarTitle);
        newPassNext.setOnClickListener(onClickListener);
    }


    /**
     * Checks run in a fixed order: first entry empty, first entry fails matcherPassword, second
     * entry empty, second entry fails matcherPassword, entries differ. The first failure gets the
     * focus and an error message, and nothing is sent.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String pass = newsOldPass.getEidttext().getText().toString();
            String newPass = newPassword.getEidttext().getText().toString();
            if (TextUtils.isEmpty(pass)) {
                newsOldPass.getEidttext().requestFocus();
                newsOldPass.getEidttext().setError(getString(R.string.new_pass_tv));
            } else if (!VerificationUtils.matcherPassword(pass)) {
                newsOldPass.getEidttext().requestFocus();
                newsOldPass.getEidttext().setError(getString(R.string.password_check));
            } else if (TextUtils.isEmpty(newPass)) {
                newPassword.getEidttext().requestFocus();
                newPassword.getEidttext().setError(getString(R.string.new_pass2_tv));
            } else if (!VerificationUtils.matcherPassword(newPass)) {
                newPassword.getEidttext().requestFocus();
                newPassword.getEidttext().setError(getString(R.string.password_check));
            } else if (!pass.equals(newPass)) {
                newPassword.getEidttext().requestFocus();
                newPassword.getEidttext().setError(getString(R.string.old_as_newpass_tv));
            } else if (!TextUtils.isEmpty(phone)) {
                KLog.d("dlh", "-----phone--->" + phone);
                // Sends an empty string as the first argument, with the phone, the code from the
                // intent and the confirmed password.
                presenter.submitNewPass("", phone, VerifyCode, newPass);
            }

        }
    };

    @Override
    public void setResult(boolean b, String msg) {
        if (b) {
            AppRentUtils.restartLogin(this);
        } else toastShow(msg);
    }

    @Override
    public void setNewpassProgress(int v) {
        newpassProgress.setVisibility(v);
    }
}
