/*
 * Shows one of four documents in a WebView, chosen by an int mode extra passed through
 * toPDFWebViewActivity. initPresenter reads the mode, sets the matching toolbar title, picks the
 * address, configures the WebView and loads it. Three addresses are pages under the
 * BaseConfig.getApi(false) base; help and feedback is a local asset file.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.community.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public class PDFWebViewActivity extends ToolbarBaseActivity implements OnPageChangeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.webView)
    WebView webView;

    public static final int MODE_ONE = 0;//用户协议
    public static final int MODE_TWO = 1;//租赁信息附件
    public static final int MODE_THERE = 2;//帮助与反馈
    public static final int MODE_FROU = 3;//住户须知
    public static final String ModeKey = "ModeKey";
    /**
     * Defaults to MODE_ONE when the intent carries no mode.
     */
    private int mode = 0;
    private int pageNumber = 1;
    private String title;

    /**
     * The base address is read when the activity instance is created, so each address is fixed for
     * the life of the screen.
     */
    private String user_agreement = BaseConfig.getApi(false) + "/docs/app/terms.html";//协议地址
    private String contract_agreement = BaseConfig.getApi(false) + "/docs/lease/terms.html";//租赁信息协议
    private String help_and_feedback = "file:///android_asset/help_and_feedback_renthouse.htm";//帮助与反馈
    private String household_information = BaseConfig.getApi(false) + "/docs/tenant/terms.html";//住户须知

    /**
     * The mode should be one of the MODE_ constants; initPresenter maps any value it doesn't test
     * to help and feedback.
     */
    public static void toPDFWebViewActivity(Context context, int mode) {
        Intent intent = new Intent(context, PDFWebViewActivity.class);
        intent.putExtra(ModeKey, mode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pdf_webview_activity;
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            // A missing extra gives 0, which is MODE_ONE.
            mode = getIntent().getIntExtra(ModeKey, 0);
        }
        // Only MODE_ONE, MODE_TWO and MODE_FROU are tested; MODE_THERE and any other number reach
        // the last branch.
        if (mode == MODE_ONE) {
            initToolBarAsHome("用户协议", toolbar, toolbarTitle);
            // title holds the address to load, not a heading; it is what loadUrl receives at the
            // end.
            title = user_agreement;
        } else if (mode == MODE_TWO) {
            initToolBarAsHome("租赁信息附件", toolbar, toolbarTitle);
            title = contract_agreement;
        } else if (mode == MODE_FROU) {
            initToolBarAsHome("住户须知", toolbar, toolbarTitle);
            title = household_information;
        } else {
            initToolBarAsHome("帮助与反馈", toolbar, toolbarTitle);
            title = help_and_feedback;
        }
        WebSettings ws = webView.getSettings();
        ws.setUseWideViewPort(true); //跟下面那句组合，自适应手机屏幕
        ws.setLoadWithOverviewMode(true);

        webView.setBackgroundColor(0); // 支持透明背景色
        // Installing a client keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                // Returning true tells the WebView the navigation was handled here, since loadUrl
                // was already called on the same view.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only defers to the default handling; no retry or message is shown.
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
        // Loading happens after the client is installed, so links on the first page already go
        // through shouldOverrideUrlLoading.
        webView.loadUrl(title);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
