/*
 * Home screen fragment that shows the current community's name, location and a zoomable thumbnail
 * image, or an empty placeholder when no community data is loaded. A receiver registered on the
 * application context listens for the "communityBean" action. On each such broadcast, query
 * fetches info for the contract's community, stores it in mCommunityBean and on the application,
 * then calls setViewVales. setViewVales also runs on every resume, so the views reflect whatever
 * mCommunityBean holds at that moment. The image is downloaded to a file with progress shown on
 * the ring bar, then displayed at an initial scale fitted to the view.
 */
package com.obdania.community.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.httpUtils.ProgressTarget;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.CommunityInfoModeImpl;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.widget.EmptyOrErrorView;
import com.socks.library.KLog;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;

import me.kareluo.intensify.image.IntensifyImageView;
import com.obdania.community.config.AppConfig;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {

    private String Tag = HomeFragment.class.getSimpleName();
    @BindView(R.id.intensify_image)
    IntensifyImageView intensifyImage;
    @BindView(R.id.context_view)
    RelativeLayout contextView;
    @BindView(R.id.home_empty)
    EmptyOrErrorView homeEmpty;
    @BindView(R.id.bootom_layout)
    LinearLayout bootomLayout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tite_tv)
    TextView titeTv;
    @BindView(R.id.networkDemo_ringProgressBar)
    RingProgressBar ringProgressBar;
    /**
     * Created in initBroadcastReceiver and registered on the application context, so it stays
     * registered beyond this fragment's views until onDestroy removes it.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set only by a successful query; while it is null, setViewVales shows the empty view instead
     * of the content.
     */
    private CommunityBean mCommunityBean;

    public static HomeFragment newInstance(String param) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        // The argument is stored under the key "agrs1", so any reader must use that exact
        // spelling.
        args.putString("agrs1", param);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    public static HomeFragment newInstance() {
        HomeFragment userFragment = new HomeFragment();
        return userFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // The empty view is hidden and the content shown up front; setViewVales later switches
        // them depending on whether community data exists.
        homeEmpty.setMode(2);
        homeEmpty.setVisibility(View.GONE);
        contextView.setVisibility(View.VISIBLE);
        // The receiver must exist before it is registered below, so this call has to stay ahead of
        // registerReceiver.
        initBroadcastReceiver();
        IntentFilter filter = new IntentFilter("communityBean");
        // From Android 13 an export flag can be passed; RECEIVER_NOT_EXPORTED keeps broadcasts
        // sent by other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CommunityApplication.getInstance().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            CommunityApplication.getInstance().registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * 创建广播接收器
     */
    public void initBroadcastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each matching broadcast starts a fresh network query; nothing else in the intent
                // is read here.
                if ("communityBean".equals(intent.getAction())) {
                    //社区信息
                    query();
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        setViewVales();
    }

    /**
     * Nothing happens when the application holds no contract bean; otherwise house, unit and
     * community must all be non-null to reach the community ID.
     */
    private void query() {
        final ContractBean contractBean = CommunityApplication.getInstance().getContractBean();
        if (contractBean != null) {
            CommunityInfoModeImpl communityInfoMode = new CommunityInfoModeImpl();
            communityInfoMode.getCommunityInfos(contractBean.getHouse().getUnit().getCommunity().getCommunityId(), new CallBackListener() {
                @Override
                public void onSuccess(Object object) {
                    final BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    // A response whose status differs from AppConfig.RESULT_SUCCESS is only
                    // logged, leaving mCommunityBean and the views unchanged.
                    if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        mCommunityBean = JSON.parseObject(baseBean.getResult(), CommunityBean.class);
                        // Caching the bean on the application makes it available outside this
                        // fragment.
                        CommunityApplication.getInstance().setCommunityBean(mCommunityBean);
                        setViewVales();
                    } else {
                        KLog.d("dlh", "onSuccess--RESULT_SUCCESS---未获取社区信息->");
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // A failed request is only logged; there is no retry and the views keep their
                    // current state.
                    KLog.d("dlh", "onFailure-----未获取社区信息->");
                }
            });
        }
    }

    private void setViewVales() {
        if (mCommunityBean != null) {
            KLog.d("dlh","-setViewVales-----进入setViewVales->");
            // An empty name leaves the title's existing text in place rather than clearing it.
            if (!TextUtils.isEmpty(mCommunityBean.getName()))
                titeTv.setText(mCommunityBean.getName());
            // City and district are joined with no separator; a null part would appear as the text
            // "null" through string concatenation.
            addressTv.setText(mCommunityBean.getCity() + mCommunityBean.getDistrict());
            // The try also catches an exception thrown when getInfo() returns null, so text and
            // visibility below are still updated.
            try {
                final String url = mCommunityBean.getInfo().getThumbnail();
                if (!TextUtils.isEmpty(url)) {
                    KLog.d("dlh", "url-------->" + url);
                    // downloadOnly saves the full image to a File, which IntensifyImageView reads
                    // directly instead of taking a decoded bitmap.
                    Glide.with(HomeFragment.this).load(url)
                            .downloadOnly(new ProgressTarget<String, File>(url, null) {
                                public void onLoadStarted(Drawable placeholder) {
                                    super.onLoadStarted(placeholder);
                                    KLog.d("dlh", "--->onLoadStarted");
                                    ringProgressBar.setVisibility(View.VISIBLE);
                                    ringProgressBar.setProgress(0);
                                }

                                public void onProgress(long bytesRead, long expectedLength) {
                                    KLog.d("dlh", "--->onProgress");
                                    int p = 0;
                                    if (expectedLength >= 0)
                                        p = (int) (100 * bytesRead / expectedLength);
                                    ringProgressBar.setProgress(p);
                                }

                                public void onResourceReady(File resource, GlideAnimation<? super File>
                                        animation) {
                                    super.onResourceReady(resource, animation);
                                    KLog.d("dlh", "--->onResourceReady");
                                    // The ring is hidden as soon as the file is ready; its
                                    // progress is not set to 100 first.
                                    ringProgressBar.setVisibility(View.GONE);
                                    intensifyImage.setImage(resource);
                                    try {
                                        BitmapFactory.Options op = new BitmapFactory.Options();
                                        // With this flag decodeFile only fills op with the image's
                                        // pixel size and allocates no bitmap.
                                        op.inJustDecodeBounds = true;
                                        BitmapFactory.decodeFile(resource.getPath(), op);
                                        KLog.d("intensifyImage", "bitmap.getWidth()-------->" + op.outWidth + "-------------bitmap.getHeight()----------->" + op.outHeight);
                                        KLog.d("intensifyImage", "intensifyImage.getWidth()-------->" + intensifyImage.getWidth() + "-------------intensifyImage.getHeight()----------->" + intensifyImage.getHeight());
                                        KLog.d("intensifyImage", "getImageWidth-------->" + intensifyImage.getImageWidth() + "-------------getImageHeight----------->" + intensifyImage.getImageHeight());

                                        /*设置初始缩放比例,最大不得大于1.0*/
                                        float w = (float) intensifyImage.getWidth() / op.outWidth;
                                        float h = (float) intensifyImage.getHeight() / op.outHeight;
                                        KLog.d("intensifyImage", "w-------->" + w + "-------------h----------->" + h);
                                        KLog.d("intensifyImage", "Math.max(w, h)-------->" + Math.max(w, h));
                                        // Taking the larger ratio makes the image cover the view
                                        // in both directions, and the cap keeps small images at
                                        // native size. Example: a 1080x1920 view and a 4000x3000
                                        // image give w=0.27, h=0.64, scale 0.64; an 800x600 image
                                        // gives w=1.35, h=3.2, capped to 1.0.
                                        final float mScale = Math.min(Math.max(w, h), 1.0f);
                                        KLog.d("intensifyImage", " intensifyImage.getBaseScale()-------->" + intensifyImage.getBaseScale());
                                        KLog.d("intensifyImage", "mScale-------->" + mScale);
                                        intensifyImage.setScale(mScale);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    // Load failures are only logged.
                                    KLog.d("dlh", "--->onLoadFailed--->" + e);
                                }

                                @Override
                                public void getSize(SizeReadyCallback cb) {
                                    // Reporting SIZE_ORIGINAL lets Glide start at once without
                                    // waiting for a view to be measured, and requests the
                                    // full-size source.
                                    cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Content is shown once the text is set and the download started, without waiting for
            // the image to arrive.
            contextView.setVisibility(View.VISIBLE);
            homeEmpty.setVisibility(View.GONE);
        } else {
            contextView.setVisibility(View.GONE);
            homeEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers the case where the fragment is destroyed before initPresenter created
        // the receiver.
        if (broadcastReceiver != null)
            CommunityApplication.getInstance().unregisterReceiver(broadcastReceiver);
    }
}
