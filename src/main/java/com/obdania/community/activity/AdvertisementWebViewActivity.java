/*
 * Shows a promoted page in a progress web view, picked from an AdvertisementBean passed in the
 * launching Intent, and lets the user share it through the Umeng share board. initPresenter reads
 * the bean, builds the share action, records a start time, chooses the URL and wires the toolbar's
 * right label. Tapping that label loads the face image with Glide before opening the board, so the
 * share thumbnail can use it. Leaving through the toolbar home button, or through the back key
 * when the web view has no page to go back to, reports the time spent as a page-view log event.
 * The web view follows the activity's pause, resume and destroy calls.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.widget.GameProgressWebView;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.widget.EmptyOrErrorView;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

/**
 * aPP推广页
 *
 */
public class AdvertisementWebViewActivity extends ToolbarBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.favorites_lable)
    TextView favoritesLable;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_view)
    EmptyOrErrorView emptyView;
    @BindView(R.id.home_content_webView)
    GameProgressWebView homeContentWebView;
    /**
     * Address loaded into the web view and also shared as the link; it stays null when no bean
     * arrived.
     */
    private String Url;
    private AdvertisementBean mAdvertisementBean;
    /**
     * Intent extra key under which the bean travels; initPresenter reads it back with
     * getSerializableExtra.
     */
    public static final String advertisementBeanKey = "advertisementBeanKey";
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * Thumbnail for sharing, set only by the Glide callback; while it is null the share falls back
     * to the launcher icon.
     */
    private Bitmap shareBitmap;
    /**
     * endTime minus startTime is the logged duration in milliseconds, e.g. start 1000 and end 6000
     * give 5000.
     */
    private long endTime;
    private long startTime;

    /**
     * The bean goes in as a Serializable extra, so its class must be serializable for the cast in
     * initPresenter to work.
     */
    public static void toAdvertisementWebViewActivity(Context mContext, AdvertisementBean mAdvertisementBeanSer) {
        Intent intent = new Intent(mContext, AdvertisementWebViewActivity.class);
        intent.putExtra(advertisementBeanKey, mAdvertisementBeanSer);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.advertisement_web_view_activity_layout;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            mAdvertisementBean = (AdvertisementBean) getIntent().getSerializableExtra(advertisementBeanKey);
        }
        // Runs before the bean check, so mShareAction exists even when no bean was passed.
        initShare();
        startTime = System.currentTimeMillis();
        if(mAdvertisementBean != null) {
            initToolBarAsHome(mAdvertisementBean.getTitle(), toolbar, toolbarTitle);
            // A bean of type "URL" with a non-empty source loads that source directly, and the
            // right label keeps the visibility set by the layout.
            if(!TextUtils.isEmpty(mAdvertisementBean.getType()) && mAdvertisementBean.getType().equals("URL") && !TextUtils.isEmpty(mAdvertisementBean.getSource())){
                Url = mAdvertisementBean.getSource();
            }else {
                // Otherwise mode 1 (a game) loads /game/<id>.html and mode 2 (a web link) loads its
                // source, both with sharing hidden; any other mode loads
                // /advertisement/<id>.html with sharing shown, e.g. id 42 gives
                // <api>/advertisement/42.html.
                if (mAdvertisementBean.getMode() == 1) {
                    rightLable.setVisibility(View.GONE);
                    Url = ApiConfig.getApi() + "/game/" + mAdvertisementBean.getAdId() + ".html";
                }else if(mAdvertisementBean.getMode() == 2){
                    Url = mAdvertisementBean.getSource();
                    rightLable.setVisibility(View.GONE);
                }else {
                    Url = ApiConfig.getApi() + "/advertisement/" + mAdvertisementBean.getAdId() + ".html";
                    rightLable.setVisibility(View.VISIBLE);
                }
            }
            // Clears the text so the label shows only the "more" icon drawn on its right.
            rightLable.setText("");
            rightLable.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.toolbar_more_black_icom), null);

            rightLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads the face file as a 100x100 centre-cropped bitmap; the board opens only
                    // in onResourceReady, so a failed load shows the exception message as a toast
                    // and no board.
                    Glide.with(mActivity).load(ApiConfig.getFile(mAdvertisementBean.getFaceFile(),true))
                            .asBitmap().centerCrop().listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean
                                isFirstResource) {
                            toastShow(e.getLocalizedMessage());
                            // Returning false lets Glide go on with its default handling of the
                            // failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean
                                isFromMemoryCache, boolean isFirstResource) {
                            // Stored for the thumbnail set in the share board callback built by
                            // initShare.
                            shareBitmap = resource;
                            if (mShareAction != null) {
                                ShareBoardConfig config = new ShareBoardConfig();
                                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                                mShareAction.open(config);
                            }
                            return false;
                        }
                    }).into(100, 100);

                }
            });
        }
        // Runs even without a bean, in which case Url is still null; it also passes the
        // application token and " ddhrm/" followed by the app version.
        homeContentWebView.loadUrl(Url, CommunityApplication.getInstance().getToke(), " ddhrm/" + CommunityApplication.AppVersion);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open share board when the configuration changes.
        mShareAction.close();
    }

    @Override protected void setNotStatusBar() {

    }

    /**
     * The web view is paused before super.onPause and resumed after super.onResume.
     */
    @Override protected void onPause() {
        if (homeContentWebView != null) {
            homeContentWebView.onPause();
        }
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        if (homeContentWebView != null) {
            homeContentWebView.onResume();
        }
    }

    /**
     * Destroys the web view before the activity's own teardown.
     */
    @Override protected void onDestroy() {
        if (homeContentWebView != null) {
            homeContentWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The board lists five platforms; the two copy buttons only show a toast, and any other choice
     * shares a UMWeb built from Url with the bean's title and description.
     */
    private void initShare() {
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(AdvertisementWebViewActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(AdvertisementWebViewActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            UMWeb web = new UMWeb(Url);
                            web.setTitle(mAdvertisementBean.getTitle());//标题
                            web.setDescription(mAdvertisementBean.getDescription());//描述

                            if (shareBitmap != null) {
                                web.setThumb(new UMImage(AdvertisementWebViewActivity.this, shareBitmap));
                            } else {
                                web.setThumb(new UMImage(AdvertisementWebViewActivity.this, R.mipmap.ic_launcher));
                            }

                            // A fresh ShareAction sends the content to the chosen platform, and
                            // mShareListener receives the outcome.
                            new ShareAction(AdvertisementWebViewActivity.this)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();

                        }
                    }
                });

    }

    /**
     * Home goes back, logs the elapsed time and finishes; other items go to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean re = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                endTime = System.currentTimeMillis();
                KLog.d("dlh", "endTime   onOptionsItemSelected()---->" + endTime);
                setAppLogEvent(endTime - startTime);
                finish();
                break;
            default:
                re = super.onOptionsItemSelected(item);
        }
        return re;
    }

    /**
     * Back is always consumed: if the web view has history it steps back and the activity stays
     * open, otherwise the time is logged and the activity finishes. Other keys go to the
     * superclass.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean re = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            endTime = System.currentTimeMillis();
            KLog.d("dlh", "endTime   onKeyDown()---->" + endTime);
            if (keyCode == KeyEvent.KEYCODE_BACK && homeContentWebView.isWebBack()) {
                homeContentWebView.canBack();
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                setAppLogEvent(endTime - startTime);
                finish();
            }
        } else
            re = super.onKeyDown(keyCode, event);
        return re;
    }

    /**
     * Sends a PAGE_VIEW event named "ADVERTISEMENT_" plus the ad id, e.g. id 42 gives
     * "ADVERTISEMENT_42", together with the duration; both outcomes are only logged.
     */
    private void setAppLogEvent(long duration) {
        new HomeFragementModeImpl().appLogEvent("PAGE_VIEW", "ADVERTISEMENT_"+mAdvertisementBean.getAdId(), duration,
                new CallBackListener() {
                    @Override public void onSuccess(Object object) {
                        BaseBean bean = JSON.parseObject(object.toString(), BaseBean.class);
                        KLog.d("applog", "applog--->" + JSON.toJSONString(bean));
                    }

                    @Override public void onFailure(Throwable t) {
                        KLog.d("applog", "applog--->" + t.getMessage());
                    }
                });
    }

    /**
     * Passes results on to UMShareAPI so the Umeng SDK receives the results of activities it
     * started.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the activity through a WeakReference, so a pending share callback does not keep a
     * finished activity in memory.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<AdvertisementWebViewActivity> detailsActivityWeakReference;

        private CustomShareListener(AdvertisementWebViewActivity activity) {
            detailsActivityWeakReference = new WeakReference<AdvertisementWebViewActivity>(activity);
        }

        @Override public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * WEIXIN_FAVORITE shows a "favourited" toast; other platforms show a success toast unless
         * they appear in the exclusion list below.
         */
        @Override public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(detailsActivityWeakReference.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(detailsActivityWeakReference.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

        }

        /**
         * Uses the same exclusion list: only platforms outside it get a failure toast and a logged
         * message.
         */
        @Override public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(detailsActivityWeakReference.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

        }

        /**
         * Every cancel shows a toast, with no platform filter.
         */
        @Override public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(detailsActivityWeakReference.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

}
