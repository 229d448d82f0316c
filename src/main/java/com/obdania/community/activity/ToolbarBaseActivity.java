/*
 * Abstract base activity that the app's screens extend. onCreate inflates the subclass layout
 * through the overridden setContentView, then calls setNotStatusBar and initPresenter in that
 * order. mActivity is assigned only once a layout is actually set, and the toast, dialog,
 * action-sheet and setView helpers all go through it. Resume and pause report page start and end
 * to JAnalytics. onDestroy closes the progress dialog, pauses Glide and unregisters the refresh
 * receiver. The rest is shared helpers: toolbar setup, in-app refresh broadcasts, empty/error view
 * states, event logging, and resizing TabLayout tabs by reflection.
 */
package com.obdania.community.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.code19.library.DensityUtil;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.R;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.presenter.BasePresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.socks.library.KLog;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import com.obdania.community.config.AppConfig;

public abstract class ToolbarBaseActivity<T extends BasePresenter> extends
        AppCompatActivity {
    protected T presenter;
    public Activity mActivity;
    public ProgressDialog progressDialog;
    /**
     * Always gives two decimal places, for example 3.5 formats as "3.50" and 2 as "2.00".
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Uses the runtime subclass's simple name, so logs from each screen carry its own class name.
     */
    protected String TAG = getClass().getSimpleName();
    protected boolean onListItemClick = true;
    /**
     * Holds at most one receiver; onDestroy unregisters whatever this field references at that
     * time.
     */
    public BroadcastReceiver refreshBroadcastReceiver;
    /**
     * 设置布局
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化Presenter
     */
    protected abstract void initPresenter();

    /**
     * 设置请求状态栏
     */
    protected abstract void setNotStatusBar();


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // When the launching intent only brought an existing instance to the front, this instance
        // finishes without inflating anything, so bound views and mActivity stay unset.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            super.setContentView(layoutResID);
            // Binding must follow inflation so ButterKnife can find the @BindView targets in the
            // new hierarchy.
            ButterKnife.bind(this);
            mActivity = this;
        }
    }

    @Override
    public void setContentView(View view) {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            super.setContentView(view);
            ButterKnife.bind(this);
            mActivity = this;
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            super.setContentView(view, params);
            ButterKnife.bind(this);
            mActivity = this;
        }
    }

    /**
     * Registers a receiver for a single action string and forwards the intent's extras to the
     * listener. The bundle is null when the sender used setRefresh without a bundle. The action is
     * checked again inside onReceive, although the filter already limits delivery to tagAction.
     */
    public void initRefreshBroadcastReceiver(final String tagAction, final RefreshBroadcastReceiverListener refreshBroadcastReceiverListener) {
        refreshBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                String action = intent.getAction();
                if (action.equals(tagAction)) {
                    if (refreshBroadcastReceiverListener != null) {
                        refreshBroadcastReceiverListener.refreshListener(bundle);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tagAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the receiver is registered as not exported, so broadcasts
            // from other apps do not reach it.
            registerReceiver(refreshBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Sends a broadcast with no extras; receivers set up by initRefreshBroadcastReceiver with the
     * same action get a null bundle.
     */
    public static void setRefresh(Context mContext, String tagAction) {
        Intent intent = new Intent();
        intent.setAction(tagAction);
        mContext.sendBroadcast(intent);
    }

    /**
     * Same as the two-argument form, but the bundle's entries travel as extras and reach the
     * listener's refreshListener.
     */
    public static void setRefresh(Context mContext, String tagAction, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(tagAction);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter is created, so bound views already exist when
        // initPresenter runs.
        setContentView(getLayoutResId());
        setNotStatusBar();
        initPresenter();
        ButterKnife.bind(this);
        Log.i(TAG, "onCreate");
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause; both use the canonical class name, so each subclass is
        // counted as its own page.
        JAnalyticsInterface.onPageStart(this.getApplicationContext(),
                this.getClass().getCanonicalName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        JAnalyticsInterface.onPageEnd(this.getApplicationContext(),
                this.getClass().getCanonicalName());
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
        try {
            // Glide requests are paused only on the main thread and only when the activity is not
            // finishing; any exception is printed rather than thrown.
            if (Util.isOnMainThread() && !isFinishing()) {
                Glide.with(this).pauseRequests();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Wrapped in try/catch because unregistering a receiver that is no longer registered
            // throws IllegalArgumentException.
            if (refreshBroadcastReceiver != null) {
                unregisterReceiver(refreshBroadcastReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The toolbar's built-in title is blanked and hidden, and the title goes into the separate
     * TextView, so it is not drawn twice. This variant shows no back arrow. textView must be
     * non-null whenever toolbar is.
     */
    public Toolbar initToolBar(String title, Toolbar toolbar, TextView textView) {
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            textView.setText(title);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    /**
     * Like initToolBar, but shows an up arrow using toolbar_back; tapping it is handled by
     * onOptionsItemSelected.
     */
    public Toolbar initToolBarAsHome(String title, Toolbar toolbar, TextView toolbaTitle) {
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbaTitle.setText(title);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.toolbar_back);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    /**
     * Same as the three-argument form, but the up arrow uses the given drawable resource.
     */
    public Toolbar initToolBarAsHome(String title, Toolbar toolbar, TextView toolbaTitle, @DrawableRes int icon) {
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbaTitle.setText(title);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(icon);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    /**
     * Shows the toolbar_back up arrow with no title text at all.
     */
    public Toolbar initToolBarMyroomAsHome(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.toolbar_back);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        // The home/up button acts as back and reports the item as consumed; every other item goes
        // to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                ToolbarBaseActivity.super.onBackPressed();
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }


    public void toastShow(int resId) {
        // Values of 0 or below are ignored, so 0 can be passed to mean no message.
        if (resId > 0) {
            Toast.makeText(this.mActivity, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void toastShow(String resId) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(resId)) {
            Toast.makeText(this.mActivity, resId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示加载
     */
    public ProgressDialog showProgressDialog() {
        // Each call creates a new non-cancelable dialog and replaces the field, so
        // dismissProgressDialog only closes the most recent one.
        progressDialog = new ProgressDialog(this.mActivity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("加载中");
        progressDialog.show();
        return progressDialog;
    }

    /**
     * 显示加载
     */
    public ProgressDialog showProgressDialog(CharSequence msg) {
        progressDialog = new ProgressDialog(this.mActivity);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissProgressDialog() {
        // With no dialog, or one already dismissed, this does nothing, which lets onDestroy call
        // it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public String removeLastChar(String temp) {
        // Drops the last character, for example "abc" becomes "ab"; an empty string makes
        // substring throw StringIndexOutOfBoundsException.
        return temp.substring(0, temp.length() - 1);
    }

    public Drawable getBaseDrawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        // Bounds are set to the drawable's minimum size because TextView.setCompoundDrawables
        // draws only drawables that already have bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 弹窗的点击事件
     */
    public void showActionSheet(int theme, String[] string, ActionSheet.ActionSheetListener listener) {

        // A theme of 0 selects the default ActionSheetStyleiOS7. The style is applied to the
        // activity itself before the sheet is built.
        if (theme == 0) {
            mActivity.setTheme(R.style.ActionSheetStyleiOS7);
        } else {
            mActivity.setTheme(theme);
        }

        // The cancel button text comes from a string resource and the other buttons from the
        // array; taps are reported to the listener.
        ActionSheet.createBuilder(mActivity, getSupportFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cance))
                .setOtherButtonTitles(string)
                .setCancelableOnTouchOutside(true).setListener(listener).show();
    }

    /**
     * Switches the EmptyOrErrorView between error, loading, success and no-data states by
     * resultCode. A code that matches no case leaves the view unchanged.
     */
    public void showEmptyOrErrorView(final EmptyOrErrorView lvEmpty, int resultCode, String errorText, String noDateText, final EmptyOrErrorViewListener orErrorViewListener) {
        switch (resultCode) {
            // Error state: shows errorText, or network_error when it is empty. The whole view
            // becomes a retry target: tapping calls getDate, shows the spinner in mode 1, and
            // hides the error layout.
            case 0:
                lvEmpty.setVisibility(View.VISIBLE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                if (!TextUtils.isEmpty(errorText)) {
                    lvEmpty.getEmptyorerrordes().setText(errorText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText(R.string.network_error);
                }
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                lvEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orErrorViewListener.getDate();
                        if (lvEmpty.getMode() == 1) {
                            lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });
                break;
            // In mode 1 the view shows its spinner and hides the error layout; in other modes it
            // only changes the indicator and leaves the view's own visibility as it was.
            case 3:
                if (lvEmpty.getMode() == 1) {
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().show();
                    lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                } else {
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().hide();
                }
                break;
            // Success hides the whole empty view.
            case AppConfig.RESULT_SUCCESS:
                lvEmpty.setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                break;
            // No-data state: shows noDateText, or the built-in message when it is empty, with the
            // indicator hidden.
            case AppConfig.RESULT_SUCCESS_NOT_DATA:
                lvEmpty.setVisibility(View.VISIBLE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(noDateText)) {
                    lvEmpty.getEmptyorerrordes().setText(noDateText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("今日还没有开门记录");
                }
                break;
        }
    }

    /**
     * Like showEmptyOrErrorView, but also toggles mContextView opposite to the empty view. In this
     * variant only the description text is clickable for retry, success calls the listener's
     * result(), and no-data also shows the view's button.
     */
    public void showEmpty(final EmptyOrErrorView lvEmpty, final View mContextView, int resultCode, String errorText, String noDateText,
                          final EmptyOrErrorViewListener orErrorViewListener) {
        switch (resultCode) {
            case 0:
                lvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.GONE);
                }
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                if (!TextUtils.isEmpty(errorText)) {
                    lvEmpty.getEmptyorerrordes().setText(errorText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("网络连接失败,点击重新获取");
                }
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                // Unlike showEmptyOrErrorView, the retry listener is attached to the description
                // text, not the whole view.
                lvEmpty.getEmptyorerrordes().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orErrorViewListener.getDate();
                        if (lvEmpty.getMode() == 1) {
                            lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });
                break;
            case 3:
                if (lvEmpty.getMode() == 1) {
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().show();
                    lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                } else {
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().hide();
                }
                break;
            case AppConfig.RESULT_SUCCESS:
                lvEmpty.setVisibility(View.GONE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.VISIBLE);
                }
                lvEmpty.getIndicatorView().hide();
                // Only this variant notifies the listener on success; showEmptyOrErrorView does
                // not.
                orErrorViewListener.result();
                break;
            case AppConfig.RESULT_SUCCESS_NOT_DATA:
                lvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.GONE);
                }
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                lvEmpty.getButton().setVisibility(View.VISIBLE);
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(noDateText)) {
                    lvEmpty.getEmptyorerrordes().setText(noDateText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("暂时没有数据");
                }
                break;
        }
    }

    /**
     * Converts the date string to a date, takes its month string from RentDateUtils and parses it;
     * if that string is "03" the result is 3. A non-numeric month makes parseInt throw
     * NumberFormatException.
     */
    public int getMonth(String date) {
        String month = RentDateUtils.getMonth(RentDateUtils.getStringToDate(date));
        int month_t = Integer.parseInt(month);
        return month_t;
    }

    /**
     * 埋点
     *
     * @param option_type
     * @param target_id
     */
    public void setAppLogEvent(String option_type, String target_id, long orderTime) {
        // Sends the event through a new HomeFragementModeImpl. Success and failure are only
        // logged, so callers get no result.
        HomeFragementModeImpl homeFragementMode = new HomeFragementModeImpl();
        homeFragementMode.appLogEvent(option_type, target_id, orderTime, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // The success payload is parsed as a BaseBean only to log it in JSON form.
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                KLog.d("applog", "applog--->" + JSON.toJSONString(baseBean));
            }

            @Override
            public void onFailure(Throwable e) {
                KLog.d("applog", "applog--->" + e.getMessage());
            }
        });

    }

    /**
     * 设置父布局为全屏
     * @param view
     */
    public void setView(View view){
        // Sets the view's minimum height to the screen height minus the theme's action bar height,
        // for example 1920 − 168 = 1752 px. If the theme lacks actionBarSize, nothing is
        // subtracted.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (mActivity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        view.setMinimumHeight(screenHeight - actionBarHeight);
    }
    /**
     * Posted to the TabLayout's queue so it runs after the tabs exist. For each tab view it reads
     * the TabView's private mTextView by reflection, optionally sets its text size in sp, clears
     * the tab's padding, and sets the tab's width to the text width with 10dp side margins.
     */
    public void reflex(final TabLayout tabLayout , final int mTextSize) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // 10dp in pixels at this density, for example 30 px at density 3.0.
                    int dp10 = DensityUtil.dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // A size of 0 or below keeps each tab's existing text size.
                        if (mTextSize > 0) {
                            mTextView.setTextSize(mTextSize);
                        }

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // A measure spec of 0 is UNSPECIFIED with size 0, so the text reports
                            // its natural width before it has been laid out.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab的padding属性
                        //设置tab左右间距为10dp  注意这里不能使用Padding 因为source源码中线的宽度是根据 tabView的宽度来设置的

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab is exactly as wide as its text, and the 10dp margins keep
                        // neighbouring tabs apart.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
