/*
 * Shows the household terms page in a web view and, once the user ticks the agreement checkbox,
 * submits a lease match for the redeem data carried in the launching intent. initPresenter reads
 * the RedeemMatchLeaseParam extra, sets up the checkbox and web view, loads the terms page and
 * disables the bottom button. The checkbox listener keeps ismChecked and the button's enabled
 * state in step. Tapping the button asks for confirmation, then post sends the match to
 * ContractModeImpl. When a contract comes back, it is stored in the application object,
 * MyRoomActivity opens, and both this screen and RedeemMatchLeaseActivity are finished.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.ScrollWebView;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.RedeemMatchLeaseParam;
import com.obdania.community.utils.AppRentUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.obdania.community.config.AppConfig;

public class HouseholdInformationActivity extends ToolbarBaseActivity {
    /**
     * Request code used by the ContractBean launcher, so the caller's onActivityResult can
     * recognise this screen.
     */
    public static final int requestCode=6543;
    @BindView(R.id.scroll_webView)
    ScrollWebView scrollWebView;
    @BindView(R.id.agreementView)
    AgreementView agreementView;
    @BindView(R.id.bootom_children_layout)
    AutoLinearLayout bootomChildrenLayout;
    @BindView(R.id.bootom_tv)
    TextView bootomTv;
    @BindView(R.id.bootom_parent_layout)
    AutoLinearLayout bootomParentLayout;
    @BindView(R.id.base_bootom_layout)
    AutoLinearLayout baseBootomLayout;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Mirrors the agreement checkbox. It gates both the button's enabled state and the click
     * handler.
     */
    private boolean ismChecked = false;
    /**
     * Built once at field initialisation from BaseConfig.getApi(false) plus the terms path, and
     * loaded in initPresenter.
     */
    private String household_information = BaseConfig.getApi(false) + "/docs/tenant/terms.html";
    /**
     * Set only from the "RedeemMatchLeaseParamKey" extra in initPresenter. post reads its fields,
     * so it must be non-null when the match is submitted.
     */
    protected   RedeemMatchLeaseParam mRedeemMatchLeaseParam;
    /**
     * Casts context to Activity, so callers must pass an Activity. The bean travels under
     * "ContractBean_key", and the screen starts for a result with requestCode.
     */
    public  static  void toHouseholdInformationActivity(Context context, ContractBean contractBean){
        Intent intent=new Intent(context,HouseholdInformationActivity.class);
        intent.putExtra("ContractBean_key",contractBean);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }
    /**
     * Uses the same key that initPresenter reads, so this is the launcher that supplies the match
     * data. The screen is started without a result.
     */
    public  static  void toHouseholdInformationActivity(Context context, RedeemMatchLeaseParam contractBean){
        Intent intent=new Intent(context,HouseholdInformationActivity.class);
        intent.putExtra("RedeemMatchLeaseParamKey",contractBean);
        ((Activity)context).startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.household_information_activity_layout;
    }

    /**
     * Empty override, so this screen does nothing at the base class's status bar hook.
     */
    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
    /**
     * The layout and its text view both route here, so a tap on either starts the same flow.
     */
    @OnClick({R.id.bootom_children_layout, R.id.bootom_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bootom_children_layout:
            case R.id.bootom_tv:
                // Repeats the enabled-state gate. When the box is unchecked, a toast asks the user
                // to read and accept the notice instead of opening the dialog.
                if (ismChecked){
                    AlertDialogAppShow.show(mActivity, getString(R.string.hint), "匹配该租约吗？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Only the confirming button submits; the other one just
                                    // dismisses the dialog.
                                    post();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }else if (!ismChecked){
                    toastShow("请先阅读并同意用户须知");
                }
                break;
        }
    }

    private void post() {
        // The progress dialog stays up until one of the callbacks runs, and both onSuccess and
        // onFailure dismiss it first.
        showProgressDialog("操作中，请稍等···");
        ContractModeImpl contractMode = new ContractModeImpl();
        // Passes the contract id, redeem id, full name and id number from mRedeemMatchLeaseParam,
        // plus an empty string, so that field must be set before this runs.
        contractMode.saveRedeemByContract(mRedeemMatchLeaseParam.getContractId(),mRedeemMatchLeaseParam.getRedeemId(), mRedeemMatchLeaseParam.getFullname(), mRedeemMatchLeaseParam.getIdNumber(), "", new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                dismissProgressDialog();
                // The response's string form is parsed by fastjson into BaseBean. Its result field
                // is itself JSON and is parsed into ContractBean below.
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    // Three outcomes by status. The success code parses a contract,
                    // RESULT_CODE_102 prompts a fresh login and closes the screen, and any other
                    // status shows the server message or a generic network error.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        ContractBean contractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                        if (contractBean != null) {
                            toastShow("匹配成功");
                            Bundle bundle = new Bundle();
                            // Type 0 is set before the bean goes into the bundle, so
                            // MyRoomActivity receives it with that value.
                            contractBean.setMyRoomActivityType(0);
                            bundle.putSerializable("ContractBean_key", contractBean);
                            MyRoomActivity.toMyRoomActivity(mActivity, bundle);
                            // Application-wide state takes the contract, its id and its case
                            // serial, so other screens read the newly matched lease.
                            CommunityApplication.getInstance().setContractBean(contractBean, true);
                            CommunityApplication.getInstance().setContractID(contractBean.getContractId());
                            CommunityApplication.getInstance().setCaseSerial(contractBean.getCaseSerial());
                            // Closes the earlier redeem-matching screen as well as this one, so
                            // back navigation from MyRoomActivity skips both.
                            CommunityApplication.finishActivity(RedeemMatchLeaseActivity.class);
                            finish();
                        } else {
                            // A success status without a parseable contract is treated as a
                            // failure. The server message is shown when present.
                            if (!TextUtils.isEmpty(baseBean.getMessage()))
                                toastShow("匹配失败：" + baseBean.getMessage());
                            else
                                toastShow(R.string.network_error_1);
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mActivity);
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(baseBean.getMessage()))
                            toastShow("匹配失败：" + baseBean.getMessage());
                        else
                            toastShow(R.string.network_error_1);
                    }
                } else {
                    toastShow(R.string.network_error_1);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Any transport failure shows the same generic network error.
                dismissProgressDialog();
                toastShow(R.string.network_error_1);
            }
        });
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("住户须知",toolbar,toolbarTitle);
        // When the intent exists but lacks the extra, mRedeemMatchLeaseParam stays null. finish is
        // called only for a null intent, and the setup below still runs.
        if(getIntent()!=null)
            mRedeemMatchLeaseParam = (RedeemMatchLeaseParam)getIntent().getSerializableExtra("RedeemMatchLeaseParamKey");
        else
            finish();
        // Net effect of these calls: the checkbox shows with the circular selector and hint text.
        // Both click labels end up hidden, because the later GONE overrides the earlier VISIBLE.
        agreementView.getCheckbox().setVisibility(View.VISIBLE);
        agreementView.getCheckbox().setButtonDrawable(R.drawable.cricle_check_selector_1);
        agreementView.getTvClickTwo().setVisibility(View.VISIBLE);
        agreementView.getTvHint().setText("已阅读并同意住户须知");
        agreementView.getTvClick().setVisibility(View.GONE);
        agreementView.getTvClickTwo().setVisibility(View.GONE);
        // Every check change updates the flag and the button state together.
        agreementView.getCheckbox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ismChecked=isChecked;
                setBootomChildrenLayoutState();
            }
        });
        WebSettings webSettings = scrollWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A transparent background lets the layout behind show through the page.
        scrollWebView.setBackgroundColor(0);
        // JavaScript stays off. The terms page is shown as static content with a single-column
        // layout and overview zoom.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Densities other than 120, 160 and 240 leave the default zoom unchanged.
        int mDensity = metrics.densityDpi;
        // pick the default zoom from the screen density (ldpi / mdpi / hdpi)
        if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        // Links load inside this same web view. Returning true stops the system from handling them
        // elsewhere.
        scrollWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= 21) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Load errors get only the default handling; no error view is shown.
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }
        });
        // Scroll callbacks have empty bodies, so reaching the page end does not change the
        // checkbox or the button.
        scrollWebView.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }
        });
        scrollWebView.loadUrl(household_information);
        // Runs while ismChecked is still false, so the button starts disabled.
        setBootomChildrenLayoutState();
    }
    /**
     * Toggles both the outer layout and its text view, so neither one is enabled while the box is
     * unchecked.
     */
    private void setBootomChildrenLayoutState() {
        if (ismChecked) {
            bootomChildrenLayout.setEnabled(true);
            bootomTv.setEnabled(true);
        } else {
            bootomChildrenLayout.setEnabled(false);
            bootomTv.setEnabled(false);
        }
    }

    /**
     * Only forwards to the superclass; this screen handles no result from an activity it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
