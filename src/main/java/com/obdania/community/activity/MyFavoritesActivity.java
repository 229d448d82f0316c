/*
 * Shows a paged list of favorites (articles, house leases, shops and part-time jobs) in a
 * pull-to-refresh ListView. Pages of 10 are requested from MyFavoritesActivityViewPresenter and
 * come back through setRefreshDates, setLoadMoreDates, setRefreshResult and setLoadMoreResult. A
 * refresh builds a new adapter over the returned list. Load-more appends to that same adapter and
 * uses its current size as the next start index. Each row is drawn according to its target type
 * string, and rows can toggle an article like, open a details screen, or be removed from favorites
 * after a long press. A details screen can also report back with a row position to drop.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.View.activity.MerchantDetails_activity;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IMyFavoritesActivityView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.mode.beans.MyFavoritesBean;
import com.obdania.community.mode.beans.PartTimeDetailsBean;
import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;
import com.obdania.community.mode.beans.SeeRentionHouseBean;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.presenter.MyFavoritesActivityViewPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

/**
 * 我的页面 收藏列表页面
 */

public class MyFavoritesActivity extends ToolbarBaseActivity<MyFavoritesActivityViewPresenter>
        implements IMyFavoritesActivityView {
    /**
     * Views injected by Butter Knife from the matching ids in the layout, so they can only be used
     * once binding has happened.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    /**
     * The ListView that holds the favorite rows. Its adapter and its click and long-click
     * listeners are all replaced on every non-empty refresh.
     */
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    /**
     * Wraps the ListView and drives both gestures: pulling down triggers the refresh listener and
     * reaching the bottom triggers the load-more listener.
     */
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Shown instead of the list when a refresh returns no rows and hidden again when rows arrive.
     */
    @BindView(R.id.lv_empty)
    EmptyOrErrorView lvEmpty;
    /**
     * Stays null until the first non-empty refresh and is replaced by a fresh instance on each
     * later one. Load-more, deletion and onActivityResult all work on whichever instance is
     * current, and each of them checks it for null first.
     */
    Adapter<MyFavoritesBean> adapter;

    /**
     * Starts this screen with a plain Intent and adds no task flags. The Context should therefore
     * be an Activity, because starting an activity from a non-Activity Context without
     * FLAG_ACTIVITY_NEW_TASK is rejected by Android.
     */
    public static void toMyFavoritesActivity(Context mActivity) {
        Intent mIntent = new Intent(mActivity, MyFavoritesActivity.class);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected int getLayoutResId() {
        // All four target types share one list and one row layout, my_favorites_item_layout, which
        // is set up in setRefreshDates.
        return R.layout.my_favorites_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The activity is passed both as context and as the view interface, so the presenter
        // delivers its page results straight to the set…Dates and set…Result methods below. init
        // is called immediately after construction.
        presenter = new MyFavoritesActivityViewPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        // INVISIBLE rather than GONE, so the right label still takes up its space in the toolbar
        // while it cannot be seen or tapped.
        rightLable.setVisibility(View.INVISIBLE);
        rightLable.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.search_white_icon), null);
        initToolBarAsHome(getString(R.string.my_favorites_title_text), toolbar, toolbarTitle);
        lvEmpty.setMode(2);
        // Starts the refresh animation as soon as the screen opens. The first page is requested by
        // the refresh listener registered just below, not by this call itself.
        swipeToLoadLayout.autoRefresh();
        // Lets the layout fire the load-more listener on its own when the list is scrolled to the
        // bottom.
        swipeToLoadLayout.setEnableAutoLoadmore(true);
        // Each refresh waits 2000 ms and then asks for the first page. The result arrives in
        // setRefreshDates, or in setRefreshResult on failure, and either one ends the animation.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                ((View) refreshLayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // setLoadMoreDates marks load-more as finished when a page comes back
                        // empty. Clearing that flag here makes load-more work again after a fresh
                        // first page.
                        swipeToLoadLayout.setLoadmoreFinished(false);
                        PagingBean param = new PagingBean();
                        // A refresh always starts from index 0 with a page size of 10, the same
                        // size that load-more uses.
                        param.setIndex(0);
                        param.setCount(10);
                        presenter.getMyFavoritesRefresh(param);
                    }
                }, 2000);
            }
        });

        // Load-more also waits 2000 ms before it asks the presenter for the next page. The rows
        // come back through setLoadMoreDates, or setLoadMoreResult on failure.
        swipeToLoadLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                ((View) refreshLayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PagingBean param = new PagingBean();
                        // The next page starts right after the rows already shown. For example,
                        // with 10 rows in the adapter the request uses index 10 and count 10. If
                        // no adapter exists yet, the index is left at whatever PagingBean holds by
                        // default.
                        if (adapter != null) {
                            param.setIndex(adapter.getSize());
                        }
                        param.setCount(10);
                        presenter.getMyFavoritesLoadMore(param);
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onPause() {
        // Any refresh or load-more still spinning is closed with a failed state when the screen is
        // paused, so the indicator does not stay on screen.
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh(false);
        }
        if (swipeToLoadLayout.isLoading()) {
            swipeToLoadLayout.finishLoadmore(false);
        }
    }

    /**
     * Direction of the next like request, shared by every article row: it is set to 1 to like or 0
     * to unlike just before presenter.setLike is called.
     */
    int indexlike = 0;
    /**
     * Filled in by the long-press handler and read back when the delete dialog is confirmed. The
     * id and type passed to setFavorite are the ones from the most recent long press.
     */
    private int targetId = 0;
    private String targetType = null;

    /**
     * Receives the first page of a refresh. It always ends the refresh animation at the end,
     * whether or not any rows came back.
     */
    @Override
    public void setRefreshDates(final List<MyFavoritesBean> myFavoritesBeanList) {
        // Each non-empty refresh builds a new adapter and rebinds the click listeners. A null or
        // empty result shows the empty view and empties the previous adapter, if there is one.
        if (myFavoritesBeanList != null && myFavoritesBeanList.size() > 0) {
            // A single row layout serves all four target types. Every branch of convert must
            // therefore set the visibility of the views it shares with the other types, because a
            // recycled row keeps whatever the previous type left behind.
            adapter = new Adapter<MyFavoritesBean>(mActivity, myFavoritesBeanList,
                    new int[]{R.layout.my_favorites_item_layout}) {
                @Override
                protected void convert(AdapterHelper helper, final MyFavoritesBean item) {
                    // Target types are compared as exact strings. A type that matches none of the
                    // four falls through to the last branch, which hides all the type layouts.
                    if (item.getTargetType().equals("ARTICLE")) {
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.partTime_layout).setVisibility(View.GONE);
                        helper.getView(R.id.type_tv).setVisibility(View.GONE);
                        helper.getView(R.id.rent_tv).setVisibility(View.GONE);
                        helper.getView(R.id.full_item_likes).setVisibility(View.VISIBLE);
                        helper.getView(R.id.state_tv).setVisibility(View.GONE);
                        helper.getView(R.id.money_tv).setVisibility(View.GONE);
                        helper.getView(R.id.parttime_title_tv).setVisibility(View.GONE);
                        helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                        // For ARTICLE the target must be a FullBean, or the cast throws
                        // ClassCastException.
                        final FullBean articleBean = (FullBean) item.getTarget();
                        // The article is greyed out with valid_tv when getValid() is 0 or less.
                        // The item click handler uses the same test and does not open such an
                        // article.
                        if (articleBean.getValid() <= 0) {
                            helper.getView(R.id.valid_tv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.valid_tv).setVisibility(View.INVISIBLE);
                        }
                        // Title shown as category, a bar, then the title, for example "News |
                        // Opening hours".
                        helper.setText(R.id.title_tv, articleBean.getCategory() + " | " + articleBean.getTitle());
                        final TextView likeTv = (TextView) helper.getView(R.id.full_item_likes);
                        // Whether the user has liked the article is tracked only by likedTime
                        // being non-empty. With zero likes the label falls back to fixed text and
                        // the normal icon, whatever likedTime holds.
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
                        // The like view is disabled for the length of the request so that repeated
                        // taps cannot send overlapping like or unlike calls. Both callbacks enable
                        // it again.
                        likeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                likeTv.setEnabled(false);
                                if (!TextUtils.isEmpty(articleBean.getLikedTime())) {
                                    //已经赞过了，点该取消赞
                                    indexlike = 0;
                                    showProgressDialog("取消点赞中");
                                } else {
                                    //没赞过，改为赞
                                    indexlike = 1;
                                    showProgressDialog("点赞中");
                                }
                                // The article id is sent as a string, together with indexlike as
                                // the requested direction.
                                presenter.setLike("ARTICLE", articleBean.getArticleId() + "", indexlike,
                                        new CallBackListener() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                likeTv.setEnabled(true);
                                                dismissProgressDialog();
                                                BaseBean baseBean = (BaseBean) o;
                                                if (baseBean != null) {
                                                    // On success the bean is flipped locally instead of
                                                    // being reloaded. For example, 5 likes with
                                                    // likedTime set becomes 4 with likedTime cleared,
                                                    // and 5 likes without likedTime becomes 6 with
                                                    // likedTime stamped with the current millis. The
                                                    // direction is read from likedTime again, not from
                                                    // the shared indexlike field.
                                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                        int likes = 0;
                                                        if (!TextUtils.isEmpty(articleBean.getLikedTime())) {
                                                            likes = articleBean.getLikes() - 1;
                                                            articleBean.setLikedTime("");
                                                        } else {
                                                            likes = articleBean.getLikes() + 1;
                                                            articleBean.setLikedTime(String.valueOf(System.currentTimeMillis()));
                                                        }
                                                        articleBean.setLikes(likes);
                                                        // Rebinds the visible rows, so the new count and
                                                        // icon appear without another request.
                                                        adapter.notifyDataSetChanged();
                                                    } else {
                                                        // A non-success status shows the server message only
                                                        // when one is present. Otherwise the failure stays
                                                        // silent and the row is unchanged.
                                                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                                            toastShow(
                                                                    baseBean.getMessage());
                                                        }
                                                    }
                                                } else {
                                                    toastShow("点赞失败");
                                                }
                                            }

                                            @Override
                                            public void onFailure(Throwable throwable) {
                                                // A transport failure leaves the like state
                                                // untouched and only restores the view and shows the
                                                // failure toast.
                                                likeTv.setEnabled(true);
                                                dismissProgressDialog();
                                                toastShow("点赞失败");
                                            }
                                        });
                            }
                        });
                        // The article cover is resolved through ApiConfig.getFile and
                        // center-cropped to a 210 x 160 pixel request, the same size used by the
                        // house and shop thumbnails.
                        ImageView imageView = (ImageView) helper.getView(R.id.my_favorites_iv);
                        Glide
                                .with(mActivity)
                                .load(ApiConfig.getFile(articleBean.getFaceFile(), true))
                                .centerCrop()
                                .override(210, 160)
                                .into(imageView);
                    } else if (item.getTargetType().equals("HOUSE_LEASE")) {
                        // For HOUSE_LEASE the target must be a SeeRentionBaseHouseBean, and the
                        // house details sit in a nested SeeRentionHouseBean.
                        final SeeRentionBaseHouseBean seeRentionBaseHouseBean = (SeeRentionBaseHouseBean) item.getTarget();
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
                        // A state below 2 shows state_tv. The item click handler opens the house
                        // details only for a state of 2 or more.
                        if (seeRentionBaseHouseBean.getState() < 2) {
                            helper.getView(R.id.state_tv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.state_tv).setVisibility(View.INVISIBLE);
                        }
                        // The layout and rent fields are written only when the nested house object
                        // is present.
                        if (seeRentionBaseHouseBean.getHouse() != null) {
                            SeeRentionHouseBean seeRentionHouseBean = seeRentionBaseHouseBean.getHouse();
                            if (seeRentionHouseBean != null) {
                                // The layout text is cleared when empty, so a recycled view does not
                                // keep its previous text.
                                if (!TextUtils.isEmpty(seeRentionHouseBean.getLayout())) {
                                    helper.setText(R.id.type_tv, seeRentionHouseBean.getLayout());
                                } else {
                                    helper.setText(R.id.type_tv, "");
                                }
                                // A positive rent is shown as the number followed by the yuan_yue
                                // string resource, for example 1500 followed by that unit. A rent
                                // of zero or less shows a fixed text instead of a number.
                                if (seeRentionHouseBean.getRent() > 0) {
                                    helper.setText(R.id.rent_tv, ((seeRentionHouseBean.getRent()) +
                                            mActivity.getResources().getString(R.string.yuan_yue)
                                    ));
                                } else {
                                    helper.setText(R.id.rent_tv, "面议");
                                }
                            }
                        }
                        ImageView imageView = (ImageView) helper.getView(R.id.my_favorites_iv);
                        // The default house image covers both the loading time and a failed or
                        // missing thumbnail.
                        Glide
                                .with(mActivity)
                                .load(ApiConfig.getFile(seeRentionBaseHouseBean.getThumbnail(), true))
                                .placeholder(R.drawable.see_renting_small_default)
                                .error(R.drawable.see_renting_small_default)
                                .centerCrop()
                                .override(210, 160)
                                .into(imageView);
                    } else if (item.getTargetType().equals("SHOP")) {
                        // For SHOP the target must be a ShopBean. The shop branch swaps
                        // other_layout for shop_layout and fills a separate set of views.
                        final ShopBean shopBean = (ShopBean) item.getTarget();
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.shop_layout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.partTime_layout).setVisibility(View.GONE);
                        helper.getView(R.id.money_tv).setVisibility(View.GONE);
                        helper.getView(R.id.parttime_title_tv).setVisibility(View.GONE);
                        helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                        AutoFrameLayout shopListItemLayout = (AutoFrameLayout) helper.getView(R.id.shop_list_item_layout);
                        ImageView shopListItemIv = (ImageView) helper.getView(R.id.shop_list_item_iv);
                        TextView shopListItemSleeping = (TextView) helper.getView(R.id.shop_list_item_sleeping);
                        TextView shopListItemTitle = (TextView) helper.getView(R.id.shop_list_item_title);
                        ImageView shopListItemCall = (ImageView) helper.getView(R.id.shop_list_item_call);
                        TextView shopListItemMainBusiness = (TextView) helper.getView(R.id.shop_list_item_main_business);
                        TextView shopListItemBusinessTime = (TextView) helper.getView(R.id.shop_list_item_business_time);
                        ImageView shopListItemLocation = (ImageView) helper.getView(R.id.shop_list_item_location);
                        TextView shopListItemDistance = (TextView) helper.getView(R.id.shop_list_item_distance);
                        ImageButton shop_f_ibtn = (ImageButton) helper.getView(R.id.shop_f_ibtn);
                        // The per-row shop button is kept INVISIBLE on this screen.
                        shop_f_ibtn.setVisibility(View.INVISIBLE);
                        // The shop thumbnail is loaded from the bean's value directly and not
                        // through ApiConfig.getFile, unlike the article and house images. The time
                        // checks further down load it again with the final look.
                        if (!TextUtils.isEmpty(shopBean.getThumbnail
                                ())) {
                            Glide
                                    .with(mActivity)
                                    .load(shopBean.getThumbnail
                                            ())
                                    .placeholder(R.drawable.default_loding)
                                    .error(R.drawable.default_loding)
                                    .centerCrop()
                                    .override(210, 160)
                                    .into(shopListItemIv);
                        } else {
                            Glide
                                    .with(mActivity)
                                    .load(shopBean.getThumbnail
                                            ())
                                    .placeholder(R.drawable.default_loding)
                                    .error(R.drawable.default_loding)
                                    .centerCrop()
                                    .override(210, 160)
                                    .into(shopListItemIv);
                        }
                        // The shop name is written only when it is non-empty.
                        if (!TextUtils.isEmpty(shopBean.getName())) {
                            shopListItemTitle.setText(shopBean.getName());
                        }

                        // An empty sub-type clears the text, so a recycled row does not show
                        // another shop's business.
                        if (!TextUtils.isEmpty(shopBean.getSubType())) {
                            shopListItemMainBusiness.setText(shopBean.getSubType());
                        } else {
                            shopListItemMainBusiness.setText("");
                        }
                        // With a known device location, the straight-line distance from
                        // AMapUtils.calculateLineDistance is in metres. 2350.0 becomes 2.35,
                        // formatted by decimalFormat with "km" added, and 850.7 is cut to 850 and
                        // shown as "850m". Without a location the address is shown instead, if
                        // there is one.
                        if (CommunityApplication.getInstance().getGeoLocation() != null) {
                            LatLng LatLng1 = new LatLng(CommunityApplication
                                    .getInstance().getGeoLocation().getLatitude(),
                                    CommunityApplication
                                            .getInstance().getGeoLocation()
                                            .getLongitude());
                            LatLng LatLn2 = new LatLng(Double.parseDouble(shopBean.getLatitude()),
                                    Double.parseDouble(shopBean.getLongitude()));
                            float distance = AMapUtils.calculateLineDistance(LatLng1, LatLn2);
                            if (distance >= 1000) {
                                float intdistance = distance / 1000;
                                shopListItemDistance.setText(decimalFormat.format(intdistance) + "km");
                            } else {
                                int intdistance = (int) distance;
                                shopListItemDistance.setText("" + intdistance + "m");
                            }
                        } else if (!TextUtils.isEmpty(shopBean.getAddress())) {
                            shopListItemDistance.setText(shopBean.getAddress());
                        }

                        //计算时间
                        String stratTime = "";
                        // The time arrays start as two null slots. When opening or closing time is
                        // missing, TextUtils.isEmpty(null) is true, so parsing is skipped and the
                        // matching hour and minute stay 0.
                        String endTime = "";
                        String[] openatArray = new String[2];
                        String[] closeAtArrat = new String[2];
                        int nowH = 0;
                        int nowM = 0;
                        int stratHour = 0;
                        int endHour = 0;
                        int stratMinute = 0;
                        int endMinute = 0;
                        // Only NumberFormatException is caught. A value that cannot be parsed
                        // abandons the rest of the time handling for this row, including the
                        // closed label, the business hours and the thumbnail click.
                        try {
                            if (!TextUtils.isEmpty(shopBean.getOpenAt())) {
                                // A value such as "09:30:00" splits into "09", "30" and "00", and
                                // the display string keeps the first two parts as "09:30".
                                openatArray = shopBean.getOpenAt().split(":");
                                stratTime = openatArray[0] + ":" + openatArray[1];
                            }

                            if (!TextUtils.isEmpty(shopBean.getCloseAt())) {
                                closeAtArrat = shopBean.getCloseAt().split(":");
                                // Closing hours past 24 are wrapped for display only, so "26:00"
                                // is shown as "2:00". Integer parsing also drops a leading zero
                                // ("08" becomes "8"). The open/closed test below uses the
                                // unwrapped hour from closeAtArrat.
                                int hour = Integer.parseInt(closeAtArrat[0]);
                                if (hour > 24) {
                                    hour = hour % 24;
                                }
                                endTime = hour + ":" + closeAtArrat[1];
                            }

                            // The current time from RentDateUtils.getTime is split on ':' in the
                            // same way, and its first two parts give the current hour and minute.
                            String nowTime = RentDateUtils.getTime();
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
                                endHour = Integer.parseInt(closeAtArrat[0]);
                            }
                            if (!TextUtils.isEmpty(openatArray[1])) {
                                stratMinute = Integer.parseInt(openatArray[1]);
                            }
                            if (!TextUtils.isEmpty(closeAtArrat[1])) {
                                endMinute = Integer.parseInt(closeAtArrat[1]);
                            }

                            // Everything is converted to minutes since midnight, with both ends
                            // included. For example, open 09:30 gives 570, close 21:00 gives 1260
                            // and now 20:15 gives 1215, so the shop counts as open.
                            int s = stratHour * 60 + stratMinute;
                            int e = endHour * 60 + endMinute;
                            int t = nowH * 60 + nowM;
                            // Open shop: the closed label is hidden and a sharp thumbnail is
                            // shown. Tapping it opens ViewPhotosActivity. Without a thumbnail the
                            // click listener is cleared, so a recycled row does not keep one that
                            // points at another shop.
                            if (t >= s && t <= e) {
                                shopListItemSleeping.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(shopBean.getThumbnail
                                        ())) {
                                    Glide
                                            .with(mActivity)
                                            .load(shopBean.getThumbnail
                                                    ())
                                            .placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding)
                                            .centerCrop()
                                            .override(210, 160)
                                            .into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ViewPhotosActivity.toViewPhotosActivity(mActivity, shopBean
                                                    .getThumbnail
                                                            (), true, false);
                                        }
                                    });
                                } else {
                                    Glide
                                            .with(mActivity)
                                            .load(shopBean.getThumbnail
                                                    ())
                                            .placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding)
                                            .centerCrop()
                                            .override(210, 160)
                                            .into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(null);
                                }
                            } else {
                                // Closed shop: the closed label is shown and the thumbnail is
                                // cross-faded over 1000 ms with a BlurTransformation using radius
                                // 5 and sampling 4. Tapping it still opens the photo viewer.
                                shopListItemSleeping.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(shopBean.getThumbnail
                                        ())) {
                                    Glide
                                            .with(mActivity)
                                            .load(shopBean.getThumbnail
                                                    ())
                                            .placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding)
                                            .crossFade(1000)
                                            .override(210, 160)
                                            .bitmapTransform(new BlurTransformation(context, 5, 4))
                                            .into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ViewPhotosActivity.toViewPhotosActivity(mActivity, shopBean
                                                    .getThumbnail
                                                            (), true, false);
                                        }
                                    });
                                } else {
                                    Glide
                                            .with(mActivity)
                                            .load(shopBean.getThumbnail
                                                    ())
                                            .placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding)
                                            .centerCrop()
                                            .override(210, 160)
                                            .into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(null);
                                }
                            }
                            // Business hours appear only when both the opening and the closing
                            // string could be built, for example "09:30-21:00".
                            if (!TextUtils.isEmpty(stratTime) && !TextUtils.isEmpty(endTime)) {
                                shopListItemBusinessTime.setText(stratTime + "-" + endTime);
                                shopListItemBusinessTime.setVisibility(View.VISIBLE);
                            }
                            // When either time is missing, this overrides the open/closed result
                            // above. The closed label is hidden, the hours become invisible, and
                            // the thumbnail is shown sharp.
                            if (TextUtils.isEmpty(shopBean.getCloseAt()) || TextUtils.isEmpty(shopBean.getOpenAt())) {
                                shopListItemSleeping.setVisibility(View.GONE);
                                shopListItemBusinessTime.setVisibility(View.INVISIBLE);
                                if (!TextUtils.isEmpty(shopBean.getThumbnail
                                        ())) {
                                    Glide
                                            .with(mActivity)
                                            .load(shopBean.getThumbnail
                                                    ())
                                            .placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding)
                                            .centerCrop()
                                            .override(210, 160)
                                            .into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ViewPhotosActivity.toViewPhotosActivity(mActivity, shopBean
                                                    .getThumbnail
                                                            (), true, false);
                                        }
                                    });
                                } else {
                                    Glide
                                            .with(mActivity)
                                            .load(shopBean.getThumbnail
                                                    ())
                                            .placeholder(R.drawable.default_loding)
                                            .error(R.drawable.default_loding)
                                            .centerCrop()
                                            .override(210, 160)
                                            .into(shopListItemIv);
                                    shopListItemIv.setOnClickListener(null);
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // The location icon and the distance text both open
                        // ContractLocationAddressActivity with the shop address, and do nothing
                        // when the address is empty.
                        shopListItemLocation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //地址
                                if (!TextUtils.isEmpty(shopBean.getAddress())) {
                                    ContractLocationAddressActivity.toContractLocationAddressActivity(
                                            mActivity, shopBean.getAddress()
                                    );
                                }
                            }
                        });

                        shopListItemDistance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(shopBean.getAddress())) {
                                    ContractLocationAddressActivity.toContractLocationAddressActivity(
                                            mActivity, shopBean.getAddress()
                                    );
                                }
                            }
                        });


                        // The call icon is visible only when a phone number exists. The click
                        // handler checks again before calling AppRentUtils.callPhone.
                        if (!TextUtils.isEmpty(shopBean.getPhone())) {
                            shopListItemCall.setVisibility(View.VISIBLE);
                        } else {
                            shopListItemCall.setVisibility(View.INVISIBLE);
                        }
                        shopListItemCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(shopBean.getPhone())) {
                                    AppRentUtils.callPhone(mActivity, shopBean.getPhone());
                                }
                            }
                        });
                    } else if (item.getTargetType().equals("PARTTIME")) {
                        // For PARTTIME the target must be a PartTimeDetailsBean. Only
                        // partTime_layout is shown, together with its money, title and address
                        // fields.
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.partTime_layout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.money_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.parttime_title_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.address_text_tv).setVisibility(View.VISIBLE);
                        PartTimeDetailsBean mPartTimeDetailsBean = (PartTimeDetailsBean) item.getTarget();
                        ImageView imageView = (ImageView) helper.getView(R.id.user_photo_iv);
                        // The publisher avatar comes from ApiConfig.getUserPhoto with the
                        // publisher's uid and is cropped to a circle at 80 x 80. It is loaded only
                        // when a publisher is present.
                        if (mPartTimeDetailsBean.getPublisher() != null) {
                            Glide.with(mActivity).load(ApiConfig.getUserPhoto(mPartTimeDetailsBean
                                    .getPublisher().getUid()))
                                    .placeholder(R.drawable.user_photo_default)
                                    .override(80, 80)
                                    .error(R.drawable.user_photo_default)
                                    .bitmapTransform(new CropCircleTransformation(mActivity))
                                    .into(imageView);
                        }
                        TextView typeTv = (TextView) helper.getView(R.id.parttime_title_tv);
                        if (!TextUtils.isEmpty(mPartTimeDetailsBean.getTitle())) {
                            typeTv.setText(mPartTimeDetailsBean.getTitle());
                        }
                        // The badge drawable goes to the right of the title only when the
                        // publisher's getHasShop() is above 0. In every other case, including a
                        // missing publisher, the drawables are cleared for recycled rows.
                        if (mPartTimeDetailsBean.getPublisher() != null) {
                            if (mPartTimeDetailsBean.getPublisher().getHasShop() > 0) {
                                typeTv.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.renzhen), null);
                            } else {
                                typeTv.setCompoundDrawables(null, null, null, null);
                            }
                        } else {
                            typeTv.setCompoundDrawables(null, null, null, null);
                        }
                        // The time shown is the favorite's own createTime, formatted by
                        // RentDateUtils.formatHHmmTime, not a time taken from the part-time bean.
                        helper.setText(R.id.time_tv, RentDateUtils.formatHHmmTime(item.getCreateTime()));
                        // The cost is shown as the number followed by the yuan character, for
                        // example "80元".
                        helper.setText(R.id.money_tv, mPartTimeDetailsBean.getCost() + "元");
                        // The address line is hidden outright only when both the city and the
                        // computed distance are empty. Otherwise it is built from the district and
                        // the distance: a district "A" and distance "1.2km" give "A 1.2km", and an
                        // empty district gives " 1.2km". If both are empty the line is hidden as
                        // well.
                        if (TextUtils.isEmpty(mPartTimeDetailsBean.getCity()) &&
                                TextUtils.isEmpty(AppRentUtils.getDistance(mPartTimeDetailsBean.getLatitude(),
                                        mPartTimeDetailsBean.getLongitude()))) {
                            helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                        } else {
                            String address = "";
                            if (!TextUtils.isEmpty(mPartTimeDetailsBean.getDistrict())) {
                                address = mPartTimeDetailsBean.getDistrict();
                            }
                            if (!TextUtils.isEmpty(AppRentUtils.getDistance(mPartTimeDetailsBean.getLatitude(),
                                    mPartTimeDetailsBean.getLongitude()))) {
                                address = address + " " + AppRentUtils.getDistance(mPartTimeDetailsBean.getLatitude(),
                                        mPartTimeDetailsBean.getLongitude());
                            }
                            if (!TextUtils.isEmpty(address)) {
                                helper.getView(R.id.address_text_tv).setVisibility(View.VISIBLE);
                                helper.setText(R.id.address_text_tv, address);
                            } else {
                                helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Unknown target types hide all three type layouts and the shared type,
                        // rent and like fields, leaving an empty row.
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.partTime_layout).setVisibility(View.GONE);
                        helper.getView(R.id.shop_layout).setVisibility(View.GONE);
                        helper.getView(R.id.other_layout).setVisibility(View.GONE);
                        helper.getView(R.id.type_tv).setVisibility(View.GONE);
                        helper.getView(R.id.rent_tv).setVisibility(View.GONE);
                        helper.getView(R.id.full_item_likes).setVisibility(View.GONE);
                    }
                }
            };
            // Each non-empty refresh replaces the list's adapter, which drops the rows appended by
            // earlier load-more calls.
            swipeTarget.setAdapter(adapter);
            // Tapping a row opens the details screen for its type. The row position goes to the
            // article, house and part-time screens so they can hand it back as "POSKey" in
            // onActivityResult. Shops open MerchantDetails_activity with a "shopId" extra through
            // plain startActivity, so no result comes back from them.
            swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MyFavoritesBean myFavoritesBean = (MyFavoritesBean) parent.getAdapter().getItem
                            (position);
                    if (myFavoritesBean.getTargetType().equals("ARTICLE")) {
                        FullBean articleBean = (FullBean) myFavoritesBean.getTarget();
                        // Articles whose getValid() is 0 or less do not open; 8888 is passed
                        // through as the request code.
                        if (articleBean.getValid() > 0) {
                            HomeContentWebView.toHomeContentWebView(mActivity, articleBean.getArticleId(), position, 8888);
                        }
                    } else if (myFavoritesBean.getTargetType().equals("HOUSE_LEASE")) {
                        SeeRentionBaseHouseBean seeRentionBaseHouseBean = (SeeRentionBaseHouseBean)
                                myFavoritesBean
                                        .getTarget();
                        // Only houses with a state of 2 or more open. The details screen gets the
                        // nested house id, not the lease id.
                        if (seeRentionBaseHouseBean.getState() >= 2) {
                            SeeRentionHouseBean seeRentionHouseBean = seeRentionBaseHouseBean.getHouse();
                            SeeRentingHouseDetailsActivity.toSeeRentingHouseDetailsActivity(
                                    mActivity, seeRentionHouseBean.getHouseId(), position);
                        }
                    } else if (myFavoritesBean.getTargetType().equals("PARTTIME")) {
                        PartTimeDetailsBean seeRentionBaseHouseBean = (PartTimeDetailsBean)
                                myFavoritesBean
                                        .getTarget();
                        // Part-time rows and shop rows open only when their target exists and has
                        // a positive id.
                        if (seeRentionBaseHouseBean != null && seeRentionBaseHouseBean.getParttimeId() > 0) {
                            PartTimeDetailsActivity.toPartTimeDetailsActivity(mActivity, seeRentionBaseHouseBean
                                    .getParttimeId(), position, 2899);
                        }
                    } else if (myFavoritesBean.getTargetType().equals("SHOP")) {
                        ShopBean shopBean = (ShopBean) myFavoritesBean.getTarget();
                        if (shopBean != null && shopBean.getShopId() > 0) {
                            Intent intent = new Intent(mActivity, MerchantDetails_activity.class);
                            intent.putExtra("shopId", shopBean.getShopId());
                            startActivity(intent);
                        }
                    }
                }
            });
            // A long press records the target id and type in fields and then asks for
            // confirmation. Houses use the lease id here, while a tap uses the house id. Returning
            // true consumes the gesture, so the item click does not also fire.
            swipeTarget.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    final MyFavoritesBean myFavoritesBean = (MyFavoritesBean) parent.getAdapter().getItem(position);
                    if (myFavoritesBean.getTargetType().equals("ARTICLE")) {
                        FullBean articleBean = (FullBean) myFavoritesBean.getTarget();
                        targetId = articleBean.getArticleId();
                        targetType = "ARTICLE";
                    } else if (myFavoritesBean.getTargetType().equals("HOUSE_LEASE")) {
                        SeeRentionBaseHouseBean seeRentionBaseHouseBean = (SeeRentionBaseHouseBean)
                                myFavoritesBean
                                        .getTarget();
                        targetId = seeRentionBaseHouseBean.getLeaseId();
                        targetType = "HOUSE_LEASE";
                    } else if (myFavoritesBean.getTargetType().equals("PARTTIME")) {
                        PartTimeDetailsBean seeRentionBaseHouseBean = (PartTimeDetailsBean)
                                myFavoritesBean
                                        .getTarget();
                        targetId = seeRentionBaseHouseBean.getParttimeId();
                        targetType = "PARTTIME";
                    } else if (myFavoritesBean.getTargetType().equals("SHOP")) {
                        ShopBean shopBean = (ShopBean) myFavoritesBean.getTarget();
                        targetId = shopBean.getShopId();
                        targetType = "SHOP";
                    }
                    // The negative button has no listener, so cancelling just closes the dialog
                    // without sending any request.
                    AlertDialogAppShow.show(mActivity, mActivity.getString(R.string.hint), "你确定" +
                                    "删除该收藏吗？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showProgressDialog("正在删除收藏中···");
                                    // Sends 0 as the favorite flag for the recorded target. On
                                    // success the exact bean captured at long-press time is
                                    // removed, not the row at a position, so a list that shifted
                                    // in the meantime still loses the right row.
                                    presenter.setFavorite(targetType, targetId, 0, new CallBackListener() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            dismissProgressDialog();
                                            BaseBean baseBean = (BaseBean) o;
                                            if (baseBean != null) {
                                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                    adapter.remove(myFavoritesBean);
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                                        toastShow(
                                                                baseBean.getMessage());
                                                    }
                                                }
                                            } else {
                                                toastShow("删除失败");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            dismissProgressDialog();
                                            toastShow("删除失败");
                                        }
                                    });
                                }
                            }, null);
                    return true;
                }
            });
            // Hidden only after the adapter and its listeners are in place.
            lvEmpty.setVisibility(View.GONE);
        } else {
            // An empty or null first page empties the existing adapter, if there is one, so stale
            // rows disappear and the empty view is shown.
            if (adapter != null) {
                adapter.clear();
            }
            lvEmpty.setVisibility(View.VISIBLE);
        }
        // Checked so that finishRefresh is only called while a refresh is actually running.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    /**
     * Appends a page to the current adapter. If no adapter exists yet, the page is dropped. The
     * load-more animation is ended in both branches.
     */
    @Override
    public void setLoadMoreDates(List<MyFavoritesBean> myFavoritesBeanList) {
        if (myFavoritesBeanList != null && myFavoritesBeanList.size() > 0) {
            if (adapter != null) {
                adapter.addAll(myFavoritesBeanList);
            }
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
            }
        } else {
            // An empty page also marks load-more as finished, which stops further loads until the
            // refresh listener clears the flag. This happens only when a load-more is actually
            // running.
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
                swipeToLoadLayout.setLoadmoreFinished(true);
            }
        }
    }

    /**
     * Called when a refresh fails. The code and message are not used; the call only stops the
     * refresh animation, and the rows shown stay as they are.
     */
    @Override
    public void setRefreshResult(int code, String msg) {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    /**
     * Called when a load-more fails. It ends the animation without marking load-more as finished,
     * so scrolling to the bottom again retries.
     */
    @Override
    public void setLoadMoreResult(int code, String msg) {
        if (swipeToLoadLayout.isLoading()) {
            swipeToLoadLayout.finishLoadmore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode, so any screen that returns 9999 or 9811
        // removes a row, whatever request it was started with.
        switch (resultCode) {
            case 9999:
                if (data != null) {
                    try {
                        // A missing "POSKey" gives -1 and nothing is removed. A position that is
                        // out of range for the current adapter ends in the catch below instead of
                        // crashing.
                        int pos = data.getIntExtra("POSKey", -1);
                        if (pos >= 0) {
                            if (adapter != null) {
                                adapter.removeAt(pos);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 9811:
                if (data != null) {
                    try {
                        // Same removal as for result code 9999: the row at the returned position
                        // is dropped when the adapter exists.
                        int pos = data.getIntExtra("POSKey", -1);
                        if (pos >= 0) {
                            if (adapter != null) {
                                adapter.removeAt(pos);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
