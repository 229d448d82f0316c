/*
 * Shows a paged, pull-to-refresh list of shops for the category passed in the Intent, and lets the
 * user open, call, favourite or search for shops. initView builds one ShopListParameterBean
 * (community, location, type, subType) and one PagingBean. The SmartRefreshLayout refresh and
 * load-more listeners hand both of these to ShopListPresenter. The IshopListView callbacks then
 * either replace the adapter, append to it, or show the empty/error view. Each row works out its
 * distance from the app's location, its open or closed state from the opening and closing times,
 * and its favourite state; a keyword returned by the search screen is written into the same
 * parameter bean and starts a fresh refresh.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.View.activity.MerchantDetails_activity;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IshopListView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.HomeCommunityRvItemBean;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.mode.beans.ShopListParameterBean;
import com.obdania.community.presenter.ShopListPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.SomeUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import com.obdania.community.config.AppConfig;

/**
 * 店铺列表页面
 */

public class ShopListActivity extends ToolbarBaseActivity<ShopListPresenter> implements IshopListView {
    /**
     * Intent extra key under which toShopListActivity stores the category bean and initView reads
     * it back.
     */
    public static final String HomeCommunityRvItemBeaKey = "HomeCommunityRvItemBeaKey";
    /**
     * Category bean from the Intent; its type and subType filter the query, and onStop reads its
     * type for the log event.
     */
    private HomeCommunityRvItemBean homeCommunityRvItemBean;
    @BindView(R.id.see_rent_back_iv)
    ImageButton seeRentBackIv;
    @BindView(R.id.see_renting_house_edit)
    TextView seeRentingHouseEdit;
    @BindView(R.id.lv_empty)
    EmptyOrErrorView lvEmpty;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * 商铺列表资源对象
     */
    private Adapter<ShopBean> shopBeanAdapter;
    @BindView(R.id.iv_totop)
    ImageView ivToTop;
    /**
     * Slide-in and slide-out animations for the back-to-top button, loaded once in initView and
     * reused on every scroll change.
     */
    AnimationSet animationSetUp;
    AnimationSet animationSetDown;
    /**
     * Context alias used when loading animations; it is the activity itself.
     */
    Context mContext = this;
    /**
     * Search keyword returned by ShopSearchListActivity; it starts empty and is copied into
     * shopListParameterBean in onActivityResult.
     */
    private String keyword = "";
    /**
     * Entry point for opening this list. The bean travels as an extra under
     * HomeCommunityRvItemBeaKey and initView reads it back with getSerializableExtra, so it must
     * survive serialization.
     */
    public static void toShopListActivity(Context context, HomeCommunityRvItemBean homeCommunityRvItemBean) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra(HomeCommunityRvItemBeaKey, homeCommunityRvItemBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_list_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity both as its context and as its IshopListView, which is
        // how result callbacks such as setOnRefreshDatas are reached.
        presenter = new ShopListPresenter(this, this);//创建的时候传入 P 对象
        presenter.init(); // presenter初始化
        // Start of the visit-length measurement; onStop subtracts this from the current time. For
        // example, a stop 12 seconds later logs 12000 ms.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        // With an Intent, the filter and paging beans are created only if still null, so a
        // repeated initView keeps the existing paging state. Without an Intent, a dialog is shown
        // and the activity finishes when it is dismissed.
        if (getIntent() != null) {
            homeCommunityRvItemBean = (HomeCommunityRvItemBean) getIntent().getSerializableExtra(HomeCommunityRvItemBeaKey);
            if(shopListParameterBean == null){
                shopListParameterBean = new ShopListParameterBean();
            }
            if(pagingBean == null){
                pagingBean = new PagingBean();
            }
            /**
             * 下面两个用户定位城市和区域
             */
            try {
                shopListParameterBean.setCommunityId(CommunityApplication.getInstance().getGeo().getCommunityId());
                shopListParameterBean.setGeo(CommunityApplication.getInstance().getGeoLocation());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // homeCommunityRvItemBean is dereferenced here without a null check, so the Intent is
            // expected to carry the extra.
            shopListParameterBean.setType(homeCommunityRvItemBean.getType());
            shopListParameterBean.setSubType(homeCommunityRvItemBean.getSubType());
        } else {
            AlertDialogAppShow.show(mActivity, getString(R.string.hint), "程序异常", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
        // Requests an initial refresh. The listener set just below does the actual first-page
        // load, and auto load-more lets reaching the list end trigger onLoadmore.
        swipeToLoadLayout.autoRefresh();
        swipeToLoadLayout.setEnableAutoLoadmore(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts at index 0 with a page size of 10. It also
                        // re-enables load-more, which setOnLoadMoreDates disables once a page
                        // comes back empty.
                        pagingBean.setIndex(0);
                        pagingBean.setCount(10);
                        presenter.getShopRefreshData(shopListParameterBean, pagingBean);
                        swipeToLoadLayout.setLoadmoreFinished(false);
                    }
                }, 0);
            }

        });
        swipeToLoadLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The next page starts at the number of rows already shown; for example,
                        // 20 loaded rows give index 20 and count 10. If no adapter exists yet, the
                        // index keeps its previous value.
                        if (shopBeanAdapter != null) {
                            pagingBean.setIndex(shopBeanAdapter.getCount());
                        }
                        pagingBean.setCount(10);
                        presenter.getShopLoadMoreData(shopListParameterBean, pagingBean);

                    }
                }, 0);
            }
        });
        animationSetUp = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        animationSetDown = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
        swipeTarget.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears once the first visible row passes showPointNum
                // and hides again below it. The visibility checks make each animation run only on
                // an actual change, not on every scroll event. showPointNum is 0 until the first
                // refresh computes it.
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * A null or empty list leaves the current adapter and rows in place. The refresh indicator is
     * finished either way, and the scroll threshold is recomputed from the list.
     */
    @Override
    public void setOnRefreshDatas(List<ShopBean> shopBeanList) {
        if (!(shopBeanList == null || shopBeanList.size() <= 0)) {
            //设置数据适配器
            shopBeanAdapter = new Adapter<ShopBean>(mActivity, shopBeanList, new int[]{R.layout.shop_list_adapter_item}) {
                // These row views are adapter-wide fields, not per-row holders. Each convert call
                // reassigns them from the row's helper before using them.
                private AutoFrameLayout shopListItemLayout;
                private ImageView shopListItemIv;
                private TextView shopListItemSleeping;
                private TextView shopListItemTitle;
                private ImageView shopListItemCall;
                private TextView shopListItemMainBusiness;
                private TextView shopListItemBusinessTime;
                private ImageView shopListItemLocation;
                private TextView shopListItemDistance;
                private ImageButton shop_f_ibtn;
                private AutoLinearLayout re;
                private ImageView shop_list_item_business_time_icon;
                private TextView shop_list_item_community_tv;
                /**
                 * 优惠标签
                 */
                private TextView shop_list_item_discount_tv;
                /**
                 * 置顶标签
                 */
                private TextView shop_list_item_popularity_tv;
                /**
                 * 商品数量
                 */
                private TextView shop_list_item_wareCount_tv;
                @Override
                protected void convert(AdapterHelper helper, final ShopBean item) {
                    shopListItemLayout = ((AutoFrameLayout) helper.getView(R.id.shop_list_item_layout));
                    shopListItemIv = ((ImageView) helper.getView(R.id.shop_list_item_iv));
                    shopListItemSleeping = ((TextView) helper.getView(R.id.shop_list_item_sleeping));
                    shopListItemTitle = ((TextView) helper.getView(R.id.shop_list_item_title));
                    shopListItemCall = ((ImageView) helper.getView(R.id.shop_list_item_call));
                    shopListItemMainBusiness = ((TextView) helper.getView(R.id.shop_list_item_main_business));
                    shopListItemBusinessTime = ((TextView) helper.getView(R.id.shop_list_item_business_time));
                    shopListItemLocation = ((ImageView) helper.getView(R.id.shop_list_item_location));
                    shopListItemDistance = ((TextView) helper.getView(R.id.shop_list_item_distance));
                    shop_f_ibtn = ((ImageButton) helper.getView(R.id.shop_f_ibtn));
                    re = (AutoLinearLayout) helper.getView(R.id.re);
                    shop_list_item_business_time_icon = (ImageView) helper.getView(R.id.shop_list_item_business_time_icon);
                    shop_list_item_discount_tv = (TextView) helper.getView(R.id.shop_list_item_discount_tv);
                    shop_list_item_popularity_tv = (TextView) helper.getView(R.id.shop_list_item_popularity_tv);
                    shop_list_item_community_tv = (TextView) helper.getView(R.id.shop_list_item_community_tv);
                    shop_list_item_wareCount_tv = (TextView) helper.getView(R.id.shop_list_item_wareCount_tv);
                    // Badges follow the numeric fields. A positive discount shows the discount
                    // tag, a positive set-top time shows the popularity tag, and a positive ware
                    // count shows the item count, for example 3 gives "3个商品".
                    if (item.getHasDiscount() > 0) {
                        shop_list_item_discount_tv.setVisibility(View.VISIBLE);
                    } else {
                        shop_list_item_discount_tv.setVisibility(View.GONE);
                    }
                    if (item.getSettopTime() > 0) {
                        shop_list_item_popularity_tv.setVisibility(View.VISIBLE);
                    } else {
                        shop_list_item_popularity_tv.setVisibility(View.GONE);
                    }
                    if (item.getWareCount() > 0) {
                        shop_list_item_wareCount_tv.setVisibility(View.VISIBLE);
                        shop_list_item_wareCount_tv.setText(item.getWareCount() + "个商品");
                    } else {
                        shop_list_item_wareCount_tv.setVisibility(View.GONE);
                    }

                    // Name and sub-type are only written when non-empty. A recycled row with an
                    // empty value therefore keeps the text from its previous item.
                    if (!TextUtils.isEmpty(item.getName())) {
                        shopListItemTitle.setText(item.getName());
                    }
                    if (!TextUtils.isEmpty(item.getSubType())) {
                        shopListItemMainBusiness.setText(item.getSubType());
                    }

                    // Tapping anywhere on the row opens the merchant details screen, passing the
                    // shop id under the "shopId" extra.
                    helper.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShopListActivity.this, MerchantDetails_activity.class);
                            intent.putExtra("shopId", item.getShopId());
                            startActivity(intent);
                        }
                    });
                    // The community label shows only when the shop has a community with a
                    // non-empty name. The branches below may override this visibility.
                    CommunityBean communityBean = item.getCommunity();
                    if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())) {
                        shop_list_item_community_tv.setVisibility(View.VISIBLE);
                        shop_list_item_community_tv.setText(communityBean.getName());
                    } else {
                        shop_list_item_community_tv.setVisibility(View.GONE);
                    }
                    // Distance is shown only when the app has a location and the shop has both
                    // coordinates. Otherwise the address, if any, goes into the distance field and
                    // the community label is hidden.
                    if(CommunityApplication.getInstance().getGeoLocation() != null && !TextUtils.isEmpty(item.getLatitude()) && !TextUtils.isEmpty(item.getLongitude())){
                        LatLng LatLng1 = new LatLng(CommunityApplication.getInstance().getGeoLocation().getLatitude(), CommunityApplication.getInstance().getGeoLocation().getLongitude());
                        LatLng LatLn2 = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                        float distance = AMapUtils.calculateLineDistance(LatLng1, LatLn2);
                        // At 1000 m or more the value is divided by 1000 and formatted with
                        // decimalFormat plus "km", so 1530 m becomes 1.53 before formatting. Below
                        // 1000 m the int cast truncates, so 850.7 m shows as "850m".
                        if (distance >= 1000) {
                            float intdistance = distance / 1000;
                            shopListItemDistance.setText(decimalFormat.format(intdistance) + "km");
                        } else {
                            int intdistance = (int) distance;
                            shopListItemDistance.setText("" + intdistance + "m");
                        }
                        shop_list_item_community_tv.setVisibility(communityBean != null && !TextUtils.isEmpty(communityBean.getName()) ? View.VISIBLE : View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(item.getAddress())) {
                            shopListItemDistance.setText(item.getAddress());
                            shop_list_item_community_tv.setVisibility(View.GONE);
                        } else {
                            shop_list_item_community_tv.setVisibility(communityBean != null && !TextUtils.isEmpty(communityBean.getName()) ? View.VISIBLE : View.GONE);
                        }
                    }


                    // Opening and closing times are read as "H:M..." strings. The display text
                    // keeps hour and minute only, while the open check compares minutes since
                    // midnight. Missing parts stay at 0, because the empty default arrays hold
                    // nulls and TextUtils.isEmpty(null) is true.
                    String statTiem="", entTiem="";

                    String[] openatArray =new String[2];
                    String[] closeAtArrat =new String[2];

                    int nowH=0;
                    int nowM=0;
                    int statrH=0;
                    int statrM=0;
                    int endH=0;
                    int endM=0;

                    int statrAll,endAll,nowAll;

                    try{
                        if (!TextUtils.isEmpty(item.getOpenAt())) {
                            openatArray=  item.getOpenAt().split(":");
                            statTiem=openatArray[0] + ":" +openatArray[1];
                        }
                        if (!TextUtils.isEmpty(item.getCloseAt())) {
                            closeAtArrat=  item.getCloseAt().split(":");
                            int m=  Integer.parseInt(closeAtArrat[0]);
                            // Closing hours above 24 wrap for display only, so "26:30" shows as
                            // "2:30" while endH below still parses 26, giving endAll = 1590. An
                            // hour of exactly 24 is displayed unchanged.
                            if(m>24){
                               m=m%24;
                            }
                            entTiem=  m+":"
                                 +closeAtArrat[1];
                        }

                        // The current time is split on ":" the same way, so RentDateUtils.getTime
                        // is expected to return an "H:M" string.
                        String now = RentDateUtils.getTime();
                        String[] nowArray = now.split(":");

                        if (!TextUtils.isEmpty(nowArray[0])) {
                            nowH=  Integer.parseInt(nowArray[0] );
                        }
                        if (!TextUtils.isEmpty(nowArray[1])) {
                            nowM=  Integer.parseInt(nowArray[1] );
                        }
                        if (!TextUtils.isEmpty(openatArray[0])) {
                            statrH=  Integer.parseInt(openatArray[0] );
                        }
                        if (!TextUtils.isEmpty(closeAtArrat[0])) {
                            endH=  Integer.parseInt(closeAtArrat[0] );
                        }

                        if (!TextUtils.isEmpty(openatArray[1])) {
                            statrM=  Integer.parseInt(openatArray[1] );
                        }
                        if (!TextUtils.isEmpty(closeAtArrat[1])) {
                            endM=  Integer.parseInt(closeAtArrat[1] );
                        }
                        // For example, opening 09:00 gives 540, closing 21:30 gives 1290, and a
                        // current time of 01:00 gives 60. Since 60 is below 540, the shop counts
                        // as closed.
                        statrAll=statrH*60+statrM;
                        endAll=endH*60+endM;
                        nowAll=nowH*60+nowM;
                        // Outside the opening window, the "sleeping" label is shown and a
                        // non-empty thumbnail is loaded with a blur. Both Glide calls disable disk
                        // and memory caching, so every bind fetches the image again.
                        if (nowAll < statrAll || nowAll > endAll) {
                            shopListItemSleeping.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(item.getThumbnail())) {
                                Glide.with(mActivity).load(item.getThumbnail())
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                        .placeholder(R.drawable.default_loding)
                                        .error(R.drawable.default_loding)
                                        .crossFade(1000)
                                        .override(210,160)
                                        .bitmapTransform(new BlurTransformation(context, 5, 4))
                                        .into(shopListItemIv);
                            } else {
                                Glide.with(mActivity).load(item.getThumbnail())
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                        .placeholder(R.drawable.default_loding)
                                        .error(R.drawable.default_loding)
                                        .fitCenter()
                                        .override(210,160)
                                        .into(shopListItemIv);
                            }
                        } else {
                            shopListItemSleeping.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(item.getThumbnail())) {
                                Glide.with(mActivity).load(item.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).fitCenter().override(210,160).into(shopListItemIv);
                            } else {
                                Glide.with(mActivity).load(item.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).fitCenter().override(210,160).into(shopListItemIv);
                            }
                        }
                        // The time range is only written when both ends produced text; otherwise
                        // the previous row's text may remain.
                        if (!TextUtils.isEmpty(statTiem)&&!TextUtils.isEmpty(entTiem)){
                            shopListItemBusinessTime.setText(statTiem + "-" +entTiem);
                            shop_list_item_business_time_icon.setVisibility(View.GONE);
                            shopListItemBusinessTime.setVisibility(View.VISIBLE);

                        }
                        // Without both an opening and a closing time, the hours row is made
                        // invisible and the closed label is hidden. This overrides the open check
                        // above, which had compared against 0 minutes. The thumbnail is then
                        // loaded unblurred.
                        if (TextUtils.isEmpty(item.getCloseAt()) || TextUtils.isEmpty(item.getOpenAt())) {
                            re.setVisibility(View.INVISIBLE);
                            shopListItemSleeping.setVisibility(View.GONE);
                            shop_list_item_business_time_icon.setVisibility(View.GONE);
                            shopListItemBusinessTime.setVisibility(View.INVISIBLE);
                            if (!TextUtils.isEmpty(item.getThumbnail())) {
                                Glide.with(mActivity).load(item.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).fitCenter().override(210,160).into(shopListItemIv);
                            } else {
                                Glide.with(mActivity).load(item.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).fitCenter().override(210,160).into(shopListItemIv);
                            }
                        } else {
                            re.setVisibility(View.VISIBLE);
                            shop_list_item_business_time_icon.setVisibility(View.GONE);
                            shopListItemBusinessTime.setVisibility(View.VISIBLE);
                        }

                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    // The call icon is INVISIBLE rather than GONE, so it keeps its space in the
                    // row. The click handler checks the phone again before doing anything.
                    if (!TextUtils.isEmpty(item.getPhone())) {
                        shopListItemCall.setVisibility(View.VISIBLE);
                    } else {
                        shopListItemCall.setVisibility(View.INVISIBLE);
                    }
                    shopListItemCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getPhone())) {
                                // Two events are logged: one when the call is requested, and a
                                // PHONE_CALL event only if AppRentUtils reports success. A failed
                                // call is ignored.
                                ShopListActivity.this.setAppLogEvent("SHOP_LIST", item.getShopId() + "_MOBILE", 0);
                                AppRentUtils.callPhone(mActivity, item.getPhone(), new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        ShopListActivity.this.setAppLogEvent("PHONE_CALL", "SHOP_" + item.getShopId(), 0);
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {

                                    }
                                });
                            }
                        }
                    });

                    // Only the values 0 and 1 set an icon; any other value leaves the recycled
                    // row's previous icon. The tag stores the state the click handler reads.
                    if (item.getFavorited() == 0) {
                        shop_f_ibtn.setImageResource(R.drawable.shop_f_norma);
                    } else if (item.getFavorited() == 1) {
                        shop_f_ibtn.setImageResource(R.drawable.shop_f_pressed);
                    }
                    shop_f_ibtn.setTag(item.getFavorited());
                    shop_f_ibtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped button's tag decides the request. A tag of 0 asks to
                            // favourite (mFavorited = 1) and anything else asks to unfavourite
                            // (mFavorited = 0). mFavorited is an activity field that the success
                            // callback reads back.
                            mFavorited = (int) v.getTag();
                            if ((int) v.getTag() == 0) {
                                mFavorited = 1;
                                showProgressDialog("正在添加收藏中···");
                            } else {
                                mFavorited = 0;
                                showProgressDialog("正在取消收藏中···");
                            }
                            presenter.setFavorite("SHOP", item.getShopId(), mFavorited, new CallBackListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    dismissProgressDialog();
                                    BaseBean baseBean = (BaseBean) o;
                                    if (baseBean != null) {
                                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                            shop_f_ibtn.setTag((mFavorited));
                                            shop_f_ibtn.setImageResource(mFavorited == 0 ? R.drawable.shop_f_norma : R.drawable.shop_f_pressed);
                                            item.setFavorited(mFavorited);
                                            notifyDataSetChanged();
                                            toastShow(mFavorited == 0 ? "取消收藏" : "已收藏");
                                        } else {
                                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                                toastShow(baseBean.getMessage());
                                            }
                                        }
                                    } else {
                                        toastShow("收藏失败");
                                    }
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    dismissProgressDialog();
                                    toastShow("收藏失败");
                                }
                            });
                        }
                    });

                }
            };

            // The adapter is attached only when a new one was built.
            swipeTarget.setAdapter(shopBeanAdapter);
        }
        // The threshold is measured after the adapter is set, so it reflects the list as it is now
        // laid out.
        swipeToLoadLayout.finishRefresh();
        showPointNum = SomeUtils.getShowPointNum(swipeTarget);
    }

    /**
     * Called with a result code and message, for example when a refresh yields nothing. It stops
     * the refresh indicator and lets showEmpty choose the empty or error display; the retry hook
     * simply starts another auto refresh.
     */
    @Override
    public void setOnRefreshResult(int code, String msg) {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
        showEmpty(lvEmpty, swipeToLoadLayout, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                swipeToLoadLayout.autoRefresh();
            }

            @Override
            public void result() {

            }
        });
        // The empty/error view's action button is hidden after showEmpty, so only the message and
        // retry path remain.
        lvEmpty.getButton().setVisibility(View.GONE);//将引导按钮去掉
    }

    @Override
    public void setOnLoadMoreDates(List<ShopBean> shopBeanList) {
        // A non-empty page is appended to the existing adapter; with no adapter yet, the rows are
        // dropped. A null or empty page marks load-more as finished, which stops further loads
        // until the next refresh re-enables it.
        if (!(shopBeanList == null || shopBeanList.size() <= 0)) {
            if (shopBeanAdapter != null) {
                shopBeanAdapter.addAll(shopBeanList);
            }
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
            }
        } else {
            swipeToLoadLayout.finishLoadmore();
            swipeToLoadLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * Leaving the screen closes any open refresh or load-more indicator, so neither remains
     * spinning when the user returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
        if (swipeToLoadLayout.isLoading()) {
            swipeToLoadLayout.finishLoadmore();
        }
    }

    long startTime;

    @Override
    public void onStop() {
        // The list's type and the time since initPresenter are logged on every stop, so each
        // return-and-leave adds another event measured from the same start.
        this.setAppLogEvent("SHOP_LIST", "_" + homeCommunityRvItemBean.getType(), System.currentTimeMillis() - startTime);
        super.onStop();
    }

    /**
     * One handler serves the back button, the search field and the back-to-top button, dispatched
     * by view id.
     */
    @OnClick({R.id.see_rent_back_iv, R.id.see_renting_house_edit, R.id.iv_totop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.see_rent_back_iv:
                finish();
                break;
            case R.id.see_renting_house_edit://启动搜索功能，然后并传递关键字参数
                // Opens the search screen with this category and mRequestCode; its answer comes
                // back through onActivityResult.
                ShopSearchListActivity.toShopSearchListActivity(mActivity, homeCommunityRvItemBean,mRequestCode);
                break;
            case R.id.iv_totop:
                // The scroll-to-top is posted to the list's queue so it runs after any pending
                // layout pass.
                swipeTarget.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeTarget.smoothScrollToPosition(0);
                    }
                });
                break;
        }
    }
    /**
     * Used both as the request code for the search screen and as the result code that
     * onActivityResult accepts.
     */
    public static final int mRequestCode = 666;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared with mRequestCode here. The keyword comes from the
        // "KeyWordKey" extra, is shown in the search field and stored in the filter bean, and
        // autoRefresh then reloads from index 0 with it.
        if(resultCode == mRequestCode){
            if (data != null) {
                keyword=data.getStringExtra("KeyWordKey");
                seeRentingHouseEdit.setText(keyword);
                if(shopListParameterBean == null){
                    shopListParameterBean = new ShopListParameterBean();
                }
                shopListParameterBean.setKeyword(keyword);
                swipeToLoadLayout.autoRefresh();
            }
        }
    }

    /**
     * Filter and paging state shared by initView, both list listeners and onActivityResult. The
     * same instances are mutated and passed to every presenter request.
     */
    private ShopListParameterBean shopListParameterBean;
    private PagingBean pagingBean;
    /**
     * Favourite value for the latest request, set by a favourite tap and read in that request's
     * success callback.
     */
    private int mFavorited = 0;
    /***
     * 用来控制滚动出现箭头的控制点
     */
    private int showPointNum = 0;

}
