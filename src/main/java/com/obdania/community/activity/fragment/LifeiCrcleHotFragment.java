/*
 * Shows the "HOT" list of wall posts in a pull-to-refresh ListView, with an advertisement banner
 * as the list header and a button that scrolls back to the top. A refresh or a load-more fills the
 * shared dynamicsParameterBean and hands it to the presenter, which answers through setRefreshData
 * or setLoadmoreData; those replace or extend the adapter's rows. Each row binds like, delete,
 * link and details actions, and like and delete call the model classes directly rather than going
 * through the presenter. A refresh broadcast keyed by this class name lets other screens insert,
 * replace or remove a row at the position the post was tagged with when its details were opened.
 */
package com.obdania.community.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.bean.AdvertisementFullParamBean;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.View.activity.MerchantDetails_activity;
import com.obdania.community.Joker.model.entiy.Geo;
import com.obdania.community.R;
import com.obdania.community.activity.AdvertisementWebViewActivity;
import com.obdania.community.activity.DynamicsDetailsActivity;
import com.obdania.community.activity.HomeContentWebView;
import com.obdania.community.activity.IView.ILifeiCrcleView;
import com.obdania.community.activity.PartTimeDetailsActivity;
import com.obdania.community.activity.SeeRentingHouseDetailsActivity;
import com.obdania.community.adapter.NetworkImageHolderView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.PublishingDynamicsModeImpl;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.obdania.community.mode.beans.LocationGeoBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.LifeiCrcleBasePresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.LifeiCrcleImageViewWidget;
import com.obdania.community.widget.LifeiCrcleUrlView;
import com.obdania.community.widget.LifeiItemHeadView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 *生活圈最火
 */
public class LifeiCrcleHotFragment extends BaseFragment<LifeiCrcleBasePresenter> implements ILifeiCrcleView {

    @BindView(R.id.mAutoRelativeLayout)
    AutoRelativeLayout mAutoRelativeLayout;
    @BindView(R.id.mEmptyOrErrorView)
    EmptyOrErrorView mEmptyOrErrorView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.iv_totop)
    ImageView ivToTop;
    /**
     * Backing list given to the adapter when it is built; rows are then changed through the
     * adapter's add, remove and replace calls.
     */
    private List<DynamicsBean> dynamicsBeanList = new ArrayList<>();
    private Adapter<DynamicsBean> dynamicsBeanAdapter;
    /**
     * One request object is reused by refresh and load-more, so a field set by one, such as geo or
     * the advertisement parameter, is still present on the next call unless it is overwritten.
     */
    private DynamicsParameterBean dynamicsParameterBean;
    /**
     * Location copied from the application during a refresh; load-more reuses it, so every page
     * uses the location of the refresh that started the list.
     */
    private Geo geo;
    /**
     * Taken at each refresh and passed into every avatar URL, so avatars are requested again after
     * a refresh.
     */
    private long image_time;
    /**
     * Set in initPresenter and later used to load the back-to-top button animations.
     */
    Context mContext;
    private View mHeaderView;
    private ConvenientBanner mConvenientBanner;
    /**
     * Index of the first visible item past which the back-to-top button appears; setShowPointNum
     * recomputes it each time a row is bound.
     */
    private int showPointNum = 0;
    public static LifeiCrcleHotFragment newInstance() {
        LifeiCrcleHotFragment homePageFragment = new LifeiCrcleHotFragment();
        return homePageFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.lifei_crcle_hot_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        mContext = getContext();
        // The presenter gets this fragment as its ILifeiCrcleView, so its results come back
        // through the setRefreshData and setLoadmoreData methods below.
        presenter = new LifeiCrcleBasePresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms row taps: a tap clears the flag and it stays cleared until the fragment resumes,
        // for instance on return from the details screen, so repeated taps open the details only
        // once.
        onListItemClick=true;
    }

    @Override
    public void initView() {
        mEmptyOrErrorView.setMode(2);
        dynamicsParameterBean = new DynamicsParameterBean();
        // Starts the first load; auto load-more lets reaching the end of the list trigger the
        // load-more listener without a pull.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadmore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always asks for the first page: index 0, count 10.
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setIndex(0);
                        pagingBean.setCount(10);
                        LocationGeoBean geoBean = CommunityApplication.getInstance().getGeo();
                        image_time = System.currentTimeMillis();
                        // Without an application location, whatever geo an earlier refresh put on
                        // the shared request stays on it.
                        if (geoBean != null) {
                            geo = new Geo();
                            geo.setLatitude(geoBean.getLatitude());
                            geo.setLongitude(geoBean.getLongitude());
                            dynamicsParameterBean.setGeo(geo);
                        }
                        dynamicsParameterBean.setNearby(false);
                        dynamicsParameterBean.setPaging(pagingBean);
                        dynamicsParameterBean.setMode("HOT");
                        presenter.setHeadYear(0);
                        //添加广告
                        AdvertisementFullParamBean advertisementFullParamBean = new AdvertisementFullParamBean();
                        // Only a refresh attaches the advertisement request for the wall-post
                        // placement; its result feeds the banner through the four-argument
                        // setRefreshData.
                        advertisementFullParamBean.setPlacement("WALLPOST");
                        dynamicsParameterBean.setmAdvertisementFullParamBean(advertisementFullParamBean);
                        presenter.get(dynamicsParameterBean);
                    }
                }, 0);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The next page starts at the number of rows already held: with 20 rows
                        // loaded the request is index 20, count 10.
                        if (dynamicsBeanAdapter != null) {
                            PagingBean pagingBean = new PagingBean();
                            pagingBean.setIndex(dynamicsBeanAdapter.getCount());
                            pagingBean.setCount(10);
                            if (geo != null)
                                dynamicsParameterBean.setGeo(geo);
                            dynamicsParameterBean.setNearby(false);
                            dynamicsParameterBean.setPaging(pagingBean);
                            dynamicsParameterBean.setMode("HOT");
                            presenter.getListDynamicsLoadmore(dynamicsParameterBean);
                        } else {
                            // With no adapter no request is sent, so the spinner is stopped here
                            // instead of in setLoadmoreData.
                            if (mSmartRefreshLayout.isLoading())
                                mSmartRefreshLayout.finishLoadmore();
                        }
                    }
                }, 0);
            }
        });
        // Row views are recycled, so convert sets every view and listener on each call, and each
        // branch below sets both the shown and the hidden state.
        dynamicsBeanAdapter = new Adapter<DynamicsBean>(getContext(), dynamicsBeanList, R.layout.dynamics_bean_adapter_layout) {
            @Override
            protected void convert(final AdapterHelper helper, final DynamicsBean item) {
                AutoLinearLayout itemContentView = helper.getView(R.id.content_layout_view);
                itemContentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.d("helper", "helper---->" + helper.getPosition());
                        // The flag is cleared before the 300 ms delay, so a second tap during that
                        // delay finds it false and opens nothing.
                        if (onListItemClick) {
                            onListItemClick = false;
                            helper.getItemView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The position and this class name tag the post, so the
                                    // details screen can send it back through the refresh
                                    // broadcast and the matching row can be replaced or removed.
                                    item.setTagItemPosition(helper.getPosition());
                                    item.setTagRefresh(LifeiCrcleHotFragment.class.getName());
                                    DynamicsDetailsActivity.toDynamicsDetailsActivity(getContext(), item);
                                }
                            }, 300);
                        }
                    }
                });
                LifeiItemHeadView lifeiItemHeadView = helper.getView(R.id.mLifeiItemHeadView);
                // A year header shows only when the post carries a positive head year; for
                // example, 2016 is shown as "2016年".
                if (item.getHeadYear() > 0) {
                    lifeiItemHeadView.setVisibility(View.VISIBLE);
                    lifeiItemHeadView.getLifeiItemHeadTv().setText(item.getHeadYear() + "年");
                } else {
                    lifeiItemHeadView.setVisibility(View.GONE);
                }
                UserBean loginUser = CommunityApplication.getInstance().getmUserBean();
                // The delete icon shows only when the logged-in user wrote the post; with no one
                // logged in it is always hidden.
                if (loginUser != null) {
                    helper.getView(R.id.lifei_item_delete_iv).setVisibility(loginUser.getUid() == item.getUid() ? View.VISIBLE : View.GONE);
                } else {
                    helper.getView(R.id.lifei_item_delete_iv).setVisibility(View.GONE);
                }
                // With no comments, the label text is shown in place of a count.
                if (item.getCommentCount() > 0) {
                    helper.setText(R.id.lifei_comment_tv, BaseUtils.getNumOver9999ToW(item.getCommentCount()));
                } else {
                    helper.setText(R.id.lifei_comment_tv, "评论");
                }
                ImageView userHeadImageIv = helper.getView(R.id.user_photo_iv);
                // The avatar URL includes image_time, and both the disk and memory caches are
                // skipped, so the photo is fetched again on each bind.
                Glide.with(getContext()).load(ApiConfig.getUserPhoto(item.getUid(), image_time)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.drawable.user_photo_default).centerCrop().crossFade().bitmapTransform(new CropCircleTransformation(getContext())).into((userHeadImageIv));
                TextView browsingAmountTv = helper.getView(R.id.browsing_amount_tv);
                browsingAmountTv.setText(BaseUtils.getNumOver9999ToW(item.getViewCount()) + "人看过");
                UserBean itemUser = item.getUser();
                if (itemUser != null && !TextUtils.isEmpty(itemUser.getNickname())) {
                    helper.setText(R.id.user_name_tv, itemUser.getNickname());
                }
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.getView(R.id.lifei_content_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.lifei_content_tv, item.getContent());
                } else {
                    helper.getView(R.id.lifei_content_tv).setVisibility(View.GONE);
                }
                /**
                 * 添加图片
                 */
                LifeiCrcleImageViewWidget mLifeiCrcleImageViewWidget = helper.getView(R.id.mLifeiCrcleImageViewWidget);
                if (!TextUtils.isEmpty(item.getAttachments())) {
                    mLifeiCrcleImageViewWidget.setVisibility(View.VISIBLE);
                    String mAttachmentsitem = item.getAttachments();
                    List<String> srcString = new ArrayList<>();
                    // Attachments arrive as one comma-separated string: "a.jpg,b.jpg" becomes two
                    // entries and "a.jpg" becomes one. String.split drops trailing empty pieces,
                    // so "a.jpg," also yields one.
                    if (mAttachmentsitem.indexOf(",") >= 0) {
                        String s[] = mAttachmentsitem.split(",");
                        srcString.addAll(Arrays.asList(s));
                    } else {
                        srcString.add(mAttachmentsitem);
                    }
                    mLifeiCrcleImageViewWidget.setData(srcString);
                } else {
                    mLifeiCrcleImageViewWidget.setVisibility(View.GONE);
                }
                /**
                 * 添加地址信息
                 */
                LifeiCrcleUrlView mLifeiCrcleUrlView = helper.getView(R.id.mLifeiCrcleUrlView);
                // The thumbnail side is 112 dp converted to pixels: at density 2.0 that is 224, so
                // the file is requested at 224 by 224.
                int width = (int) (112 * (getContext().getResources().getDisplayMetrics().density));
                if (!TextUtils.isEmpty(item.getSourceUrl())) {
                    mLifeiCrcleUrlView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getSourceThumbnail())) {
                        Glide.with(context.getApplicationContext())
                                .load(ApiConfig.getFile(item.getSourceThumbnail(), true, width, width)).centerCrop().crossFade().into(mLifeiCrcleUrlView.getmUrlIv());
                    }
                    if (!TextUtils.isEmpty(item.getSourceTitle())) {
                        mLifeiCrcleUrlView.getmUrlTv().setText(item.getSourceTitle());
                    }
                } else {
                    mLifeiCrcleUrlView.setVisibility(View.GONE);
                }
                final TextView likesTextView = helper.getView(R.id.lifei_like_tv);
                // Re-enabled on every bind, because a recycled row may still be disabled from a
                // like request made for another post.
                likesTextView.setEnabled(true);
                if (item.getLikedCount() > 0) {
                    likesTextView.setText(BaseUtils.getNumOver9999ToW(item.getLikedCount()));
                    // The filled icon shows only when the current user has liked the post (a
                    // positive liked time); a zero count always gets the plain icon and the text
                    // label.
                    if (item.getLikedTime() > 0) {
                        likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_pressed), null, null, null);
                    } else {
                        likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                    }
                } else {
                    likesTextView.setText("赞");
                    likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                }
                likesTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled until the request answers, so a double tap cannot send two
                        // toggles based on the same state.
                        likesTextView.setEnabled(false);
                        KLog.d("item", "item--->" + JSON.toJSONString(item) + "helper.getPosition()--->" + helper.getPosition());
                        KLog.d("item", "item---helper.getPosition()--->" + helper.getPosition());
                        // The request flag picks the direction: 0 when the post is already liked
                        // (unlike), 1 when it is not (like).
                        int indexlike = item.getLikedTime() > 0 ? 0 : 1;
                        new HomeFragementModeImpl().setLike("WALLPOST", String.valueOf(item.getWallpostId()), indexlike, new CallBackListener() {
                            @Override
                            public void onSuccess(Object object) {
                                likesTextView.setEnabled(true);
                                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                    // The count is changed on the tapped item itself, wherever it
                                    // now sits in the list. The liked time is stored in seconds,
                                    // and only its being above 0 is checked when rows are bound.
                                    DynamicsBean fullBean = item;
                                    int likes;
                                    // Example: a liked post with 5 likes becomes 4 with a liked
                                    // time of 0; an unliked post with 5 likes becomes 6 with the
                                    // current time in seconds.
                                    if (item.getLikedTime() > 0) {
                                        likes = fullBean.getLikedCount() - 1;
                                        fullBean.setLikedTime(0L);
                                    } else {
                                        likes = fullBean.getLikedCount() + 1;
                                        fullBean.setLikedTime(System.currentTimeMillis() / 1000);
                                    }
                                    fullBean.setLikedCount(likes);
                                    // A post no longer in the list (refreshed meanwhile) has no
                                    // row to redraw.
                                    int position = dynamicsBeanAdapter.getAll().indexOf(item);
                                    if (position >= 0) {
                                        updateItem(position);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                likesTextView.setEnabled(true);
                            }
                        });
                    }
                });
                TextView lifei_time_tv = helper.getView(R.id.lifei_time_tv);
                AppRentUtils.setDynamicsDetails(item.getCreateTime(), lifei_time_tv);
                // After the dialog is confirmed, the icon is disabled for the length of the
                // request; the row stays on failure or on any status other than success.
                helper.getView(R.id.lifei_item_delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogAppShow.show(getContext(), getString(R.string.hint), "删除此条动态吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.dismiss();
                                helper.getView(R.id.lifei_item_delete_iv).setEnabled(false);
                                DynamicsParameterBean mParameterBean = new DynamicsParameterBean();
                                mParameterBean.setWallpostId(item.getWallpostId());
                                new PublishingDynamicsModeImpl().deleteDynamics(mParameterBean, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        helper.getView(R.id.lifei_item_delete_iv).setEnabled(true);
                                        BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                        if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                            // Removal goes by the post object rather than by the
                                            // row's position.
                                            dynamicsBeanAdapter.remove(item);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        helper.getView(R.id.lifei_item_delete_iv).setEnabled(true);
                                    }
                                });
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                mLifeiCrcleUrlView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getSourceUrl())) {
                            AppRentUtils.openUrlComm(getContext(), item.getSourceUrl());
                        }
                    }
                });
                helper.getView(R.id.lifei_comment_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The threshold is recomputed from the rows laid out at the moment of this bind.
                setShowPointNum();
            }
        };
        /*顶部头*/
        setHeader(mListView);
        // The banner header is added before the adapter is set, which older ListView versions
        // require for header views.
        mListView.setAdapter(dynamicsBeanAdapter);
        // 刷新广播
        initRefreshBroadcastReceiver(LifeiCrcleHotFragment.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (bundle != null) {
                    DynamicsBean itemDynamicsBean = (DynamicsBean) bundle.getSerializable(LifeiCrcleHotFragment.class.getName());
                    if (itemDynamicsBean != null) {
                        // A new post arrives tagged with position -1 and "add". It goes to the top
                        // of this list, and LifeiCrcleFragment is sent its own refresh broadcast
                        // carrying 1.
                        if (itemDynamicsBean.getTagItemPosition() == -1 && itemDynamicsBean.getTagRefresh().equals("add")) {
                            dynamicsBeanAdapter.addAt(0, itemDynamicsBean);
                            Bundle newB = new Bundle();
                            newB.putInt(LifeiCrcleFragment.class.getName(), 1);
                            LifeiCrcleFragment.setRefresh(getContext(), LifeiCrcleFragment.class.getName(), newB);
                        } else {
                            // a post deleted in its details leaves the list
                            if (itemDynamicsBean.isDeleted()) {
                                // Any other post is matched by the position tagged when its
                                // details were opened, so that index must still point at the same
                                // row.
                                dynamicsBeanAdapter.removeAt(itemDynamicsBean.getTagItemPosition());
                                return;
                            }
                            // The row is replaced in the data, then redrawn on its own if it is on
                            // screen.
                            dynamicsBeanAdapter.replaceAt(itemDynamicsBean.getTagItemPosition(), itemDynamicsBean);
                            updateItem(itemDynamicsBean.getTagItemPosition());
                        }
                    }
                }
            }
        });
        // Loaded once and reused for every show and hide of the back-to-top button.
        animationSetUp = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        animationSetDown = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The visibility checks make each animation run only on a change: the button
                // animates in once when the first visible item passes showPointNum, and out once
                // when it drops back.
                if (firstVisibleItem > showPointNum) {
                    if (ivToTop.getVisibility() == View.GONE) {
                        ivToTop.startAnimation(animationSetUp);
                        ivToTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivToTop.getVisibility() == View.VISIBLE) {
                        ivToTop.startAnimation(animationSetDown);
                        ivToTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted to the list's queue, so the scroll runs after the current click handling.
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        mListView.smoothScrollToPosition(0);
                    }
                });
            }
        });
    }

    /**
     *  设置显示临界点
     */
    private void setShowPointNum() {
        // Adds child heights from the top until they cover half the list height, and keeps the
        // index reached. Example: a 1000 px list with 300 px children gives 300, then 600 ≥ 500 at
        // i = 1, so showPointNum is 1. A missing child (rows not laid out yet) stops the loop at
        // that index, and an empty list leaves the old value.
        int mListViewHeight = mListView.getHeight();
        int sum = 0;
        for (int i = 0; i < mListView.getCount(); i++) {
            View childView = mListView.getChildAt(i);
            showPointNum = i;
            if (childView == null) {
                break;
            }
            sum += childView.getHeight();
            if (sum >= (mListViewHeight / 2)) {
                break;
            }
        }
    }


    private void updateItem(int position) {
        KLog.d("updateItem","updateItem--->"+position);
        // Adapter positions leave out headers, but list positions count them. Example: with one
        // header and first visible 3, adapter position 4 is list position 5, and its child index
        // is 5 − 3 = 2.
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int lastVisiblePosition = mListView.getLastVisiblePosition();
        // Rows off screen are skipped; the adapter binds them again when they scroll into view.
        if (position + mListView.getHeaderViewsCount() >= firstVisiblePosition && position + mListView.getHeaderViewsCount() <= lastVisiblePosition) {
            // Child indexes count from the first visible row, stepping over the banner header
            // while setHeaderData keeps it, so the adapter position lands on its on-screen row.
            // Rebinding through getView redraws just that one row in place.
            View view = mListView.getChildAt(position - firstVisiblePosition+mListView.getHeaderViewsCount());//headView
            dynamicsBeanAdapter.getView(position, view, mListView);
        }
    }
    AnimationSet animationSetUp;
    AnimationSet animationSetDown;
    /**
     * 顶部广告
     *
     * @param listView
     */
    private void setHeader(ListView listView) {
        // Inflated once and kept, so setHeaderData can add it back or remove it depending on
        // whether advertisements came back.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.lifei_crcle_hot_fragment_head_layout, null, false);
        mConvenientBanner = (ConvenientBanner) mHeaderView.findViewById(R.id.mConvenientBanner);
        listView.addHeaderView(mHeaderView);
    }

    private void setHeaderData(final List<AdvertisementBean> advertisementBeanList) {
        if (advertisementBeanList != null && advertisementBeanList.size() > 0) {
            // Re-adds the header if an earlier empty advertisement result removed it.
            if (mListView.getHeaderViewsCount() == 0) {
                mListView.addHeaderView(mHeaderView);
            }
            mHeaderView.setVisibility(View.VISIBLE);
            // Each advertisement becomes one banner page drawn by a NetworkImageHolderView, with
            // the page dots centred.
            mConvenientBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, advertisementBeanList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // 设置点击监听事件
            mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes the list captured when this listener was set, which is
                    // the same list the pages were built from.
                    AdvertisementBean advertisementBean = advertisementBeanList.get(position);
                    KLog.d("onItemClick", "---onItemClick-->" + position + "----》" + JSON.toJSONString(advertisementBean));
                    if (advertisementBean.getType().equals("WALLPOST")) {
                        // For WALLPOST ads, setBanUrl splits the source into a kind and an id. The
                        // id is parsed as an int and opens the rental, part-time or merchant
                        // screen; other kinds do nothing.
                        String[] resule = VerificationUtils.setBanUrl(advertisementBean.getSource());
                        if (resule[0].toLowerCase().equals("houseLease".toLowerCase())) {/*租房*/
                            SeeRentingHouseDetailsActivity.toleaseIdSeeRentingHouseDetailsActivity(getContext(), Integer.parseInt(resule[1]));
                        } else if (resule[0].toLowerCase().equals("parttime".toLowerCase())) {/*兼职*/
                            PartTimeDetailsActivity.toPartTimeDetailsActivity(getContext(), Integer.parseInt(resule[1]));
                        } else if (resule[0].toLowerCase().equals("shop".toLowerCase())) {/*商家详情*/
                            Intent intent = new Intent(getContext(), MerchantDetails_activity.class);
                            intent.putExtra("shopId", Integer.parseInt(resule[1]));
                            startActivity(intent);
                        }
                    } else if (advertisementBean.getType().equals("URL") && !TextUtils.isEmpty(advertisementBean.getSource())) {
                        AdvertisementWebViewActivity.toAdvertisementWebViewActivity(getActivity(), advertisementBean);
                    } else if (advertisementBean.getType().equals("ARTICLE") && !TextUtils.isEmpty(advertisementBean.getSource())) {
                        int id = Integer.parseInt(advertisementBean.getSource());
                        // The source is parsed as the article id. The page URL is the API base
                        // plus the ad id; for example, ad id 7 gives the base followed by
                        // "/advertisement/7.html".
                        String Url = ApiConfig.getApi() + "/advertisement/" + advertisementBean.getAdId() + ".html";
                        HomeContentWebView.toHomeContentWebView(getActivity(), id, Url);
                    }
                }
            });
        } else {
            // A null or empty list hides and removes the header, so the list starts directly with
            // posts.
            mHeaderView.setVisibility(View.GONE);
            mListView.removeHeaderView(mHeaderView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh and load-more indicators so neither is left running while the fragment
        // is paused.
        if (mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
        if (mSmartRefreshLayout.isLoading())
            mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setRefreshData(int code, String msg, final List<DynamicsBean> mRefreshDatas) {
        // The base class's showEmpty chooses between the empty/error view and the list from code
        // and message; rows are replaced only inside its result callback.
        showEmpty(mEmptyOrErrorView, mListView, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {

            }

            @Override
            public void result() {
                // A null list keeps the current rows; a non-null list, even an empty one, replaces
                // all of them.
                if (mRefreshDatas != null) {
                    dynamicsBeanAdapter.clear();
                    dynamicsBeanAdapter.addAll(mRefreshDatas);
                }
            }
        });
        // The spinner is stopped whatever the result code.
        if (mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void setRefreshData(int code, String msg, final List<AdvertisementBean> advertisementBeanList, final List<DynamicsBean> mRefreshDatas) {
        showEmpty(mEmptyOrErrorView, mListView, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {

            }

            @Override
            public void result() {
                setHeaderData(advertisementBeanList);
                if (mRefreshDatas != null) {
                    dynamicsBeanAdapter.clear();
                    dynamicsBeanAdapter.addAll(mRefreshDatas);
                }
            }
        });
        if (mSmartRefreshLayout.isRefreshing())
            mSmartRefreshLayout.finishRefresh();
    }


    @Override
    public void setLoadmoreData(int code, String msg, final List<DynamicsBean> mLoadmoreDatas) {
        // Appends after the existing rows; a null list adds nothing, and the load-more spinner
        // stops either way.
        if (mLoadmoreDatas != null)
            dynamicsBeanAdapter.addAll(mLoadmoreDatas);
        if (mSmartRefreshLayout.isLoading())
            mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onDestroy() {
        // The animations are reset and dropped before the base class tears down; any exception
        // from reset is ignored.
        if (animationSetUp != null) {
            try {
                animationSetUp.reset();
                animationSetUp = null;
            } catch (Exception e) {
            }
        }
        if (animationSetDown != null) {
            try {
                animationSetDown.reset();
                animationSetDown = null;
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }
}
