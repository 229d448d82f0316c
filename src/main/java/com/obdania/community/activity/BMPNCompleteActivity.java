/*
 * Final step of binding a phone number: the caller passes a phone number and a verification code,
 * the user enters a password, and the presenter saves all three. initPresenter creates the
 * presenter and calls init. initView styles the password field and reads the phone, code and
 * third-party flag from the Intent. The button hands the values to the presenter, and
 * setSaveUserResult handles the outcome reported back.
 */
package com.obdania.community.activity;

import android.app.Activity;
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
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IBMPNCompleteActivityView;
import com.obdania.community.presenter.IBMPNCompletePresenter;
import com.obdania.community.config.AppConfig;

/**
 * 类描述：绑定手机号，设置密码页
 */
public class BMPNCompleteActivity extends ToolbarBaseActivity<IBMPNCompletePresenter> implements IBMPNCompleteActivityView {

    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edittext_accounts)
    LoginPasswordEditText edittextAccounts;
    @BindView(R.id.complete_button)
    Button completeButton;
    public static final String BMPNPhoneKey = "BMPNPhoneKey";
    public static final String BMPNCodeKey = "BMPNCodeKey";
    private String BmpnPhone;
    private String BmpnCode;
    private boolean isThirdParty = false;
    /**
     * The context is cast to Activity, so callers must pass an Activity; it is started for a
     * result with request code resultCode.
     */
    public static void toBMPNCompleteActivity(Context context, String phone, String code) {
        Intent intent = new Intent(context, BMPNCompleteActivity.class);
        intent.putExtra(BMPNPhoneKey, phone);
        intent.putExtra(BMPNCodeKey, code);
        ((Activity) context).startActivityForResult(intent, resultCode);
    }
    /**
     * Also stores the third-party flag under "isThirdPartyKey"; initView reads it back with false
     * as the default.
     */
    public static void toBMPNCompleteActivity(Context context, String phone, String code,boolean isThirdParty) {
        Intent intent = new Intent(context, BMPNCompleteActivity.class);
        intent.putExtra(BMPNPhoneKey, phone);
        intent.putExtra(BMPNCodeKey, code);
        intent.putExtra("isThirdPartyKey",isThirdParty);
        ((Activity) context).startActivityForResult(intent, resultCode);
    }
    /**
     * 10012 serves both as the request code when launching and as the result code set on success.
     */
    public final static int resultCode = 10012;
    @Override protected int getLayoutResId() {
        return R.layout.bmpn_complete_activity_layout;
    }

    @Override protected void initPresenter() {
        presenter = new IBMPNCompletePresenter(this, this);
        presenter.init();
    }

    @Override public void initView() {
        rightLable.setVisibility(View.INVISIBLE);
        initToolBarAsHome(removeLastChar(getString(R.string.bind_mobile_phone)), toolbar, toolbarTitle);
        edittextAccounts.getLeftiv().setImageResource(R.drawable.register_pass_icon);
        edittextAccounts.getEidttext().setHint(R.string.register_pass_hint_text);
        edittextAccounts.getEidttext().setTextSize(16);
        edittextAccounts.getEidttext().setTextColor(getResources().getColor(R.color.color_333333));
        edittextAccounts.getEidttext().setHintTextColor(getResources().getColor(R.color.color_999999));
        // Masks the typed password.
        edittextAccounts.setPasswordMode(true);
        if(getIntent() != null){
            BmpnPhone = getIntent().getStringExtra(BMPNPhoneKey);
            BmpnCode = getIntent().getStringExtra(BMPNCodeKey);
            isThirdParty = getIntent().getBooleanExtra("isThirdPartyKey",false);
        }
    }

    @Override protected void setNotStatusBar() {

    }

    /**
     * When the phone, code or password is empty, nothing happens and no message is shown.
     */
    @OnClick(R.id.complete_button) public void onClick() {
        String pass = edittextAccounts.getEidttext().getText().toString();
        if (!TextUtils.isEmpty(BmpnPhone)&&!TextUtils.isEmpty(BmpnCode)&&!TextUtils.isEmpty(pass)) {
            presenter.saveUser(BmpnPhone,pass,BmpnCode);
        }
    }

    /**
     * On RESULT_SUCCESS with a non-empty phone, updates the cached user's mobile, sets result
     * 10012, signals PartTimeDetailsActivity with "BIND_MOBILE_COMPLETE" and finishes; any other
     * code shows the returned message.
     */
    @Override public void setSaveUserResult(int code, String msg) {
        if(code == AppConfig.RESULT_SUCCESS){
            toastShow("绑定成功");
            if(!TextUtils.isEmpty(BmpnPhone)){
                CommunityApplication.getInstance().getmUserBean().setMobile(BmpnPhone);
                Intent intent = new Intent();
                setResult(resultCode, intent);
                PartTimeDetailsActivity.setRefresh(mActivity,"BIND_MOBILE_COMPLETE");
                finish();
            }
        }else {
            toastShow(msg);
        }
    }

    /**
     * show and dismissProgress bracket the save request with a progress dialog.
     */
    @Override public void show() {
        showProgressDialog("绑定手机号中");
    }

    @Override public void dismissProgress() {
        dismissProgressDialog();
    }
}
