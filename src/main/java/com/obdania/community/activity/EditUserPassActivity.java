/*
 * A password change screen with three masked fields: the old password, the new password and the
 * new password again. A click on the save button runs check, which validates locally and marks the
 * first failing field. Only input that passes check is put into a UserBean and sent to
 * presenter.updataUserPass. The presenter later reports through result, which closes the screen on
 * RESULT_SUCCESS and otherwise shows the returned message.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IEditUserPassView;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.EditUserPassPresenter;
import com.obdania.community.config.AppConfig;

public class EditUserPassActivity extends ToolbarBaseActivity<EditUserPassPresenter> implements IEditUserPassView {
    @BindView(R.id.edit_pass_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.old_pass_tv)
    LoginPasswordEditText oldPassTv;
    @BindView(R.id.new_pass_tv)
    LoginPasswordEditText newPassTv;
    @BindView(R.id.new_pass2_tv)
    LoginPasswordEditText newPass2Tv;
    @BindView(R.id.edit_user_pass_save)
    Button editUserPassSave;


    public static void toEditUserPassActivity(Context context) {
        Intent intent = new Intent(context, EditUserPassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_user_pass_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("修改密码", toolbar, toolbarTitle);
        presenter = new EditUserPassPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        // The same setup is done on each of the three LoginPasswordEditText fields: hide its left
        // icon, set its hint and switch it to password mode.
        oldPassTv.getLeftiv().setVisibility(View.GONE);
        oldPassTv.getEidttext().setHint(R.string.old_pass_tv);
        oldPassTv.setPasswordMode(true);

        newPassTv.getLeftiv().setVisibility(View.GONE);
        newPassTv.getEidttext().setHint(R.string.new_pass_tv);
        newPassTv.setPasswordMode(true);

        newPass2Tv.getLeftiv().setVisibility(View.GONE);
        newPass2Tv.getEidttext().setHint(R.string.new_pass2_tv);
        newPass2Tv.setPasswordMode(true);
    }

    /**
     * Bound through the generated binding's debounced listener, so a quick double tap sends at
     * most one request per click dispatch.
     */
    @OnClick(R.id.edit_user_pass_save)
    public void onClick() {
        if (check()) {
            UserBean userBean = new UserBean();
            userBean.setPassword(newPassTv.getEidttext().getText().toString());
            userBean.setPassword_old(oldPassTv.getEidttext().getText().toString());
            presenter.updataUserPass(userBean);
        }
    }

    /**
     * Returns true only when every rule passes. The rules are tried in a fixed order, and only the
     * first failure is shown as a toast and as an error on one field.
     */
    private boolean check() {
        boolean reult = false;
        String oldpass, newpass, newpass2;
        oldpass = oldPassTv.getEidttext().getText().toString();
        newpass = newPassTv.getEidttext().getText().toString();
        newpass2 = newPass2Tv.getEidttext().getText().toString();
        // A space in either new field is rejected before any other rule is checked, and the error
        // always goes on the new-password field. For example, "ab cdef" fails here even though its
        // length is valid. The old password is not checked for spaces.
        if (!newpass.contains(" ") && !newpass2.contains(" ")) {
            if (TextUtils.isEmpty(oldpass)) {
                toastShow(R.string.old_pass_tv);
                oldPassTv.getEidttext().setError(getString(R.string.old_pass_tv));
            } else if (TextUtils.isEmpty(newpass)) {
                toastShow(R.string.new_pass_tv);
                newPassTv.getEidttext().setError(getString(R.string.new_pass_tv));
            } else if (TextUtils.isEmpty(newpass2)) {
                toastShow(R.string.new_pass2_tv);
                newPass2Tv.getEidttext().setError(getString(R.string.new_pass2_tv));
            } else if (oldpass.equals(newpass)) {
                toastShow("新密码与旧密码相同");
                newPassTv.getEidttext().setError("新密码与旧密码相同");
            } else if (!newpass.equals(newpass2)) {
                toastShow("两次输入密码不相同");
                newPass2Tv.getEidttext().setError("两次输入密码不相同");
            } else if (newpass.length() < 6 && newpass2.length() < 6) {
                toastShow("6-18位字母或数字");
                newPassTv.getEidttext().setError("6-18位字母或数字");
            } else if (newpass.length() > 18 && newpass2.length() > 18) {
                toastShow("6-18位字母或数字");
                newPassTv.getEidttext().setError("6-18位字母或数字");
            } else {
                reult = true;
            }
        } else {
            toastShow("密码不能包含空格");
            newPassTv.getEidttext().setError("密码不能包含空格");
        }
        return reult;
    }

    /**
     * Closes the screen only on RESULT_SUCCESS; on any other code it shows msg and leaves the
     * fields as typed, so the user can try again.
     */
    @Override
    public void result(int code, String msg) {
        if (code == AppConfig.RESULT_SUCCESS) {
            toastShow("密码修改成功");
            finish();
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("修改密码中···");
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }
}
