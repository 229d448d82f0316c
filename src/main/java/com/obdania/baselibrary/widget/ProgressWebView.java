/*
 * Extends WebView with load feedback, link routing and full-screen support, all wired in init. The
 * chrome client drives the progress bar and hands full-screen views to showCustomView and
 * hideCustomView, which share customView and customViewCallback; the view client keeps http and
 * https links in the view, opens other schemes with an ACTION_VIEW intent and reports page start
 * and finish to the listener. baseUserAgent is read once in init, so each loadUrl call with a
 * suffix builds on the default string instead of stacking suffixes.
 */
package com.obdania.baselibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 带进度条的WebView
 * A thin progress bar along the top shows page loading. loadUrl(url, token, userAgentSuffix)
 * sends the token as a Bearer Authorization header and appends the suffix to the default
 * User-Agent. Web links stay in this view; other schemes (tel:, mailto:, apps) open outside.
 * Full-screen video is shown over the activity, and isFullView/isCustomViewBack let the screen's
 * back key leave it before going back in web history.
 */
public class ProgressWebView extends WebView {

    public interface ProgressWebViewLister {
        void loadingStart();

        void loadingFinish();
    }

    private ProgressBar progressBar;
    private ProgressWebViewLister mProgressWebViewLister;
    private String baseUserAgent;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        // WebView's LayoutParams take width, height, x and y, so the bar spans the full width at
        // the top-left, 3dp high, e.g. 9px at density 3.
        progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setVisibility(GONE);
        addView(progressBar);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Captured before any suffix is appended, so repeated loadUrl calls replace the suffix
        // rather than adding another.
        baseUserAgent = settings.getUserAgentString();

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; below it the bar shows the percentage. onPageFinished
                // hides it as well.
                if (newProgress >= 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself; a null url is treated
                // the same way.
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK lets the intent start even when the view's context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    // nothing can handle this link
                }
                // Returns true whether or not an app took the link, so the WebView does not try to
                // load the non-web scheme itself.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressWebViewLister != null) {
                    mProgressWebViewLister.loadingStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(GONE);
                if (mProgressWebViewLister != null) {
                    mProgressWebViewLister.loadingFinish();
                }
            }
        });
    }

    public void setmProgressWebViewLister(ProgressWebViewLister lister) {
        this.mProgressWebViewLister = lister;
    }

    /**
     * @param token           sent as "Authorization: Bearer token" when not empty
     * @param userAgentSuffix appended to the default User-Agent, e.g. " ddcom/1.0"
     */
    public void loadUrl(String url, String token, String userAgentSuffix) {
        // A null suffix restores the plain default User-Agent; a suffix such as " ddcom/1.0" is
        // added straight after the default string.
        getSettings().setUserAgentString(baseUserAgent + (userAgentSuffix == null ? "" : userAgentSuffix));
        if (TextUtils.isEmpty(token)) {
            loadUrl(url);
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            loadUrl(url, headers);
        }
    }

    /**
     * Whether a page has history to go back to.
     */
    public boolean isWebBack() {
        return canGoBack();
    }

    /**
     * Goes back one page.
     */
    public void canBack() {
        if (canGoBack()) {
            goBack();
        }
    }

    /**
     * Whether full-screen (video) content is showing.
     */
    public boolean isFullView() {
        // True from showCustomView until hideCustomView clears the field; a back handler checks
        // this first and calls isCustomViewBack, then uses isWebBack and canBack for web history.
        return customView != null;
    }

    /**
     * Leaves full-screen content.
     */
    public void isCustomViewBack() {
        hideCustomView();
    }

    private Activity findActivity() {
        Context context = getContext();
        // Walks the chain of base contexts, since the view may be built with a wrapper around the
        // Activity; null when no Activity is found.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Activity activity = findActivity();
        // A second full-screen request while one is shown, or one with no Activity, is refused at
        // once through onCustomViewHidden so the page does not wait for a view that is never
        // shown.
        if (customView != null || activity == null) {
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Added to the decor view so it covers the whole window, above the activity's content.
        decor.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customView = view;
        customViewCallback = callback;
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        // The view is removed from its parent and customView cleared before the callback runs, so
        // a hide request triggered by that callback returns early.
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
