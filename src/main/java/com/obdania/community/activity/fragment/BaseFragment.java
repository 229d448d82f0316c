/*
 * Gives the app's fragments a shared base: onCreateView inflates the subclass layout, binds its
 * views with ButterKnife and then asks the subclass to create its presenter. A broadcast-based
 * refresh channel lets one screen ask others to reload: setRefresh sends an intent whose action is
 * a tag, and initRefreshBroadcastReceiver registers a receiver for that tag, which onDestroyView
 * unregisters. One progress dialog field is shared by the show and dismiss helpers, so a new
 * dialog replaces the old one. The empty/error helpers switch an EmptyOrErrorView between error,
 * empty, load-more and done states from a result code.
 */
package com.obdania.community.activity.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.R;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.presenter.BasePresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.jph.takephoto.app.TakePhotoFragment;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import com.obdania.community.config.AppConfig;

/**
 * The type parameter ties presenter to a BasePresenter subtype, so subclasses get their own
 * presenter type without casts; photo-taking callbacks come from TakePhotoFragment.
 */
public abstract class BaseFragment<T extends BasePresenter> extends TakePhotoFragment {

    /**
     * Holds the receiver made by the last initRefreshBroadcastReceiver call; onDestroyView
     * unregisters whatever it holds.
     */
    public BroadcastReceiver refreshBroadcastReceiver;
    /**
     * Shared by both showProgressDialog overloads and dismissProgressDialog; dismissing does not
     * clear it, so it keeps pointing at the last dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Layout inflated by onCreateView; it must contain every view the subclass binds, since
     * binding happens right after inflation.
     */
    protected abstract int getLayoutResId();

    /**
     * Two fixed decimals: 3.456 formats as "3.46" and 3 as "3.00".
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数

    /**
     * Read by lengthFilter on every keystroke; it is static and not final, so a change applies to
     * every fragment's filter at once.
     */
    public static int DECIMAL_DIGITS = 2;//小数的位数


    //刷新广播注册
    public void initRefreshBroadcastReceiver(String TAG, final RefreshBroadcastReceiverListener refreshBroadcastReceiverListener) {
        refreshBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                // The filter lists only TAG, so this match holds for every delivered intent; with
                // a null listener the broadcast is simply ignored.
                if (intent.getAction().equals(TAG)) {
                    if (refreshBroadcastReceiverListener != null) {
                        refreshBroadcastReceiverListener.refreshListener(bundle);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TAG);
        // From API 33 the flag form is used; RECEIVER_NOT_EXPORTED still lets this app's own
        // setRefresh broadcasts in but not those of other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(refreshBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(refreshBroadcastReceiver, intentFilter);
        }
    }

    //发送刷新广播
    public static void setRefresh(Context mContext, String TAG) {
        Intent intent = new Intent();
        intent.setAction(TAG);
        mContext.sendBroadcast(intent);
    }

    //发送带参数的刷新广播
    public static void setRefresh(Context mContext, String TAG, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(TAG);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }

    /**
     * Nothing in this class assigns it; it stays null until the subclass sets it.
     */
    protected T presenter;

    //初始化Presenter
    protected abstract void initPresenter();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before initPresenter so the bound fields are set when the presenter is
        // created; a missing required view throws here.
        ButterKnife.bind(this, view);
        initPresenter();
        return view;
    }

    protected boolean onListItemClick = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgressDialog();
        // unregisterReceiver throws if the receiver is not registered, and getActivity() can be
        // null after detach; both are caught and printed so teardown continues.
        try {
            if (refreshBroadcastReceiver != null) {
                getActivity().unregisterReceiver(refreshBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //限制输入框的小数位数
    public InputFilter lengthFilter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            KLog.i("dlh", "source=" + source + ",start=" + start + ",end=" + end + ",dest=" + dest.toString() + ",dstart=" + dstart + ",dend=" + dend);
            // A dot typed into an empty field becomes "0.", so the field never starts with a bare
            // dot.
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                if (dotValue.length() == DECIMAL_DIGITS) {
                    return "";
                }
            }
            return null;
        }
    };

    //图片加载失败时输出日志
    public RequestListener<String, GlideDrawable> mRequestListener = new RequestListener<String, GlideDrawable>() {
        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            KLog.w("dlh", "onException: ", e);
            KLog.d("dlh", "onException: " + model);
            KLog.d("dlh", "onException: " + target.getRequest().isRunning());
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    };

    /**
     * 删除字符串中的最后一个字符
     *
     * @param temp
     * @return
     */
    public String removeLastChar(String temp) {
        return temp.substring(0, temp.length() - 1);
    }


    /**
     * Sets bounds to the drawable's minimum size, so a 24 by 24 minimum gives bounds 0,0,24,24;
     * TextView.setCompoundDrawables draws nothing for a drawable without bounds.
     */
    public Drawable getBaseDrawable(int rid) {
        Drawable drawable = getResources().getDrawable(rid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Sets the activity theme first so the sheet, built from the fragment's context, picks up its
     * style; the theme stays set on the activity afterwards. The buttons are the given titles plus
     * a cancel button, and touching outside cancels.
     */
    public void showActionSheet(int theme, String[] string, ActionSheet.ActionSheetListener listener) {
        getActivity().setTheme(theme);
        ActionSheet.createBuilder(getContext(), getFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cance))
                .setOtherButtonTitles(string)
                .setCancelableOnTouchOutside(true)
                .setListener(listener).show();
    }

    //Toast
    public void toastShow(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    //Diolag

    /**
     * 显示默认的ProgressDialog
     *
     * @return
     */
    public ProgressDialog showProgressDialog() {
        // Each call dismisses any dialog still showing, then creates a new one and replaces the
        // field.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(getActivity());
        // Fixed default message; the CharSequence overload takes any other text.
        progressDialog.setMessage("加载中");
        progressDialog.show();
        return progressDialog;
    }


    /**
     * Same replace-then-show steps as the default overload, with a caller-supplied message.
     */
    public ProgressDialog showProgressDialog(CharSequence message) {

        dismissProgressDialog();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Does nothing when no dialog was created or it is already hidden; the field stays set either
     * way.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示 暂无bean 与对应Code 主要控制 itemview
     *
     * @param mContextView  内容View
     * @param resultCode    返回码
     * @param errorText
     * @param orErrorViewLinster
     */
    public void showEmpty(final EmptyOrErrorView lvEmpty, final View mContextView, final int resultCode, final String errorText, final String noDateText , final EmptyOrErrorViewListener orErrorViewLinster) {

        switch (resultCode) {
            case 0://网络错误
                lvEmpty.setVisibility(View.VISIBLE);
                // mContextView may be null; then only lvEmpty changes.
                if (mContextView != null)
                    mContextView.setVisibility(View.GONE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();

                // A null or empty errorText falls back to the built-in network-failure text.
                if (!TextUtils.isEmpty(errorText)) {
                    lvEmpty.getEmptyorerrordes().setText(errorText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("网络连接失败,点击重新获取");
                }
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                // The retry listener sits on the description text only; a tap asks the listener to
                // reload, shows the indicator when mode is 1, and hides the error layout until a
                // later call shows it again.
                lvEmpty.getEmptyorerrordes().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orErrorViewLinster.getDate();
                        if (lvEmpty.getMode()==1){//是否支持加载更多
                            lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });
                break;
            case AppConfig.RESULT_SUCCESS_NOT_DATA://暂无数据
                lvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null)
                    mContextView.setVisibility(View.GONE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();

                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(noDateText)) {
                    lvEmpty.getEmptyorerrordes().setText(noDateText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("暂无数据");
                }
                break;
            case 3://加载更多显示
                // In mode 1 the whole view shows the indicator; otherwise the indicator is set
                // visible and hide() is called on it, and lvEmpty's own visibility is left as it
                // was.
                if (lvEmpty.getMode() == 1) {//是否支持加载更多
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().show();

                    lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);

                } else {
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().hide();
                }

                break;
            case AppConfig.RESULT_SUCCESS://加载完成
                lvEmpty.setVisibility(View.GONE);
                if(mContextView!=null)
                    mContextView.setVisibility(View.VISIBLE);
                lvEmpty.getIndicatorView().hide();
                // result() runs only on success, after the content is visible; the listener must
                // be non-null for code 0 (on tap) and for success.
                orErrorViewLinster.result();
                break;
        }
    }


    /**
     * Same state switch as showEmpty but without a content view: nothing else is shown or hidden,
     * the retry tap is on the whole lvEmpty instead of its description, and the empty-state
     * fallback text differs.
     */
    public void showEmptyOrErrorView(final EmptyOrErrorView lvEmpty,  final int resultCode, final String errorText, final String noDateText , final EmptyOrErrorViewListener orErrorViewLinster) {

        switch (resultCode) {
            case 0://网络错误
                lvEmpty.setVisibility(View.VISIBLE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();

                if (!TextUtils.isEmpty(errorText)) {
                    lvEmpty.getEmptyorerrordes().setText(errorText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("网络连接失败,点击重新获取");
                }
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                // The listener stays on lvEmpty until replaced, so it also answers taps in later
                // states while lvEmpty is visible.
                lvEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orErrorViewLinster.getDate();
                        if (lvEmpty.getMode()==1){//是否支持加载更多
                            lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });
                break;
            case AppConfig.RESULT_SUCCESS_NOT_DATA://暂无数据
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
            case 3://加载更多显示
                if (lvEmpty.getMode() == 1) {//是否支持加载更多
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().show();

                    lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);

                } else {
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().hide();
                }

                break;
            case AppConfig.RESULT_SUCCESS://加载完成
                lvEmpty.setVisibility(View.GONE);
                // Unlike showEmpty, success only hides lvEmpty; the caller shows its own content.
                lvEmpty.getIndicatorView().hide();
                orErrorViewLinster.result();
                break;
        }
    }

    /**
     * 状态栏的高度
     * @param context
     * @return
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
