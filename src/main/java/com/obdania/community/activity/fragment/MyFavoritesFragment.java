/*
 * Shows a paged list of the user's saved favourites of one kind, with pull-to-refresh and
 * load-more. Each request sends pages of ten through the presenter, which answers through
 * setRefreshDates, setLoadMoreDates and the two result callbacks. Every non-empty refresh builds a
 * new adapter whose convert switches on each row's target type string (ARTICLE, HOUSE_LEASE, SHOP,
 * PARTTIME, WALLPOST) to show one sub-layout of a shared item layout, and wires that row's like,
 * call, map, photo and delete actions. WALLPOST rows are filled by setFavoritesDyNamicsItem, which
 * opens a detail screen tagged with this class name and the row position. A broadcast under that
 * name with operation 1 later removes that position again. The parameter bean read from the
 * arguments is reused and mutated by every request, so the fragment is meant to be created through
 * newInstance.
 */
package com.obdania.community.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.Joker.View.activity.MerchantDetails_activity;
import com.obdania.community.activity.ContractLocationAddressActivity;
import com.obdania.community.activity.DynamicsDetailsActivity;
import com.obdania.community.activity.HomeContentWebView;
import com.obdania.community.activity.IView.IMyFavoritesActivityView;
import com.obdania.community.activity.PartTimeDetailsActivity;
import com.obdania.community.activity.SeeRentingHouseDetailsActivity;
import com.obdania.community.activity.ViewPhotosActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.PublishingDynamicsModeImpl;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.mode.beans.MyFavoritesBean;
import com.obdania.community.mode.beans.MyFavoritesParameterBean;
import com.obdania.community.mode.beans.MyFavoritesRefreshBean;
import com.obdania.community.mode.beans.PartTimeDetailsBean;
import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;
import com.obdania.community.mode.beans.SeeRentionHouseBean;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.MyFavoritesActivityViewPresenter;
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
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 * Implements IMyFavoritesActivityView so the presenter built in initPresenter can push list pages
 * and request outcomes back into this fragment through the four set methods at the bottom.
 */
public class MyFavoritesFragment extends BaseFragment<MyFavoritesActivityViewPresenter> implements IMyFavoritesActivityView {
    /**
     * The list that shows the favourite rows; updateItem also reads its first and last visible
     * positions to redraw a single row in place.
     */
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    /**
     * Placeholder view, made visible when a refresh returns no rows and hidden again as soon as a
     * non-empty page arrives.
     */
    @BindView(R.id.lv_empty)
    EmptyOrErrorView lvEmpty;
    /**
     * Wraps the list and drives both the refresh and the load-more callbacks; its isRefreshing and
     * isLoading flags are checked before every finish call so an idle layout is not finished
     * twice.
     */
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Bundle key under which newInstance stores the parameter bean and initView reads it back.
     */
    public static final String fragmentBundleKey = "fragmentBundleKey";
    /**
     * Request parameters holding the mode (the target type this tab lists) and the paging window;
     * the same object is mutated by every refresh and load-more, and its mode is compared against
     * incoming broadcasts.
     */
    private MyFavoritesParameterBean mMyFavoritesParameterBean;
    /**
     * Set to getActivity() in initView; used as the Glide context and cast to Activity for phone
     * calls, so rows are only bound while the fragment is attached.
     */
    private Context mActivity;
    /**
     * Null until the first non-empty refresh and replaced on each later one; load-more appends
     * only when it exists, and deleteItem does nothing without it.
     */
    Adapter<MyFavoritesBean> adapter;
    private int targetId = 0;
    private String targetType = null;
    /**
     * Like direction for ARTICLE rows, written on each tap just before the request: 0 asks to
     * remove an existing like, 1 asks to add one; the WALLPOST path uses its own local of the same
     * name instead.
     */
    int indexlike = 0;
    //头像缓存刷新
    private long image_time=0;

    /**
     * Stores the parameters in the fragment arguments as a Serializable, so the platform can
     * restore them when it re-creates the fragment; initView reads them back under
     * fragmentBundleKey.
     */
    public static MyFavoritesFragment newInstance(MyFavoritesParameterBean position) {
        MyFavoritesFragment f = new MyFavoritesFragment();
        Bundle b = new Bundle();
        b.putSerializable(fragmentBundleKey, position);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutResId() {
        // Layout that contains the refresh layout, the list and the empty view bound by the fields
        // above.
        return R.layout.my_favorites_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view; init runs straight away so it is ready
        // before initView starts the first refresh.
        presenter = new MyFavoritesActivityViewPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Cached once here; every row binding and click below relies on this reference.
        mActivity = getActivity();

        // The refresh and load-more runnables below call setPagingBean on this bean without a null
        // check, which is why the arguments from newInstance are needed.
        if (getArguments() != null) {
            mMyFavoritesParameterBean = (MyFavoritesParameterBean) getArguments().getSerializable(fragmentBundleKey);
        }
        // Taken once per view creation and passed to ApiConfig.getUserPhoto for WALLPOST avatars,
        // so all rows share one timestamp until the view is built again.
        image_time=System.currentTimeMillis();
        lvEmpty.setMode(2);
        // Starts a pull-to-refresh on open, so the first page loads without any user gesture.
        swipeToLoadLayout.autoRefresh();
        // Lets the layout fire load-more by itself once the user scrolls to the end of the list.
        swipeToLoadLayout.setEnableAutoLoadmore(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-arms load-more, which setLoadMoreDates switches off after an empty
                        // page; without this a list that once reached its end could never page
                        // again after a refresh.
                        swipeToLoadLayout.setLoadmoreFinished(false);
                        // Refresh always asks for the first window: index 0, count 10.
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setIndex(0);
                        pagingBean.setCount(10);
                        mMyFavoritesParameterBean.setPagingBean(pagingBean);
                        // The answer comes back through setRefreshDates on data and
                        // setRefreshResult otherwise; both end the refresh animation.
                        presenter.getNewMyFavoritesRefresh(mMyFavoritesParameterBean);
                    }
                }, 2000);
            }
        });
        //控件加载
        swipeToLoadLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging is offset based: the next index is the number of rows already
                        // held, e.g. 20 rows loaded gives index 20, count 10. With no adapter yet,
                        // the index keeps whatever default PagingBean has.
                        PagingBean pagingBean = new PagingBean();
                        if (adapter != null) {
                            pagingBean.setIndex(adapter.getSize());
                        }
                        pagingBean.setCount(10);
                        mMyFavoritesParameterBean.setPagingBean(pagingBean);
                        // The answer comes back through setLoadMoreDates, which appends rows or
                        // marks the end of the data.
                        presenter.getNewMyFavoritesLoadMore(mMyFavoritesParameterBean);
                    }
                }, 2000);
            }
        });

        // Registered under this class name, the same tag setFavoritesDyNamicsItem gives to a
        // dynamic before opening its detail screen, so that screen can report back here.
        initRefreshBroadcastReceiver(MyFavoritesFragment.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (bundle != null) {
                    // The bundle is expected to carry a MyFavoritesRefreshBean under this key; its
                    // operation, target type and position decide what happens to the list.
                    MyFavoritesRefreshBean mMyFavoritesRefreshBean = (MyFavoritesRefreshBean) bundle
                            .getSerializable("MyFavoritesRefreshBeanKey");
                    // Operation 1 removes a row, and only when the reported target type equals
                    // this tab's mode, so an instance listing another kind of favourite leaves its
                    // list alone. Operation 2 currently changes nothing.
                    if (mMyFavoritesRefreshBean.getOperation() == 1) {
                        if (mMyFavoritesRefreshBean.getTargetType().equals(mMyFavoritesParameterBean.getMode())) {
                            // The position is the one recorded in the refresh bean when the row
                            // was opened from setFavoritesDyNamicsItem.
                            deleteItem(mMyFavoritesRefreshBean.getPosition());
                        }
                    } else if (mMyFavoritesRefreshBean.getOperation() == 2) {
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the single-tap guard that setFavoritesDyNamicsItem clears on a content tap, so a
        // dynamic can be opened again after coming back to this screen.
        onListItemClick = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any spinner still running when the fragment leaves the foreground is stopped and marked
        // unsuccessful, so it does not keep spinning on return.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh(false);
        }
        if (swipeToLoadLayout.isLoading()) {
            swipeToLoadLayout.finishLoadmore(false);
        }
    }

    @Override
    public void setRefreshDates(List<MyFavoritesBean> myFavoritesBeanList) {
        // Only a non-empty page builds an adapter; null and empty lists both fall through to the
        // empty-view branch.
        if (myFavoritesBeanList != null && myFavoritesBeanList.size() > 0) {
            // A fresh adapter is created for each refresh, dropping all earlier rows. Every
            // favourite type shares one item layout, and convert chooses which of its sub-layouts
            // to show.
            adapter = new Adapter<MyFavoritesBean>(mActivity, myFavoritesBeanList, new int[]{R.layout.my_favorites_item_layout}) {
                @Override
                protected void convert(AdapterHelper helper, final MyFavoritesBean item) {
                    if (item.getTargetType().equals("ARTICLE")) {
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.type_tv).setVisibility(View.GONE);
                        helper.getView(R.id.rent_tv).setVisibility(View.GONE);
                        helper.getView(R.id.full_item_likes).setVisibility(View.VISIBLE);
                        helper.getView(R.id.state_tv).setVisibility(View.GONE);
                        helper.getView(R.id.money_tv).setVisibility(View.GONE);
                        helper.getView(R.id.parttime_title_tv).setVisibility(View.GONE);
                        helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                        helper.getView(R.id.mMyDynamics_layout).setVisibility(View.GONE);
                        // For ARTICLE rows the target object is a FullBean; the cast is chosen by
                        // the type string alone.
                        final FullBean articleBean = ((FullBean) item.getTarget());
                        // A valid value of 0 or less shows the invalid marker; the item click
                        // listener uses the same test to refuse to open such an article.
                        if (articleBean.getValid() <= 0) {
                            helper.getView(R.id.valid_tv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.valid_tv).setVisibility(View.INVISIBLE);
                        }
                        // Title line is the category and the title joined with a vertical bar,
                        // e.g. category "News" and title "Fair" give "News | Fair".
                        helper.setText(R.id.title_tv, articleBean.getCategory() + " | " + articleBean.getTitle());
                        final TextView likeTv = (TextView) helper.getView(R.id.full_item_likes);
                        // With at least one like the count is shown, with the pressed icon when
                        // likedTime is non-empty; with zero likes a fixed label and the normal
                        // icon appear instead.
                        if (articleBean.getLikes() > 0) {
                            likeTv.setText(articleBean.getLikes() + "");
                            if (!TextUtils.isEmpty(articleBean.getLikedTime())) {
                                likeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_pressed), null, null, null);
                            } else {
                                likeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                            }
                        } else {
                            likeTv.setText("赞");
                            likeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                        }

                        likeTv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Disabled until the request answers, so repeated taps cannot send
                                // several like requests for the same article.
                                likeTv.setEnabled(false);
                                // A non-empty likedTime means the user already liked it, so the
                                // request asks to remove the like (0); otherwise it asks to add
                                // one (1).
                                if (!TextUtils.isEmpty(articleBean.getLikedTime())) {
                                    indexlike = 0;
                                    showProgressDialog("取消点赞中");
                                } else {
                                    indexlike = 1;
                                    showProgressDialog("点赞中");
                                }
                                // Goes through the presenter with the article id as a string; the
                                // callback below receives a BaseBean object directly.
                                presenter.setLike("ARTICLE", String.valueOf(articleBean.getArticleId()), indexlike, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // Button and dialog are restored first, whatever the
                                        // outcome, so the row never stays locked.
                                        likeTv.setEnabled(true);
                                        dismissProgressDialog();
                                        BaseBean baseBean = (BaseBean) o;
                                        if (baseBean != null) {
                                            if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                int likes;
                                                // The local copy is flipped only after the server
                                                // reports success: 5 likes already liked becomes 4
                                                // with likedTime cleared, 5 not liked becomes 6 with
                                                // the current time in milliseconds as text. The
                                                // adapter then redraws every row.
                                                if (!TextUtils.isEmpty(articleBean.getLikedTime())) {
                                                    likes = articleBean.getLikes() - 1;
                                                    articleBean.setLikedTime("");
                                                } else {
                                                    likes = articleBean.getLikes() + 1;
                                                    articleBean.setLikedTime(System.currentTimeMillis() + "");
                                                }
                                                articleBean.setLikes(likes);
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                // A non-success status shows the server message when
                                                // one is present and otherwise stays silent.
                                                if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                                    toastShow(baseBean.getMessage());
                                                }
                                            }
                                        } else {
                                            // A null response body gets the generic failure toast,
                                            // the same one used for a failed request below.
                                            toastShow("点赞失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        likeTv.setEnabled(true);
                                        dismissProgressDialog();
                                        toastShow("点赞失败");
                                    }
                                });
                            }
                        });

                        ImageView imageView = ((ImageView) helper.getView(R.id.my_favorites_iv));
                        // Article cover from ApiConfig.getFile, cropped to fill and sized 210 by
                        // 160, the same size used by the other types' images.
                        Glide.with(mActivity).load(ApiConfig.getFile(articleBean.getFaceFile(), true)).centerCrop().override(210, 160).into(imageView);
                    } else if (item.getTargetType().equals("HOUSE_LEASE")) {
                        // For HOUSE_LEASE rows the target is a SeeRentionBaseHouseBean, which
                        // wraps the house details in getHouse.
                        final SeeRentionBaseHouseBean seeRentionBaseHouseBean = (SeeRentionBaseHouseBean) item
                                .getTarget();
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.partTime_layout).setVisibility(View.GONE);
                        helper.getView(R.id.type_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rent_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.full_item_likes).setVisibility(View.GONE);
                        helper.getView(R.id.valid_tv).setVisibility(View.GONE);
                        helper.getView(R.id.money_tv).setVisibility(View.GONE);
                        helper.getView(R.id.parttime_title_tv).setVisibility(View.GONE);
                        helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                        helper.setText(R.id.title_tv, seeRentionBaseHouseBean.getTitle());
                        helper.getView(R.id.mMyDynamics_layout).setVisibility(View.GONE);
                        // A state below 2 shows the state marker; the item click opens the house
                        // only when the state is 2 or more, so marked rows cannot be opened.
                        if (seeRentionBaseHouseBean.getState() < 2) {
                            helper.getView(R.id.state_tv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.state_tv).setVisibility(View.INVISIBLE);
                        }
                        // Layout and rent come from the nested house object; when it is missing,
                        // type_tv and rent_tv keep whatever the reused view showed before.
                        if (seeRentionBaseHouseBean.getHouse() != null) {
                            SeeRentionHouseBean seeRentionHouseBean = seeRentionBaseHouseBean.getHouse();
                            if (seeRentionHouseBean != null) {
                                if (!TextUtils.isEmpty(seeRentionHouseBean.getLayout())) {
                                    helper.setText(R.id.type_tv, seeRentionHouseBean.getLayout());
                                }
                                // A positive rent is shown with a per-month suffix from resources,
                                // e.g. 2500 plus the suffix; zero or less shows a fixed text in
                                // its place.
                                if (seeRentionHouseBean.getRent() > 0) {
                                    helper.setText(R.id.rent_tv, (seeRentionHouseBean.getRent() + mActivity.getResources().getString(R.string.yuan_yue)));
                                } else {
                                    helper.setText(R.id.rent_tv, "面议");
                                }
                            }
                        }

                        ImageView imageView = ((ImageView) helper.getView(R.id.my_favorites_iv));
                        // House thumbnail with the small house drawable as both placeholder and
                        // error image.
                        Glide.with(mActivity).load(ApiConfig.getFile(seeRentionBaseHouseBean.getThumbnail(), true)).placeholder(R.drawable.see_renting_small_default).error(R.drawable.see_renting_small_default).centerCrop().override(210, 160).into(imageView);
                    } else if (item.getTargetType().equals("SHOP")) {
                        // For SHOP rows the target is a ShopBean, drawn into shop_layout while the
                        // other sub-layouts are hidden.
                        final ShopBean shopBean = (ShopBean) item.getTarget();
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.shop_layout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.partTime_layout).setVisibility(View.GONE);
                        helper.getView(R.id.money_tv).setVisibility(View.GONE);
                        helper.getView(R.id.parttime_title_tv).setVisibility(View.GONE);
                        helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                        helper.getView(R.id.mMyDynamics_layout).setVisibility(View.GONE);
                        AutoFrameLayout view = (AutoFrameLayout) helper.getView(R.id.shop_list_item_layout);
                        final ImageView shopListItemIv = (ImageView) helper.getView(R.id.shop_list_item_iv);
                        TextView shopListItemSleeping = (TextView) helper.getView(R.id.shop_list_item_sleeping);
                        TextView shopListItemTitle = (TextView) helper.getView(R.id.shop_list_item_title);
                        final ImageView shopListItemCall = (ImageView) helper.getView(R.id.shop_list_item_call);
                        TextView shopListItemMainBusiness = (TextView) helper.getView(R.id.shop_list_item_main_business);
                        TextView shopListItemBusinessTime = (TextView) helper.getView(R.id.shop_list_item_business_time);
                        ImageView shopListItemLocation = (ImageView) helper.getView(R.id.shop_list_item_location);
                        final TextView shopListItemDistance = (TextView) helper.getView(R.id.shop_list_item_distance);
                        ImageButton shop_f_ibtn = (ImageButton) helper.getView(R.id.shop_f_ibtn);
                        // The shop favourite button is always hidden in this list.
                        shop_f_ibtn.setVisibility(View.INVISIBLE);
                        TextView shop_list_item_discount_tv = (TextView) helper.getView(R.id.shop_list_item_discount_tv);
                        TextView shop_list_item_popularity_tv = (TextView) helper.getView(R.id.shop_list_item_popularity_tv);
                        TextView shop_list_item_community_tv = (TextView) helper.getView(R.id.shop_list_item_community_tv);
                        TextView shop_list_item_wareCount_tv = (TextView) helper.getView(R.id.shop_list_item_wareCount_tv);

                        // Three optional tags: discount when hasDiscount is positive, popularity
                        // when settopTime is positive, and a goods count label when wareCount is
                        // positive.
                        if (shopBean.getHasDiscount() > 0) {
                            shop_list_item_discount_tv.setVisibility(View.VISIBLE);
                        } else {
                            shop_list_item_discount_tv.setVisibility(View.GONE);
                        }
                        if (shopBean.getSettopTime() > 0) {
                            shop_list_item_popularity_tv.setVisibility(View.VISIBLE);
                        } else {
                            shop_list_item_popularity_tv.setVisibility(View.GONE);
                        }
                        if (shopBean.getWareCount() > 0) {
                            shop_list_item_wareCount_tv.setVisibility(View.VISIBLE);
                            shop_list_item_wareCount_tv.setText(shopBean.getWareCount() + "个商品");
                        } else {
                            shop_list_item_wareCount_tv.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(shopBean.getThumbnail())) {
                            // Thumbnail load with the default drawable as placeholder and error
                            // image; the opening-hours code below may load the image again, plain
                            // or blurred.
                            Glide.with(mActivity).load(shopBean.getThumbnail()).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).centerCrop().override(210, 160).into(shopListItemIv);
                        } else {
                            Glide.with(mActivity).load(shopBean.getThumbnail()).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).centerCrop().override(210, 160).into(shopListItemIv);
                        }
                        // Name and sub-type texts; an empty sub-type clears the text so a reused
                        // view does not show another shop's line.
                        if (!TextUtils.isEmpty(shopBean.getName())) {
                            shopListItemTitle.setText(shopBean.getName());//店铺名字
                        }
                        if (!TextUtils.isEmpty(shopBean.getSubType())) {
                            shopListItemMainBusiness.setText(shopBean.getSubType());//简介
                        } else {
                            shopListItemMainBusiness.setText("");//简介
                        }

                        // The community label is shown only when the shop has a community with a
                        // non-empty name.
                        CommunityBean communityBean = shopBean.getCommunity();
                        if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())) {
                            shop_list_item_community_tv.setVisibility(View.VISIBLE);
                            shop_list_item_community_tv.setText(communityBean.getName());
                        } else {
                            shop_list_item_community_tv.setVisibility(View.GONE);
                        }

                        // With a known device location the distance text holds the straight-line
                        // distance to the shop, computed from the shop's latitude and longitude
                        // strings.
                        GeoBean geoBean = CommunityApplication.getInstance().getGeoLocation();
                        if (geoBean != null) {
                            LatLng LatLng1 = new LatLng(CommunityApplication.getInstance().getGeoLocation().getLatitude(),
                                    CommunityApplication.getInstance().getGeoLocation().getLongitude());
                            LatLng LatLn2 = new LatLng(Double.parseDouble(shopBean.getLatitude()), Double.parseDouble(shopBean.getLongitude()));
                            float distance = AMapUtils.calculateLineDistance(LatLng1, LatLn2);
                            // Below 1000 m the text is whole metres, e.g. 742.6 becomes "742m";
                            // from 1000 m it is kilometres through decimalFormat, e.g. 2350 m
                            // gives 2.35 before formatting and then the "km" suffix.
                            if (distance >= 1000) {
                                float intdistance = distance / 1000;
                                shopListItemDistance.setText(decimalFormat.format(intdistance) + "km");
                            } else {
                                int intdistance = (int) distance;
                                shopListItemDistance.setText(intdistance + "m");
                            }
                            shop_list_item_community_tv.setVisibility(communityBean != null && !TextUtils.isEmpty(communityBean.getName()) ? View.VISIBLE : View.GONE);
                        } else if (!TextUtils.isEmpty(shopBean.getAddress())) {
                            shopListItemDistance.setText(shopBean.getAddress());//地址
                            shop_list_item_community_tv.setVisibility(View.GONE);
                        } else {
                            shop_list_item_community_tv.setVisibility(communityBean != null && !TextUtils.isEmpty(communityBean.getName()) ? View.VISIBLE : View.GONE);
                        }

                        // Opening hours: open, close and current times are turned into minutes
                        // since midnight and compared to decide whether the shop is open now.
                        String stratTime = "";
                        String endTime = "";
                        String openat = "";
                        String closeAt = "";
                        // These start as two-element arrays of nulls; when a time is missing, the
                        // TextUtils.isEmpty checks below treat the nulls as empty and leave the
                        // hour and minute at 0.
                        String[] openatArray = new String[2];
                        String[] closeAtArrat = new String[2];
                        String nowTime;
                        int nowH = 0;
                        int nowM = 0;
                        int stratHour = 0;
                        int endHour = 0;
                        int stratMinute = 0;
                        int endMinute = 0;
                        int s;//起服务时间，按分钟计
                        int e;//终服务时间，按分钟计
                        int t;//当前时间，按分钟计
                        try {
                            if (!TextUtils.isEmpty(shopBean.getOpenAt())) {
                                openat = shopBean.getOpenAt();
                                // Only the first two parts are kept for display, e.g. "08:30:00"
                                // becomes "08:30".
                                openatArray = openat.split(":");
                                stratTime = openatArray[0] + ":" + openatArray[1];
                            }
                            if (!TextUtils.isEmpty(shopBean.getCloseAt())) {
                                closeAt = shopBean.getCloseAt();
                                closeAtArrat = closeAt.split(":");
                                // Close hours past 24 are wrapped for display only, e.g. "26:00"
                                // shows as "2:00". A value of exactly 24 is left as is.
                                int hour = Integer.parseInt(closeAtArrat[0]);
                                if (hour > 24) {
                                    hour = hour % 24;
                                }
                                endTime = hour + ":" + closeAtArrat[1];
                            }
                            // The current time string is split on colons in the same way, the
                            // first two parts taken as hour and minute.
                            nowTime = RentDateUtils.getTime();
                            String[] nowTimeArray = nowTime.split(":");
                            if (!TextUtils.isEmpty(nowTimeArray[0])) {
                                nowH = Integer.parseInt(nowTimeArray[0]);
                            }
                            if (!TextUtils.isEmpty(nowTimeArray[1])) {
                                nowM = Integer.parseInt(nowTimeArray[1]);
                            }
                            if (!TextUtils.isEmpty(openatArray[0])) {
                                stratHour = Integer.parseInt(openatArray[0]);
                            }
                            if (!TextUtils.isEmpty(closeAtArrat[0])) {
                                // The end minute uses the raw close hour, not the wrapped one, so
                                // "26:00" counts as 1560 minutes and a shop closing after midnight
                                // reads as open from its opening time to the end of the day.
                                endHour = Integer.parseInt(closeAtArrat[0]);
                            }
                            if (!TextUtils.isEmpty(openatArray[1])) {
                                stratMinute = Integer.parseInt(openatArray[1]);
                            }
                            if (!TextUtils.isEmpty(closeAtArrat[1])) {
                                endMinute = Integer.parseInt(closeAtArrat[1]);
                            }
                            // Example: open 09:30 gives s = 570, close 21:00 gives e = 1260, now
                            // 22:15 gives t = 1335, which is outside the range, so the shop is
                            // shown as closed.
                            s = stratHour * 60 + stratMinute;
                            e = endHour * 60 + endMinute;
                            t = nowH * 60 + nowM;
                            // Both ends are inclusive: inside the range the closed marker is
                            // hidden and the plain image loads; a non-empty thumbnail also becomes
                            // tappable to open the photo viewer.
                            if (t >= s && t <= e) {
                                shopListItemSleeping.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(shopBean.getThumbnail())) {
                                    Glide.with(mActivity).load(shopBean.getThumbnail()).placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding).centerCrop().override(210, 160).into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ViewPhotosActivity.toViewPhotosActivity(mActivity, shopBean.getThumbnail(), true, false);
                                        }
                                    });
                                } else {
                                    Glide.with(mActivity).load(shopBean.getThumbnail()).placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding).centerCrop().override(210, 160)
                                            .into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(null);
                                }
                            } else {
                                // Outside the range the closed marker is shown and the thumbnail
                                // is blurred (radius 5, sampling 4) with a 1000 ms cross-fade.
                                shopListItemSleeping.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(shopBean.getThumbnail())) {
                                    Glide.with(mActivity).load(shopBean.getThumbnail()).placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding).crossFade(1000).override(210, 160)
                                            .bitmapTransform(new BlurTransformation(context, 5, 4)).into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ViewPhotosActivity.toViewPhotosActivity(mActivity, shopBean.getThumbnail(), true, false);
                                        }
                                    });
                                } else {
                                    Glide.with(mActivity).load(shopBean.getThumbnail()).placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding).centerCrop().override(210, 160)
                                            .into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(null);
                                }
                            }

                            // The hours label is set only when both display strings were built.
                            if (!TextUtils.isEmpty(stratTime) && !TextUtils.isEmpty(endTime)) {
                                shopListItemBusinessTime.setText(stratTime + "-" + endTime);//营业时间
                                shopListItemBusinessTime.setVisibility(View.VISIBLE);
                            }
                            // This check runs after the range test and overrides it: a missing
                            // open or close time hides the closed marker, blanks the hours label
                            // and reloads the plain image. With no open time s is 0, so at 20:00
                            // before an 18:00 close the range test says closed, and this block
                            // clears that again.
                            if (TextUtils.isEmpty(shopBean.getCloseAt()) || TextUtils.isEmpty(shopBean.getOpenAt())) {
                                shopListItemSleeping.setVisibility(View.GONE);
                                shopListItemBusinessTime.setVisibility(View.INVISIBLE);//营业时间
                                if (!TextUtils.isEmpty(shopBean.getThumbnail())) {
                                    Glide.with(mActivity).load(shopBean.getThumbnail()).placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding).centerCrop().override(210, 160).into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ViewPhotosActivity.toViewPhotosActivity(mActivity, shopBean.getThumbnail(), true, false);
                                        }
                                    });
                                } else {
                                    Glide.with(mActivity).load(shopBean.getThumbnail()).placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding).centerCrop().override(210, 160)
                                            .into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(null);
                                }
                            } else {
                                shopListItemBusinessTime.setVisibility(View.VISIBLE);
                            }

                        } catch (NumberFormatException e2) {
                            // A number that cannot be parsed is only logged; binding goes on with
                            // whatever visibility the try block had set so far.
                            e2.printStackTrace();
                        }
                        // The location icon and the distance text both open the address screen,
                        // and only when the shop has an address.
                        shopListItemLocation.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(shopBean.getAddress())) {
                                    ContractLocationAddressActivity.toContractLocationAddressActivity(mActivity,
                                            shopBean.getAddress());
                                }
                            }
                        });
                        shopListItemDistance.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(shopBean.getAddress())) {
                                    ContractLocationAddressActivity.toContractLocationAddressActivity(mActivity,
                                            shopBean.getAddress());
                                }
                            }
                        });

                        // The call button shows only when a phone number exists; the click handler
                        // checks again and needs mActivity to be an Activity.
                        if (!TextUtils.isEmpty(shopBean.getPhone())) {
                            shopListItemCall.setVisibility(View.VISIBLE);
                        } else {
                            shopListItemCall.setVisibility(View.INVISIBLE);
                        }
                        shopListItemCall.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(shopBean.getPhone())) {
                                    AppRentUtils.callPhone((Activity) mActivity, shopBean.getPhone());
                                }
                            }
                        });
                    } else if (item.getTargetType().equals("PARTTIME")) {
                        // PARTTIME rows use partTime_layout with their own title, pay and address
                        // views.
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.partTime_layout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.money_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.parttime_title_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.address_text_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.mMyDynamics_layout).setVisibility(View.GONE);
                        PartTimeDetailsBean mPartTimeDetailsBean = (PartTimeDetailsBean) item.getTarget();
                        ImageView imageView = ((ImageView) helper.getView(R.id.partTime_user_photo_iv));
                        if (mPartTimeDetailsBean.getPublisher() != null) {
                            // Publisher avatar, cropped to a circle at 80 by 80, loaded only when
                            // a publisher is present.
                            Glide.with(mActivity).load(ApiConfig.getUserPhoto(mPartTimeDetailsBean.getPublisher().getUid())).placeholder(R.drawable.user_photo_default)
                                    .override(80,80).error(R.drawable.user_photo_default).bitmapTransform(new CropCircleTransformation(mActivity)).into(imageView);
                        }
                        TextView textView = (TextView) helper.getView(R.id.parttime_title_tv);
                        if (!TextUtils.isEmpty(mPartTimeDetailsBean.getTitle())) {
                            textView.setText(mPartTimeDetailsBean.getTitle());
                        }
                        // A publisher with hasShop above 0 gets the certified icon at the end of
                        // the title; otherwise the icons are cleared, so a reused view keeps none.
                        if (mPartTimeDetailsBean.getPublisher() != null) {
                            if (mPartTimeDetailsBean.getPublisher().getHasShop() > 0) {
                                textView.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.renzhen), null);
                            } else {
                                textView.setCompoundDrawables(null, null, null, null);
                            }
                        } else {
                            textView.setCompoundDrawables(null, null, null, null);
                        }
                        // The time shown is the favourite's own createTime, formatted by
                        // RentDateUtils.formatHHmmTime.
                        helper.setText(R.id.time_tv, RentDateUtils.formatHHmmTime(item.getCreateTime()));
                        // Pay is the cost through decimalFormat followed by a currency suffix.
                        helper.setText(R.id.money_tv, decimalFormat.format(mPartTimeDetailsBean.getCost()) + "元");
                        // The address line is hidden when the city is empty and no distance can be
                        // computed. Otherwise it is the district plus a space and the distance,
                        // e.g. district "A" and "1.2km" give "A 1.2km"; with no district it starts
                        // with a space, and if both parts are empty it is hidden.
                        if (TextUtils.isEmpty(mPartTimeDetailsBean.getCity()) && TextUtils.isEmpty(AppRentUtils.getDistance(mPartTimeDetailsBean.getLatitude(), mPartTimeDetailsBean.getLongitude()))) {
                            helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                        } else {
                            String address = "";
                            if (!TextUtils.isEmpty(mPartTimeDetailsBean.getDistrict())) {
                                address = mPartTimeDetailsBean.getDistrict();
                            }
                            if (!TextUtils.isEmpty(AppRentUtils.getDistance(mPartTimeDetailsBean.getLatitude(), mPartTimeDetailsBean.getLongitude()))) {
                                address = address + " " + AppRentUtils.getDistance(mPartTimeDetailsBean.getLatitude(), mPartTimeDetailsBean.getLongitude());
                            }
                            if(!TextUtils.isEmpty(address)){
                                helper.getView(R.id.address_text_tv).setVisibility(View.VISIBLE);
                                helper.setText(R.id.address_text_tv, address);
                            }else{
                                helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                            }
                        }

                    } else if (item.getTargetType().equals("WALLPOST")) {
                        // WALLPOST rows show only the dynamics sub-layout;
                        // setFavoritesDyNamicsItem fills it and wires its own clicks.
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.partTime_layout).setVisibility(View.GONE);
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.type_tv).setVisibility(View.GONE);
                        helper.getView(R.id.rent_tv).setVisibility(View.GONE);
                        helper.getView(R.id.full_item_likes).setVisibility(View.GONE);
                        helper.getView(R.id.mMyDynamics_layout).setVisibility(View.VISIBLE);
                        setFavoritesDyNamicsItem(helper, item);
                    } else {
                        // Any other type hides the sub-layouts, so a reused view does not show
                        // stale content for a row this list cannot draw.
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.partTime_layout).setVisibility(View.GONE);
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.type_tv).setVisibility(View.GONE);
                        helper.getView(R.id.rent_tv).setVisibility(View.GONE);
                        helper.getView(R.id.full_item_likes).setVisibility(View.GONE);
                        helper.getView(R.id.mMyDynamics_layout).setVisibility(View.GONE);
                    }
                }
            };
            // Each refresh sets the new adapter and a new click listener on the list.
            swipeTarget.setAdapter(adapter);
            swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row is read back from the list's adapter. WALLPOST has no branch here
                    // because its content view handles taps itself.
                    MyFavoritesBean myFavoritesBean = (MyFavoritesBean) parent.getAdapter().getItem(position);
                    if (myFavoritesBean.getTargetType().equals("ARTICLE")) {
                        FullBean fullBean = (FullBean) myFavoritesBean.getTarget();
                        // Articles open only when valid is positive, the same rule behind the
                        // invalid marker; the row position and a fixed code go with the request.
                        if (fullBean.getValid() > 0) {
                            HomeContentWebView.toHomeContentWebView(getContext(), fullBean.getArticleId(), position, 8888);
                        }
                    } else if (myFavoritesBean.getTargetType().equals("HOUSE_LEASE")) {
                        SeeRentionBaseHouseBean seeRentionBaseHouseBean = (SeeRentionBaseHouseBean) myFavoritesBean
                                .getTarget();
                        // Houses open only from state 2 upward, matching the marker shown for
                        // states below 2; the house id comes from the nested house object.
                        if (seeRentionBaseHouseBean.getState() >= 2) {
                            SeeRentionHouseBean seeRentionHouseBean = seeRentionBaseHouseBean.getHouse();
                            SeeRentingHouseDetailsActivity.toSeeRentingHouseDetailsActivity(getContext(),
                                    seeRentionHouseBean.getHouseId(), position);
                        }
                    } else if (myFavoritesBean.getTargetType().equals("PARTTIME")) {
                        PartTimeDetailsBean seeRentionBaseHouseBean = (PartTimeDetailsBean) myFavoritesBean
                                .getTarget();
                        // Part-time jobs and shops open only with a non-null target and a positive
                        // id.
                        if (seeRentionBaseHouseBean != null && seeRentionBaseHouseBean.getParttimeId() > 0) {
                            PartTimeDetailsActivity.toPartTimeDetailsActivity(getContext(), seeRentionBaseHouseBean.getParttimeId(), position, 2899);
                        }
                    } else if (myFavoritesBean.getTargetType().equals("SHOP")) {
                        ShopBean shopBean = (ShopBean) myFavoritesBean.getTarget();
                        if (shopBean != null && shopBean.getShopId() > 0) {
                            // The shop screen gets the shop id and the row position as extras
                            // under the keys shown.
                            Intent intent = new Intent(getContext(), MerchantDetails_activity.class);
                            intent.putExtra("shopId", shopBean.getShopId());
                            intent.putExtra("POSKey", position);
                            startActivity(intent);
                        }
                    }
                }
            });
            // Rows arrived, so the empty view goes away.
            lvEmpty.setVisibility(View.GONE);
        } else {
            if (adapter != null) {
                // An empty refresh clears the rows of the existing adapter but keeps it, so a
                // later load-more can still append into it.
                adapter.clear();
            }
            lvEmpty.setVisibility(View.VISIBLE);
        }
        // Data delivery ends the refresh animation here; setRefreshResult does the same when a
        // request ends without data.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }


    /***
     * 动态
     * @param helper
     * @param mMyFavoritesBean
     */
    private void setFavoritesDyNamicsItem(final AdapterHelper helper, final MyFavoritesBean
            mMyFavoritesBean) {
        // The target of a WALLPOST favourite is a DynamicsBean; every view below is bound from it.
        final DynamicsBean item = (DynamicsBean) mMyFavoritesBean.getTarget();
        AutoLinearLayout itemContentView = (AutoLinearLayout) helper.getView(R.id.content_layout_view);
        itemContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onListItemClick works as a one-shot guard: the first tap clears it and onResume
                // sets it again, so quick repeated taps start the detail screen only once.
                if (onListItemClick) {
                    onListItemClick = false;
                    helper.getItemView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The dynamic carries its row position and this class name as a
                            // refresh tag, and the refresh bean records the same position and this
                            // tab's mode; the broadcast receiver in initView later compares these
                            // to decide whether to remove the row.
                            item.setTagItemPosition(helper.getPosition());
                            item.setTagRefresh(MyFavoritesFragment.class.getName());
                            MyFavoritesRefreshBean itemMyFavoritesRefreshBean = new MyFavoritesRefreshBean();
                            itemMyFavoritesRefreshBean.setPosition(helper.getPosition());
                            itemMyFavoritesRefreshBean.setTargetType(mMyFavoritesParameterBean.getMode());
                            item.setmMyFavoritesRefreshBean(itemMyFavoritesRefreshBean);
                            // Launched 300 ms after the tap, inside the delayed runnable.
                            DynamicsDetailsActivity.toDynamicsDetailsActivity(getContext(), item);
                        }
                    }, 300);
                }
            }
        });

        LifeiItemHeadView lifeiItemHeadView = (LifeiItemHeadView) helper.getView(R.id
                .mLifeiItemHeadView);
        // A positive headYear shows a year header above the row.
        if (item.getHeadYear() > 0) {
            lifeiItemHeadView.setVisibility(View.VISIBLE);
            lifeiItemHeadView.getLifeiItemHeadTv().setText(item.getHeadYear() + "年");
        } else {
            lifeiItemHeadView.setVisibility(View.GONE);
        }
        UserBean loginUser = CommunityApplication.getInstance().getmUserBean();
        if (loginUser != null) {
            // The delete icon shows only when the logged-in user's uid equals the poster's uid,
            // and stays hidden when nobody is logged in.
            helper.getView(R.id.lifei_item_delete_iv).setVisibility(loginUser.getUid() == item.getUid() ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.lifei_item_delete_iv).setVisibility(View.GONE);
        }
        //动态评论数量
        if (item.getCommentCount() > 0) {
            // A positive comment count is shown through BaseUtils.getNumOver9999ToW; zero shows a
            // fixed label.
            helper.setText(R.id.lifei_comment_tv, BaseUtils.getNumOver9999ToW(item.getCommentCount()));
        } else {
            helper.setText(R.id.lifei_comment_tv, "评论");
        }
        ImageView userHeadImageIv = (ImageView) helper.getView(R.id.user_photo_iv);
        // The poster's avatar URL includes image_time, so every row built from the same view uses
        // one timestamp.
        Glide.with(getContext()).load(ApiConfig.getUserPhoto(item.getUid(), image_time))
                .error(R.drawable.user_photo_default).centerCrop().crossFade().bitmapTransform(new CropCircleTransformation
                (getContext())).into(userHeadImageIv);
        TextView browsingAmountTv = (TextView) helper.getView(R.id.browsing_amount_tv);
        // View count, formatted the same way as the comment count, followed by a fixed suffix.
        browsingAmountTv.setText(BaseUtils.getNumOver9999ToW(item.getViewCount()) + "人看过");
        UserBean itemUser = item.getUser();
        // The nickname is set only when present, so a reused view can keep an earlier name when
        // this one is missing.
        if (itemUser != null && !TextUtils.isEmpty(itemUser.getNickname())) {
            helper.setText(R.id.user_name_tv, itemUser.getNickname());
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.lifei_content_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.lifei_content_tv, item.getContent());
        } else {
            helper.getView(R.id.lifei_content_tv).setVisibility(View.GONE);
        }

        LifeiCrcleImageViewWidget mLifeiCrcleImageViewWidget = (LifeiCrcleImageViewWidget) helper.getView(R.id
                .mLifeiCrcleImageViewWidget);
        // Attachments are one comma-separated string, e.g. "a.jpg,b.jpg" gives two entries and
        // "a.jpg" gives one; an empty string hides the image grid.
        if (!TextUtils.isEmpty(item.getAttachments())) {
            mLifeiCrcleImageViewWidget.setVisibility(View.VISIBLE);
            String mAttachmentsitem = item.getAttachments();
            List<String> srcString = new ArrayList<String>();
            if (mAttachmentsitem.indexOf(",") >= 0) {
                String[] s = mAttachmentsitem.split(",");
                srcString.addAll(Arrays.asList(s));
            } else {
                srcString.add(mAttachmentsitem);
            }
            mLifeiCrcleImageViewWidget.setData(srcString);
        } else {
            mLifeiCrcleImageViewWidget.setVisibility(View.GONE);
        }

        LifeiCrcleUrlView mLifeiCrcleUrlView = (LifeiCrcleUrlView) helper.getView(R.id
                .mLifeiCrcleUrlView);
        // 112 dp in pixels, truncated: density 3.0 gives 336 px; the same value is asked for as
        // width and height of the link thumbnail.
        int width = (int) (112 * (getContext().getResources().getDisplayMetrics().density));//112dp
        // A link card appears only when the post has a source URL; its thumbnail and title are
        // filled when present.
        if (!TextUtils.isEmpty(item.getSourceUrl())) {
            mLifeiCrcleUrlView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getSourceThumbnail())) {
                Glide.with(mActivity.getApplicationContext())
                        .load(ApiConfig.getFile(item.getSourceThumbnail(), true, width, width))
                        .centerCrop().crossFade().into(mLifeiCrcleUrlView.getmUrlIv());
            }
            if (!TextUtils.isEmpty(item.getSourceTitle())) {
                mLifeiCrcleUrlView.getmUrlTv().setText(item.getSourceTitle());
            }
        } else {
            mLifeiCrcleUrlView.setVisibility(View.GONE);
        }

        final TextView likesTextView = (TextView) helper.getView(R.id.lifei_like_tv);
        // Re-enabled on every bind because a reused view may still be disabled from a like request
        // on another row.
        likesTextView.setEnabled(true);
        if (item.getLikedCount() > 0) {
            likesTextView.setText(BaseUtils.getNumOver9999ToW(item.getLikedCount()));
            if (item.getLikedTime() > 0) {
                likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_pressed), null, null, null);
            } else {
                likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal)
                        , null, null, null);
            }
        } else {
            likesTextView.setText("赞");
            likesTextView.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal)
                    , null, null, null);
        }
        likesTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                likesTextView.setEnabled(false);
                // Logs the item as JSON and its adapter position before the like request.
                KLog.d("item", "item--->" + JSON.toJSONString(item) + "helper.getPosition()"
                        + "--->" + helper
                        .getPosition());
                KLog.d("item", "item---" + "helper.getPosition()" + "--->" + helper
                        .getPosition());
                final int indexlike;
                // likedTime above 0 means the user already liked the post, so the request removes
                // the like (0); otherwise it adds one (1).
                if (item.getLikedTime() > 0) {
                    indexlike = 0;
                } else {
                    indexlike = 1;
                }
                // This request goes through HomeFragementModeImpl, not the presenter, and the
                // response is parsed from object.toString() as JSON into a BaseBean.
                new HomeFragementModeImpl().setLike("WALLPOST", String.valueOf(item
                        .getWallpostId()), indexlike, new CallBackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        // Re-enabled as soon as any answer arrives; a non-success status leaves
                        // the count unchanged.
                        likesTextView.setEnabled(true);
                        BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                        if (baseBean != null) {
                            if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                // The count is changed on the tapped item itself, and which way
                                // it moves depends on that same item's likedTime; its favourite
                                // row is then redrawn wherever it now sits in the list.
                                DynamicsBean fullBean = item;
                                int likes;
                                if (item.getLikedTime() > 0) {
                                    likes = fullBean.getLikedCount() - 1;
                                    fullBean.setLikedTime(0);
                                } else {
                                    likes = fullBean.getLikedCount() + 1;
                                    // Here likedTime is stored in seconds, unlike the millisecond
                                    // text used for articles. Example: 12 likes not yet liked
                                    // becomes 13 with likedTime set to the current time in
                                    // seconds.
                                    fullBean.setLikedTime(System.currentTimeMillis() / 1000);
                                }
                                fullBean.setLikedCount(likes);
                                // indexOf finds the row's current position; if the favourite has
                                // meanwhile been removed it returns -1, which is outside any
                                // visible range, so nothing is redrawn.
                                updateItem(adapter.getAll().indexOf(mMyFavoritesBean));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed request only re-enables the button; the count and icon stay as
                        // they were.
                        likesTextView.setEnabled(true);
                    }
                });
            }
        });
        TextView lifei_time_tv = (TextView) helper.getView(R.id.lifei_time_tv);
        // The creation time is formatted into the time view by AppRentUtils.setDynamicsDetails.
        AppRentUtils.setDynamicsDetails(item.getCreateTime(), lifei_time_tv);
        helper.getView(R.id.lifei_item_delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting asks for confirmation first; only the positive button sends the
                // request.
                AlertDialogAppShow.show(getContext(), MyFavoritesFragment.this.getString(R
                        .string.hint), "删除此条动态吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The icon stays disabled while the delete request runs, so the post
                        // cannot be deleted twice at once.
                        helper.getView(R.id.lifei_item_delete_iv).setEnabled(false);
                        DynamicsParameterBean mParameterBean = new DynamicsParameterBean();
                        mParameterBean.setWallpostId(item.getWallpostId());
                        new PublishingDynamicsModeImpl().deleteDynamics(mParameterBean, new CallBackListener() {
                            @Override
                            public void onSuccess(Object object) {
                                helper.getView(R.id.lifei_item_delete_iv).setEnabled(true);
                                BaseBean baseBean = JSON.parseObject(object.toString(),
                                        BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                        // Removed by object rather than position, so the right row
                                        // goes even if the list shifted during the request.
                                        adapter.remove(mMyFavoritesBean);
                                    }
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
        // The link card opens the source URL through AppRentUtils.openUrlComm when one is set.
        mLifeiCrcleUrlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getSourceUrl())) {
                    AppRentUtils.openUrlComm(getContext(), item.getSourceUrl());
                }
            }
        });
        // Given an empty handler, so a tap on the comment count does nothing.
        helper.getView(R.id.lifei_comment_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Redraws one row without rebuilding the list: with first visible 4, last visible 9 and
     * position 6, child 2 is rebound through adapter.getView using the existing view as its
     * convertView. Rows off screen are skipped and are bound again when scrolled into view.
     */
    private void updateItem(int position) {
        //得到第一个可显示控件的位置，
        int visiblePosition = swipeTarget.getFirstVisiblePosition();

        int lastVisiblePosition = swipeTarget.getLastVisiblePosition();
        //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
        if (position >= visiblePosition && position <= lastVisiblePosition) {
            //获取指定位置view对象
            View view = swipeTarget.getChildAt(position - visiblePosition);
            adapter.getView(position, view, swipeTarget);
        }
    }

    //移除 item
    public void deleteItem(int pos) {
        // Removes by index as reported in the broadcast; does nothing before the first non-empty
        // refresh has created an adapter.
        if (adapter != null) {
            adapter.removeAt(pos);
        }
    }

    @Override
    public void setLoadMoreDates(List<MyFavoritesBean> myFavoritesBeanList) {
        // A non-empty page is appended to the current rows and the load animation ends. Without an
        // adapter, which happens when the first refresh was empty, the page is dropped.
        if (myFavoritesBeanList != null && myFavoritesBeanList.size() > 0) {
            if (adapter != null) {
                adapter.addAll(myFavoritesBeanList);
            }
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
            }
        } else {
            // An empty page ends loading and disables further load-more; the refresh runnable
            // turns it back on.
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
                swipeToLoadLayout.setLoadmoreFinished(true);
            }
        }
    }

    @Override
    public void setRefreshResult(int code, String msg) {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    @Override
    public void setLoadMoreResult(int code, String msg) {
        if (swipeToLoadLayout.isLoading()) {
            swipeToLoadLayout.finishLoadmore();
        }
    }
}
