/*
 * Builds the app's home screen: a header ad carousel, paged "goods" and "housing" strips with dot
 * indicators, a game pager, a scrolling article ticker with an article list, and a three-slot shop
 * recommendation widget. initView sets up the title bars, click routes and a scroll listener that
 * fades the toolbar in. It then fills the two strips from lists held by CommunityApplication and
 * asks the presenter for shop recommendations for the stored location. While stateCode differs
 * from AppConfig.RESULT_SUCCESS, onResume calls getData to request articles, ads and games;
 * results come back through the set* callbacks of IHomeNewFragmentView. setResultFail writes
 * stateCode and flag_runable, and onResume reads them to decide whether to load again, while
 * showMyEmpty turns a result code into an error, empty, loading or content state.
 */
package com.obdania.community.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.AdvertisementFullParamBean;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.widget.HomeNewTitleBar;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.Joker.View.activity.Ddangcard_activity;
import com.obdania.community.Joker.View.activity.Jobhome_activity;
import com.obdania.community.Joker.View.activity.MerchantDetails_activity;
import com.obdania.community.Joker.model.entiy.Geo;
import com.obdania.community.activity.AdvertisementWebViewActivity;
import com.obdania.community.activity.HomeArticleActivity;
import com.obdania.community.activity.HomeContentWebView;
import com.obdania.community.activity.IView.IHomeNewFragmentView;
import com.obdania.community.activity.SeeRentingHouseActivity;
import com.obdania.community.activity.SelectAddressActivity;
import com.obdania.community.activity.VillageGoodsBarDetailsActivity;
import com.obdania.community.adapter.GameAdapter;
import com.obdania.community.adapter.NetworkImageHolderView;
import com.obdania.community.adapter.VillageGoodsBarViewAdapter;
import com.obdania.community.adapter.VillageGoodsHouseBarViewAdapter;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.ArticleBean;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.DisCountBaseBean;
import com.obdania.community.mode.beans.DiscountBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.mode.beans.GamePickBean;
import com.obdania.community.mode.beans.HomeCommunityRvItemBean;
import com.obdania.community.mode.beans.LocationGeoBean;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.mode.beans.ShopWareRecommendParam;
import com.obdania.community.mode.beans.VillageGoodsBarBean;
import com.obdania.community.mode.beans.VillageGoodsHouseBarBean;
import com.obdania.community.presenter.HomeNewFragmentPresenter;
import com.obdania.community.utils.DensityUtil;
import com.obdania.community.utils.ListUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.HomeShopItemWidget;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.socks.library.KLog;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.magicviewpager.transformer.NonPageTransformer;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.obdania.community.config.AppConfig;

public class HomePageFragment2 extends BaseFragment<HomeNewFragmentPresenter> implements IHomeNewFragmentView {

    /**
     * Backing list for the header carousel. The banner's click handler indexes into this same
     * field, so it is created once and then cleared and refilled in place rather than replaced.
     */
    private List<AdvertisementBean> advertisementBeenLists;

    @BindView(R.id.banner_emty_view)
    EmptyOrErrorView bannerEmtyView;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @BindView(R.id.home_ddangcard)
    ImageView home_ddangcard;

    @BindView(R.id.zommLayout)
    NestedScrollView zommLayout;

    /**
     * Scroll distance over which the toolbar goes from transparent to opaque; recomputed on every
     * scroll event from the current banner and toolbar heights.
     */
    private int maxY;//控制透明度用

    @BindView(R.id.toolbar_rlayout)
    AutoRelativeLayout toolbarRlayout;//toolbar

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;//toolbar标题

    @BindView(R.id.toolBar_bottom_line)
    View toolBarBottomLine;//toolbar下边线

    @BindView(R.id.right_lable)
    TextView rightLable;


    @BindView(R.id.village_goods_bar)
    HomeNewTitleBar villageGoodsBar;//好物 tilteBar

    @BindView(R.id.village_goods_pager)
    ViewPager villageGoodsPager;//好物viewPager

    @BindView(R.id.game_park_bar)
    HomeNewTitleBar gameParkBar;//游戏 tilteBar

    @BindView(R.id.game_park_pager)
    ViewPager gameParkPager;
    /**
     * Backing list for the game pager; setGameList clears and refills it on each call before
     * building a new GameAdapter over it.
     */
    private List<GamePickBean> pickBeanList = new ArrayList<>();

    @BindView(R.id.game_park_banner)
    ConvenientBanner gameParkBanner;
    @BindView(R.id.empty_error_view)
    EmptyOrErrorView emptyErrorView;

    @BindView(R.id.head_banner_layout)
    AutoRelativeLayout headBannerLayout;

    @BindView(R.id.head_banner_content_layout)
    AutoLinearLayout headBannerContentLayout;

    @BindView(R.id.find_room_layout)
    AutoRelativeLayout findRoomLayout;

    @BindView(R.id.find_room_iv)
    ImageView findRoomIv;

    @BindView(R.id.mHomeShopItemWidget)
    HomeShopItemWidget mHomeShopItemWidget;

    @BindView(R.id.helper_icon_layout)
    AutoRelativeLayout helperIconLayout;


    @BindView(R.id.home_title_life_bar)
    HomeNewTitleBar homeTitleLifeBar;//生活 tilteBar

    @BindView(R.id.home_title_life_lv)
    RecyclerView homeTitleLifeLv;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @BindView(R.id.home_part_time_job_advert_iv)
    ImageView homePartTimeJobAdvertIv;//兼职广告图

    @BindView(R.id.find_room_helper_layout)
    AutoLinearLayout findRoomHelperLayout;//找房助手入口

    @BindView(R.id.village_goods_house_bar)
    HomeNewTitleBar villageGoodsHouseBar;//好物房 tilteBar

    @BindView(R.id.village_goods_house_pager)
    ViewPager villageGoodsHousePager;//好物房 viewPager


    /**
     * Adapter for the article RecyclerView; a new one is built on every non-empty setFullBeanList
     * call.
     */
    private RecyclerAdapter<FullBean> articleBeanAdapter;
    List<HomeCommunityRvItemBean> itemBeanList;
    List<CommunityBean> communityBeanList;

    /**
     * Last code handed to setResultFail. It starts at 0, and 0 is also a case label in
     * showMyEmpty, so it cannot equal AppConfig.RESULT_SUCCESS; the first onResume therefore
     * always tries to load.
     */
    private int stateCode;
    /**
     * Scratch reference reused by initPoint while creating each goods-strip dot; only ivPointArray
     * keeps the dots afterwards.
     */
    private ImageView iv_point;
    @BindView(R.id.guide_ll_point)
    LinearLayout guideLlPoint;
    @BindView(R.id.village_goods_house_ll_point)
    LinearLayout villageGoodsHouseLlPoint;

    private ImageView villageGoodsHouseIvPoint;
    /**
     * One dot view per goods page. Indexes must match ViewPager positions, because onPageSelected
     * looks the selected dot up by position.
     */
    private ImageView[] ivPointArray;
    private ImageView[] villageGoodsHouseIvPointIvPointArray;
    /**
     * Last selected goods page, restored without animation whenever initVillageGoodsBarViewDate
     * rebuilds the adapter.
     */
    private int mCurrentItem = 0;
    private int mCurrentItemVillageGoodsHousePager = 0;
    /**
     * Gate for reloads in onResume. It starts true, onResume clears it after a reload while
     * stateCode is 3, and setResultFail sets it again for any other code.
     */
    private boolean flag_runable = true;

    public static HomePageFragment2 newInstance() {
        HomePageFragment2 homePageFragment = new HomePageFragment2();
        return homePageFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_page_fragment_layout2;
    }


    @Override
    protected void initPresenter() {
        // The presenter field is used by getData, setCity and every retry listener, so it has to
        // be assigned here before any of those run.
        presenter = new HomeNewFragmentPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A negative top margin equal to the status bar height moves the scroll view up under the
        // status bar, so the banner at the top draws behind it.
        AutoRelativeLayout.LayoutParams autoRelativeLayout = new AutoRelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        autoRelativeLayout.topMargin = -getStatusBarHeight(getContext());
        zommLayout.setLayoutParams(autoRelativeLayout);

        villageGoodsBar.getHomeTitleTv().setText("村里好货");
        TextView textView = villageGoodsBar.getHomeTitleTv();
        // The title is drawn bold through the paint's fake-bold flag instead of through a bold
        // typeface.
        textView.getPaint().setFakeBoldText(true);

        home_ddangcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getActivity(), Ddangcard_activity.class);
                startActivity(intent);
            }
        });
        // Clears all four compound drawables of the title so that only the text is shown.
        villageGoodsBar.getHomeTitleTv().setCompoundDrawables(null, null, null, null);

        villageGoodsBar.getHomeTitleMoreIbtn().setText("全部");
        villageGoodsBar.getHomeTitleMoreIbtn().setCompoundDrawables(null, null,
                getBaseDrawable(R.drawable.arrow_right), null);

        // The "全部" button gets an arrow and a click handler but is left INVISIBLE, so the goods
        // details screen cannot be opened from here while this stays.
        villageGoodsBar.getHomeTitleMoreIbtn().setVisibility(View.INVISIBLE);

        villageGoodsBar.getHomeTitleBg().setBackgroundResource(R.drawable.village_goods_bar_bg);
        villageGoodsBar.getHomeTitleMoreIbtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VillageGoodsBarDetailsActivity.toVillageGoodsBarDetailsActivity(getActivity());
            }
        });

        // The game title bar has no visible "more" button and no click handler; setGameList later
        // shows or hides the whole bar depending on whether any games arrive.
        gameParkBar.getHomeTitleTv().setText("游戏乐园");
        gameParkBar.getHomeTitleTv().setCompoundDrawables(null, null, null, null);
        gameParkBar.getHomeTitleMoreIbtn().setVisibility(View.INVISIBLE);
        gameParkBar.getHomeTitleBg().setBackgroundResource(R.drawable.game_park_bar_bg);


        // The house-finding helper entry and the housing strip's "全部" button both open the same
        // renting screen.
        findRoomHelperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeeRentingHouseActivity.toSeeRentingHouseActivity(getActivity());
            }
        });

        helperIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Jobhome_activity.class);
                startActivity(intent);
            }
        });

        // The part-time job advert image and the helper icon above both open Jobhome_activity.
        homePartTimeJobAdvertIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Jobhome_activity.class);
                startActivity(intent);
            }
        });

        // The article section's "全部" button is made VISIBLE below and opens the full article list.
        homeTitleLifeBar.getHomeTitleTv().setText("叮当说");

        TextView textViewhomeTitleLifeBar = homeTitleLifeBar.getHomeTitleTv();
        textViewhomeTitleLifeBar.getPaint().setFakeBoldText(true);

        homeTitleLifeBar.getHomeTitleTv().setCompoundDrawables(null, null, null, null);

        homeTitleLifeBar.getHomeTitleMoreIbtn().setText("全部");
        homeTitleLifeBar.getHomeTitleMoreIbtn().setCompoundDrawables(null, null,
                getBaseDrawable(R.drawable.arrow_right), null);


        homeTitleLifeBar.getHomeTitleBg().setBackgroundResource(R.drawable.home_title_life_bar_bg);

        homeTitleLifeBar.getHomeTitleMoreIbtn().setVisibility(View.VISIBLE);
        homeTitleLifeBar.getHomeTitleMoreIbtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeArticleActivity.toHomeArticleActivity(getActivity());

            }
        });

        villageGoodsHouseBar.getHomeTitleTv().setText("村里好房");
        TextView textViewvillageGoodsHouseBar = villageGoodsHouseBar.getHomeTitleTv();
        textViewvillageGoodsHouseBar.getPaint().setFakeBoldText(true);

        villageGoodsHouseBar.getHomeTitleTv().setCompoundDrawables(null, null, null, null);
        villageGoodsHouseBar.getHomeTitleMoreIbtn().setText("全部");
        villageGoodsHouseBar.getHomeTitleMoreIbtn().setCompoundDrawables(null, null,
                getBaseDrawable(R.drawable.arrow_right), null);
        // The housing bar's "more" button is visible, unlike the goods bar's.
        villageGoodsHouseBar.getHomeTitleMoreIbtn().setVisibility(View.VISIBLE);

        villageGoodsHouseBar.getHomeTitleBg().setBackgroundResource(R.drawable.village_goods_house_bar_bg);
        villageGoodsHouseBar.getHomeTitleMoreIbtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeeRentingHouseActivity.toSeeRentingHouseActivity(getActivity());
            }
        });


        // A vertical linear layout manager; the adapter is only attached once setFullBeanList
        // receives a non-empty list.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(OrientationHelper.VERTICAL);
        homeTitleLifeLv.setLayoutManager(lm);

        // Both empty views show only their icon. The description text is hidden, so text that
        // showMyEmpty later writes into it stays invisible unless something makes it visible.
        emptyErrorView.getEmptyorerroricon().setImageResource(R.drawable.home_page_fragment_error_vew_bg);
        emptyErrorView.getEmptyorerrordes().setVisibility(View.GONE);

        bannerEmtyView.getEmptyorerroricon().setImageResource(R.drawable.banner_emty_view);
        bannerEmtyView.getEmptyorerrordes().setVisibility(View.GONE);

        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAddressActivity.toSelectAddressActivity(getActivity());
            }
        });


        // Starting state before any scroll: the location label is fully opaque, while the toolbar
        // background, title and bottom line are fully transparent.
        rightLable.setAlpha(1f);
        //透明度
        toolbarRlayout.getBackground().setAlpha(0);
        toolbarTitle.setAlpha(0);
        toolBarBottomLine.setAlpha(0);

        // Fades the toolbar in as the page scrolls past the header banner. Only scrollY is used;
        // the other offsets are ignored.
        zommLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                KLog.d("dlh", "----scrollY-->" + scrollY);
                rightLable.setAlpha(1);
                // Recomputed on each event because the banner's height can still be 0 before
                // layout.
                maxY = convenientBanner.getHeight() - toolbarRlayout.getHeight();

                KLog.d("maxY", "----headIv.getHeight()-->" + convenientBanner.getHeight() + "-toolbarRlayout-->" + toolbarRlayout.getHeight() + "--maxY-->" + maxY);
                // Progress is scrollY / maxY clamped to 0..1. Example: banner 500 px and toolbar
                // 150 px give maxY 350; scrollY 175 gives 0.5, so the background alpha becomes 127
                // and the title and line alpha 0.5. With scrollY 700 the value clamps to 1.
                float progress = Math.max(0, Math.min(1, (float) scrollY / maxY));
                toolbarRlayout.getBackground().setAlpha((int) (255 * progress));
                toolbarTitle.setAlpha(progress);
                toolBarBottomLine.setAlpha(progress);
            }
        });


        // The goods pager gets a fixed height of DensityUtil.dip2px(110) and the housing pager
        // DensityUtil.dip2px(160), replacing whatever height the layout file gave them.
        int h = DensityUtil.dip2px(110);
        KLog.d("dlh", "h-----》" + h);
        AutoLinearLayout.LayoutParams villageGoodsPager_layoutParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        villageGoodsPager.setLayoutParams(villageGoodsPager_layoutParams);

        int housePager_h = DensityUtil.dip2px(160);
        AutoLinearLayout.LayoutParams villageGoodsHousePager_layoutParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, housePager_h);
        villageGoodsHousePager.setLayoutParams(villageGoodsHousePager_layoutParams);
        KLog.d("dlh", "housePager_h-----》" + housePager_h);


        // Fills both strips from data already held by the application object, so they appear
        // without waiting for a network reply from this fragment.
        lodding();

        // Sets the location label and sends the first shop recommendation request.
        setCity();

        //监听修改城市
        initRefreshBroadcastReceiver(HomePageFragment2.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                // A refresh broadcast for this fragment re-reads the stored location, so both the
                // label and the recommendations follow a city change.
                setCity();
            }
        });


    }


    /**
     * Reads the goods and community lists cached on CommunityApplication and turns each into a
     * paged strip. A null or empty list leaves that strip without an adapter, or with the one from
     * an earlier call.
     */
    private void lodding() {
        KLog.d("dlh_loding", "lodding---->");
        try {
            // Each HomeCommunityRvItemBean is one goods tile; groups of them become pages below.
            itemBeanList = CommunityApplication.getInstance().getShopParams();
            if (itemBeanList != null && itemBeanList.size() > 0) {
                KLog.d("dlh_loding", "itemBeanList-------->" + itemBeanList.size());

                List<VillageGoodsBarBean> lists = new ArrayList<>();
                // ListUtils.split is called with 4. Each returned sublist becomes one
                // VillageGoodsBarBean page, so the number of pages and indicator dots equals the
                // number of sublists.
                List<List<HomeCommunityRvItemBean>> list = ListUtils.split(itemBeanList, 4);
                for (int i = 0; i < list.size(); i++) {
                    VillageGoodsBarBean v = new VillageGoodsBarBean();
                    v.setList(list.get(i));
                    lists.add(v);
                }

                initVillageGoodsBarViewDate(lists);
            }

            // Same pattern for housing, using split with 3 and one VillageGoodsHouseBarBean per
            // returned sublist.
            communityBeanList = CommunityApplication.getInstance().getCommunityBeanList();

            if (communityBeanList != null && communityBeanList.size() > 0) {
                KLog.d("dlh_loding", "communityBeanList-------->" + communityBeanList.size());
                List<VillageGoodsHouseBarBean> pageItemList = new ArrayList<>();
                if (communityBeanList != null && communityBeanList.size() > 0) {
                    List<List<CommunityBean>> mCommunityBeanlist = ListUtils.split(communityBeanList, 3);
                    for (int i = 0; i < mCommunityBeanlist.size(); i++) {
                        VillageGoodsHouseBarBean villageGoodsHouseBarBean = new VillageGoodsHouseBarBean();
                        villageGoodsHouseBarBean.setItemListCommunityBean(mCommunityBeanlist.get(i));
                        pageItemList.add(villageGoodsHouseBarBean);
                    }
                    initvillageGoodsHousePager(pageItemList);
                }
            }

        } catch (Exception e) {
            // A single try covers both strips, so an exception while building the goods strip also
            // skips the housing strip; the error is only printed.
            e.printStackTrace();
        }
    }

    private void setCity() {

        try {

            // Prefers the location the user stored. Its name drives the label, and its community
            // id and coordinates drive the request.
            LocationGeoBean appGeo = CommunityApplication.getInstance().getGeo();
            if (appGeo != null && !TextUtils.isEmpty(appGeo.getName())) {
                rightLable.setText(appGeo.getName());

                ShopWareRecommendParam shopWareRecommendParam = new ShopWareRecommendParam();
                shopWareRecommendParam.setCommunityId(appGeo.getCommunityId());

                // Coordinates count as present when either value is above 0; a pair with both at 0
                // or below falls back to the device location. Example: stored latitude 22.5 with
                // longitude 0 is used as is, while 0/0 is replaced by getGeoLocation's values when
                // those are positive.
                if (appGeo.getLongitude() > 0 || appGeo.getLatitude() > 0) {
                    Geo geo = new Geo();
                    geo.setLatitude(appGeo.getLatitude());
                    geo.setLongitude(appGeo.getLongitude());
                    shopWareRecommendParam.setGeo(geo);
                } else {
                    // If the device location is null or has no positive value either, the request
                    // goes out with only the community id and no Geo.
                    GeoBean mGeoBean = CommunityApplication.getInstance().getGeoLocation();
                    if (mGeoBean != null) {
                        if (mGeoBean.getLongitude() > 0 || mGeoBean.getLatitude() > 0) {
                            Geo geo = new Geo();
                            geo.setLatitude(mGeoBean.getLatitude());
                            geo.setLongitude(mGeoBean.getLongitude());
                            shopWareRecommendParam.setGeo(geo);
                        }
                    }
                }
                presenter.getShopWareRecommends(shopWareRecommendParam);

            } else {
                // Without a stored location name, the label shows a default city and the request
                // carries no community id, only device coordinates when they are positive.
                rightLable.setText("深圳");
                GeoBean mGeoBean = CommunityApplication.getInstance().getGeoLocation();
                ShopWareRecommendParam shopWareRecommendParam = new ShopWareRecommendParam();
                if (mGeoBean != null) {
                    if (mGeoBean.getLongitude() > 0 || mGeoBean.getLatitude() > 0) {
                        Geo geo = new Geo();
                        geo.setLatitude(mGeoBean.getLatitude());
                        geo.setLongitude(mGeoBean.getLongitude());
                        shopWareRecommendParam.setGeo(geo);
                    }
                }

                // Both branches send exactly one request; the answer arrives in
                // setShopWareRecommends.
                presenter.getShopWareRecommends(shopWareRecommendParam);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the housing strip: a fragment adapter on the child fragment manager, a fresh dot
     * row, a page listener that moves the highlight, and a restore of the last selected page.
     */
    private void initvillageGoodsHousePager(List<VillageGoodsHouseBarBean> dataList) {
        VillageGoodsHouseBarViewAdapter mVillageGoodsHouseBarViewAdapter = new VillageGoodsHouseBarViewAdapter(getChildFragmentManager(), dataList);
        villageGoodsHousePager.setAdapter(mVillageGoodsHouseBarViewAdapter);
        // The dot array must be sized before initvillageGoodsHousePagerPoint runs, since that
        // method loops over its length.
        villageGoodsHouseIvPointIvPointArray = new ImageView[dataList.size()];
        // Removes dots from an earlier call; without this, every rebuild would append another row
        // of dots.
        villageGoodsHouseLlPoint.removeAllViews();
        initvillageGoodsHousePagerPoint();
        villageGoodsHousePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Saved so a later rebuild can return to this page.
                mCurrentItemVillageGoodsHousePager = position;

                int length = villageGoodsHouseIvPointIvPointArray.length;
                for (int i = 0; i < length; i++) {
                    // The selected dot is set on each pass and every other dot is reset. Example:
                    // 3 pages with position 1 gives dot 1 pressed and dots 0 and 2 normal. The
                    // position must be below the array length or the index throws.
                    villageGoodsHouseIvPointIvPointArray[position].setBackgroundResource(R.drawable.ic_page_indicator_11_presse);
                    if (position != i) {
                        villageGoodsHouseIvPointIvPointArray[i].setBackgroundResource(R.drawable.ic_page_indicator_11_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The listener is already registered, so restoring a page other than 0 also fires
        // onPageSelected and moves the highlight away from dot 0.
        villageGoodsHousePager.setCurrentItem(mCurrentItemVillageGoodsHousePager, false);
    }

    /**
     * 指示器
     */
    private void initvillageGoodsHousePagerPoint() {
        // Creates one ImageView per array slot, 10 px of margin on each side, with only the first
        // dot drawn as pressed to match page 0 of a new adapter.
        int size = villageGoodsHouseIvPointIvPointArray.length;
        for (int i = 0; i < size; i++) {
            villageGoodsHouseIvPoint = new ImageView(getActivity());
            LinearLayout.LayoutParams vl = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            vl.setMargins(10, 0, 10, 0);
            villageGoodsHouseIvPoint.setLayoutParams(vl);
            villageGoodsHouseIvPointIvPointArray[i] = villageGoodsHouseIvPoint;
            if (i == 0) {
                villageGoodsHouseIvPoint.setBackgroundResource(R.drawable.ic_page_indicator_11_presse);
            } else {
                villageGoodsHouseIvPoint.setBackgroundResource(R.drawable.ic_page_indicator_11_normal);
            }
            villageGoodsHouseLlPoint.addView(villageGoodsHouseIvPointIvPointArray[i]);
        }
    }

    private void initVillageGoodsBarViewDate(List<VillageGoodsBarBean> lists) {
        // Same structure as the housing strip, but for the goods pages and their own dot row and
        // saved page.
        VillageGoodsBarViewAdapter v = new VillageGoodsBarViewAdapter(getChildFragmentManager(), lists);
        villageGoodsPager.setAdapter(v);
        // Must be allocated and the old dots removed before initPoint fills the row.
        ivPointArray = new ImageView[lists.size()];
        guideLlPoint.removeAllViews();
        initPoint();
        villageGoodsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;

                int length = ivPointArray.length;
                for (int i = 0; i < length; i++) {
                    ivPointArray[position].setBackgroundResource(R.drawable.ic_page_indicator_11_presse);
                    if (position != i) {
                        ivPointArray[i].setBackgroundResource(R.drawable.ic_page_indicator_11_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Returns to the saved goods page without animation after the adapter is replaced.
        villageGoodsPager.setCurrentItem(mCurrentItem, false);
    }

    /**
     * Method: initPoint
     * Description:指示器
     */
    private void initPoint() {
        // Builds the goods-strip dots the same way as the housing dots.
        int size = ivPointArray.length;
        for (int i = 0; i < size; i++) {
            iv_point = new ImageView(getActivity());
            LinearLayout.LayoutParams vl = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            vl.setMargins(10, 0, 10, 0);
            // Only the goods-strip dots are vertically centred in their row; the housing dots use
            // the default gravity.
            vl.gravity = Gravity.CENTER_VERTICAL;
            iv_point.setLayoutParams(vl);
            ivPointArray[i] = iv_point;
            if (i == 0) {
                iv_point.setBackgroundResource(R.drawable.ic_page_indicator_11_presse);
            } else {
                iv_point.setBackgroundResource(R.drawable.ic_page_indicator_11_normal);
            }
            guideLlPoint.addView(ivPointArray[i]);
        }
    }

    /**
     * Receives the landing-page ads. A non-empty list replaces the carousel pages and click
     * handling; the result code then switches the header between its empty view and its content.
     */
    @Override
    public void setAdvertisementFullList(List<AdvertisementBean> advertisementFullList, int code, String msg) {
        // A null or empty list leaves the carousel's previous pages in place, and showMyEmpty
        // still runs with the reported code.
        if (advertisementFullList != null && advertisementFullList.size() > 0) {
            if (advertisementBeenLists == null) {
                advertisementBeenLists = new ArrayList<>();
            }
            // Refilled in place so the click listener, which reads this field, always indexes the
            // same items the banner pages show.
            advertisementBeenLists.clear();
            advertisementBeenLists.addAll(advertisementFullList);
            //创建网络图片轮播器
            convenientBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, advertisementBeenLists)
                    //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator_focused, R.drawable.ic_page_indicator})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            // The listener is set again on every non-empty result; it reads the field rather than
            // a captured list.
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    KLog.d("onItemClick", "---onItemClick-->" + position);
                    // Only type "URL" or "ARTICLE" with a non-empty source does anything; any
                    // other type, or an empty source, makes the tap a no-op.
                    AdvertisementBean advertisementBean = advertisementBeenLists.get(position);
                    //type值为：ARTICLE、URL
                    if (advertisementBean.getType().equals("URL") && !TextUtils.isEmpty(advertisementBean.getSource())) {
                        //跳转到webview
                        AdvertisementWebViewActivity.toAdvertisementWebViewActivity(getActivity(), advertisementBean);
                    } else if (advertisementBean.getType().equals("ARTICLE") && !TextUtils.isEmpty(advertisementBean.getSource())) {
                        //跳转到详情
                        int id = Integer.parseInt(advertisementBean.getSource());
                        // For an ARTICLE ad the source is parsed as an int id, and a non-numeric
                        // source throws NumberFormatException there. The page address is
                        // ApiConfig.getApi() + "/advertisement/" + adId + ".html"; for example
                        // adId 42 gives the API base followed by "/advertisement/42.html".
                        String Url = ApiConfig.getApi() + "/advertisement/" + advertisementBean.getAdId() + ".html";
                        HomeContentWebView.toHomeContentWebView(getActivity(), id, Url);
                    }
                }
            });
        }
        // Uses the banner's own empty view over the header content layout; no text is given for
        // the no-data case.
        showMyEmpty(bannerEmtyView, headBannerContentLayout, code, msg, "", new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                AdvertisementFullParamBean mAdvertisementFullParamBean = new AdvertisementFullParamBean();
                mAdvertisementFullParamBean.setPlacement("APP_LANDING");
                // Retrying from the header only asks for the APP_LANDING ads again, not the
                // articles or games.
                presenter.getAdvertisementFullList(mAdvertisementFullParamBean);
            }

            @Override
            public void result() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("homeNS", "stateCInRe:" + stateCode);
        // Trace: stateCode 0 with the flag true loads. After setResultFail(3), the next resume
        // loads once and clears the flag, so later resumes skip loading until another code other
        // than 3 re-arms it.
        if (stateCode != AppConfig.RESULT_SUCCESS) {
            if (flag_runable) {//如果一直连接失败，只需要loading一次而不需要多次loading
                getData();
            }

            // The flag is cleared after the load above, so one resume still loads even when
            // stateCode is 3.
            if (stateCode == 3) {

                flag_runable = false;
            }
        }
    }


    /**
     * Sends three independent requests; their replies arrive in setFullBeanList,
     * setAdvertisementFullList and setGameList.
     */
    private void getData() {
        PagingBean pagingBean = new PagingBean();
        // First page, index 0, with 2 entries; the same paging is used by the article retry in
        // setResultFail.
        pagingBean.setIndex(0);
        pagingBean.setCount(2);
        presenter.getFullListByPage(pagingBean);

        AdvertisementFullParamBean mAdvertisementFullParamBean = new AdvertisementFullParamBean();
        mAdvertisementFullParamBean.setPlacement("APP_LANDING");
        presenter.getAdvertisementFullList(mAdvertisementFullParamBean);

        // Game results replace the game pager's contents in setGameList.
        presenter.getGameList();
    }

    /**
     * Required by the view interface; this screen ignores ArticleBean lists and builds its article
     * list in setFullBeanList instead.
     */
    @Override
    public void setArticleBeanList(List<ArticleBean> articleBeanList) {

    }

    /**
     * Records the code for onResume's reload decision and shows the matching state over the
     * article list.
     */
    @Override
    public void setResultFail(int code, String msg) {
        stateCode = code;
        // Any code except 3 re-arms reloading, so a later resume will call getData again.
        if (stateCode != 3) {
            flag_runable = true;
        }
        // The retry below only re-requests the article page, not the ads or games.
        showMyEmpty(emptyErrorView, homeTitleLifeLv, code, msg, "",
                new EmptyOrErrorViewListener() {

                    @Override
                    public void getDate() {
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setIndex(0);
                        pagingBean.setCount(2);
                        // Same index 0 and count 2 as in getData.
                        presenter.getFullListByPage(pagingBean);
                    }

                    @Override
                    public void result() {

                    }
                });
    }

    /**
     * Fills both the ticker and the article list from the same list, so a ticker position and a
     * list position refer to the same FullBean.
     */
    @Override
    public void setFullBeanList(List<FullBean> fullBeanList) {

        //设置生活助手列表
        if (fullBeanList != null && fullBeanList.size() > 0) {
            // The ticker gets one line per entry, which keeps ticker positions aligned with
            // fullBeanList indexes in the click handler.
            marqueeView.setVisibility(View.VISIBLE);
            marqueeView.startWithList(getMarqueeViewDates(fullBeanList));
            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // Indexes into the list passed to this call, not into a field.
                    FullBean mfullBean = fullBeanList.get(position);
                    HomeArticleActivity.toHomeArticleActivity(getActivity(), mfullBean);
                }
            });

            // A new adapter is created for each result, replacing the previous one.
            articleBeanAdapter = new RecyclerAdapter<FullBean>(getContext(), fullBeanList,
                    new int[]{R.layout.home_page_fragment_item}) {

                @Override
                protected void convert(RecyclerAdapterHelper helper, final FullBean item) {
                    // Scales the item view through AutoUtils each time a row is bound.
                    AutoUtils.autoSize(helper.getItemView());

                    // Only the first row hides its top separator line; each other row shows it.
                    if (helper.getAdapterPosition() == 0) {
                        helper.getView(R.id.top_sp_line).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.top_sp_line).setVisibility(View.VISIBLE);
                    }
                    ImageView imageView = helper.getView(R.id.home_page_item_iv);
                    TextView textView = helper.getView(R.id.home_page_item_tv);
                    // The requested image height is the screen width times 1.8333334. Example:
                    // width 1080 px gives h = 1980, and both values go to ApiConfig.getFile.
                    int h = (int) (DensityUtil.getScreenWidth() * 1.8333334f);
                    // A null item leaves the image and text from the row's earlier binding, but
                    // still gets a click handler.
                    if (item != null) {
                        Glide.with(getActivity())
                                .load(ApiConfig.getFile(item.getFaceFile(), true, DensityUtil.getScreenWidth(), h))
                                .placeholder(R.drawable.home_page_item_iv_default_loading)
                                .error(R.drawable.home_page_item_iv_default_loading)
                                .centerCrop()
                                .into(imageView);
                        // Bold category, then " | ", then the title, all in #333333, combined into
                        // one HTML string for Html.fromHtml.
                        String title = "<strong><font color=\"#333333\">" + item.getCategory() + " | </font></strong> ";
                        String content = "<font color=\"#333333\">" + item.getTitle() + "</font>";


                        textView.setText(Html.fromHtml(title + content));
                    }
                    // Each row opens the article screen with its own FullBean.
                    helper.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeArticleActivity.toHomeArticleActivity(getActivity(), item);
                        }
                    });

                }
            };

            // Attaching here, after the layout manager set in initView, makes the list draw.
            homeTitleLifeLv.setAdapter(articleBeanAdapter);

        } else {
            // An empty or null result hides only the ticker; the RecyclerView keeps any adapter it
            // already had.
            marqueeView.setVisibility(View.GONE);
        }

    }

    /**
     * 设置跑马灯的标题内容
     *
     * @param fullBeens 数据源
     */
    private List<CharSequence> getMarqueeViewDates(List<FullBean> fullBeens) {
        // Builds one styled ticker line per entry: category in the accent color at 1.2x size, two
        // unstyled spaces, then the title in grey.
        List<CharSequence> list = new ArrayList<>();
        for (int i = 0; i < fullBeens.size(); i++) {
            String mCategory = fullBeens.get(i).getCategory();
            String mTitle = fullBeens.get(i).getTitle();
            // Example: category "News" and title "Hello" give "News  Hello" (length 11). The
            // category span covers 0..4 and the title span 11 - 5 = 6..11. A null category becomes
            // "null" in the text but makes mCategory.length() throw.
            String text = mCategory + "  " + mTitle;
            SpannableString textSpannableString = new SpannableString(text);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either
            // end.
            textSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fc6923)), 0,
                    mCategory.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpannableString.setSpan(new RelativeSizeSpan((float) 1.2), 0,
                    mCategory.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The title span is measured from the end of the text, so its start does not depend on
            // the separator's length.
            textSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_646464)), text.length() - mTitle.length(), text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            list.add(textSpannableString);
        }
        return list;
    }


    @Override
    public void setGameList(List<GamePickBean> gameList) {
        // The field is initialised at declaration, so the list is always cleared; a null or empty
        // result leaves it empty.
        if (pickBeanList != null) {
            pickBeanList.clear();
        }
        if (gameList != null && gameList.size() > 0) {

            pickBeanList.addAll(gameList);

        }
        // Page margin of 20 px, up to 3 pages kept alive on each side of the current one, and
        // NonPageTransformer for page drawing; a new GameAdapter is built on every call.
        gameParkPager.setPageMargin(20);
        gameParkPager.setOffscreenPageLimit(3);
        // Passing true reverses the page drawing order while the transformer is applied.
        gameParkPager.setPageTransformer(true, NonPageTransformer.INSTANCE);
        gameParkPager.setAdapter(new GameAdapter(getContext(), pickBeanList));
        // The bar and pager are shown only when games arrived; otherwise both take no space.
        if (gameList != null && gameList.size() > 0) {
            gameParkBar.setVisibility(View.VISIBLE);
            gameParkPager.setVisibility(View.VISIBLE);
        } else {
            gameParkPager.setVisibility(View.GONE);
            gameParkBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setShopWareRecommends(DisCountBaseBean mDisCountBaseBean) {
        // Three independent slots (discount, distance, hot) are each filled from their own
        // DiscountBean. A null slot goes INVISIBLE, which keeps its space so the other slots stay
        // in place; a null bean hides the whole widget.
        if (mDisCountBaseBean != null) {
            KLog.d("dlh_ShopWareRecommends", "----->" + JSON.toJSONString(mDisCountBaseBean));
            mHomeShopItemWidget.setVisibility(View.VISIBLE);
            // Discount slot.
            if (mDisCountBaseBean.getDiscount() != null) {

                // Re-enabled and made visible in case an earlier reply had disabled it.
                mHomeShopItemWidget.getLeftLayout().setEnabled(true);
                mHomeShopItemWidget.getLeftLayout().setVisibility(View.VISIBLE);
                DiscountBean discountBean = mDisCountBaseBean.getDiscount();
                // The shop is read at click time, from the bean captured for this reply.
                mHomeShopItemWidget.getLeftLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopBean shopBean = discountBean.getShop();
                        Intent intent = new Intent(getContext(), MerchantDetails_activity.class);
                        // The merchant screen receives the shop id under "shopId" and the ware id
                        // under the merchant activity's class name.
                        intent.putExtra("shopId", shopBean.getShopId());
                        intent.putExtra(MerchantDetails_activity.class.getName(), discountBean.getWaresId());
                        startActivity(intent);
                    }
                });

                // An empty name keeps whatever text the view already had.
                if (!TextUtils.isEmpty(discountBean.getName())) {
                    mHomeShopItemWidget.getDiscountDesTv().setText(discountBean.getName());
                }


                // Prices above 0 go through decimalFormat; zero or negative prices show "0.00".
                if (discountBean.getPrice() > 0) {
                    mHomeShopItemWidget.getDiscountDingdangJiageTv().setText(decimalFormat.format(discountBean.getPrice()));
                } else {
                    mHomeShopItemWidget.getDiscountDingdangJiageTv().setText("0.00");
                }


                // A thumbnail that contains "http" anywhere is loaded as given; any other value is
                // passed through ApiConfig.getFile with true. Both paths centre-crop, cut to a
                // circle and cross-fade. A null thumbnail throws here.
                if (discountBean.getThumbnail().indexOf("http") >= 0) {
                    Glide.with(getContext())
                            .load(discountBean.getThumbnail())
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(getContext()))
                            .crossFade().into(mHomeShopItemWidget.getDiscountLogoIv());

                } else {
                    Glide.with(getContext())
                            .load(ApiConfig.getFile(discountBean.getThumbnail(), true))
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(getContext()))
                            .crossFade().into(mHomeShopItemWidget.getDiscountLogoIv());
                }
            } else {
                // Disabled as well as hidden, so the invisible slot cannot take taps.
                mHomeShopItemWidget.getLeftLayout().setEnabled(false);
                mHomeShopItemWidget.getLeftLayout().setVisibility(View.INVISIBLE);
            }

            // Distance slot; same rules as the discount slot, writing into the distance views.
            if (mDisCountBaseBean.getDistance() != null) {
                mHomeShopItemWidget.getDistanceMinLayout().setEnabled(true);
                mHomeShopItemWidget.getDistanceMinLayout().setVisibility(View.VISIBLE);
                DiscountBean mDistance = mDisCountBaseBean.getDistance();
                mHomeShopItemWidget.getDistanceMinLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopBean shopBean = mDistance.getShop();
                        Intent intent = new Intent(getContext(), MerchantDetails_activity.class);
                        intent.putExtra("shopId", shopBean.getShopId());
                        intent.putExtra(MerchantDetails_activity.class.getName(), mDistance.getWaresId());
                        startActivity(intent);
                    }
                });

                if (!TextUtils.isEmpty(mDistance.getName())) {
                    mHomeShopItemWidget.getDistanceMinDesTv().setText(mDistance.getName());
                }


                if (mDistance.getPrice() > 0) {
                    mHomeShopItemWidget.getDistanceMinDingdangJiageTv().setText(decimalFormat.format(mDistance.getPrice()));
                } else {
                    mHomeShopItemWidget.getDistanceMinDingdangJiageTv().setText("0.00");
                }


                if (mDistance.getThumbnail().indexOf("http") >= 0) {
                    Glide.with(getContext())
                            .load(mDistance.getThumbnail())
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(getContext()))
                            .crossFade().into(mHomeShopItemWidget.getDistanceMinLogoIv());
                } else {
                    Glide.with(getContext())
                            .load(ApiConfig.getFile(mDistance.getThumbnail(), true))
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(getContext()))
                            .crossFade().into(mHomeShopItemWidget.getDistanceMinLogoIv());
                }
            } else {
                mHomeShopItemWidget.getDistanceMinLayout().setEnabled(false);
                mHomeShopItemWidget.getDistanceMinLayout().setVisibility(View.INVISIBLE);
            }

            // Hot slot; same rules again, writing into the popularity views.
            if (mDisCountBaseBean.getHot() != null) {
                mHomeShopItemWidget.getPopularityTiptopLayout().setEnabled(true);
                mHomeShopItemWidget.getPopularityTiptopLayout().setVisibility(View.VISIBLE);
                DiscountBean mHot = mDisCountBaseBean.getHot();
                mHomeShopItemWidget.getPopularityTiptopLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopBean shopBean = mHot.getShop();
                        Intent intent = new Intent(getContext(), MerchantDetails_activity.class);
                        intent.putExtra("shopId", shopBean.getShopId());
                        intent.putExtra(MerchantDetails_activity.class.getName(), mHot.getWaresId());
                        startActivity(intent);
                    }
                });

                if (!TextUtils.isEmpty(mHot.getName())) {
                    mHomeShopItemWidget.getPopularityTiptopDesTv().setText(mHot.getName());
                }


                if (mHot.getPrice() > 0) {
                    mHomeShopItemWidget.getPopularityTiptopDingdangJiageTv().setText(decimalFormat.format(mHot.getPrice()));
                } else {
                    mHomeShopItemWidget.getPopularityTiptopDingdangJiageTv().setText("0.00");
                }


                if (mHot.getThumbnail().indexOf("http") >= 0) {
                    Glide.with(getContext())
                            .load(mHot.getThumbnail())
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(getContext()))
                            .crossFade().into(mHomeShopItemWidget.getPopularityTiptopLogoIv());

                } else {
                    Glide.with(getContext())
                            .load(ApiConfig.getFile(mHot.getThumbnail(), true))
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(getContext()))
                            .crossFade().into(mHomeShopItemWidget.getPopularityTiptopLogoIv());
                }
            } else {
                mHomeShopItemWidget.getPopularityTiptopLayout().setEnabled(false);
                mHomeShopItemWidget.getPopularityTiptopLayout().setVisibility(View.INVISIBLE);
            }


        } else {
            // With no recommendations at all the widget takes no space.
            mHomeShopItemWidget.setVisibility(View.GONE);
        }


    }


    /**
     * 根据返回码，做出对应的显示
     */
    public void showMyEmpty(final EmptyOrErrorView lvEmpty, View mContextView,
                            int resultCode, String errorText, final String noDateText, final EmptyOrErrorViewListener orErrorViewListener) {
        // The four case labels must be distinct constants, so RESULT_SUCCESS and
        // RESULT_SUCCESS_NOT_DATA differ from 0, from 3 and from each other. Any other code leaves
        // both views as they are.
        switch (resultCode) {
            // Error state: the empty view replaces the content, the spinner is hidden and
            // errorText (or "") goes into the description. Tapping calls getDate, shows the
            // spinner in mode 1 and hides the tap layout until the next result.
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
                    lvEmpty.getEmptyorerrordes().setText("");
                }
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                lvEmpty.getEmptyErrorLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orErrorViewListener.getDate();
                        // Only mode 1 shows a spinner while the retry runs; in any other mode the
                        // view shows neither spinner nor tap layout until the next result.
                        if (lvEmpty.getMode() == 1) {
                            lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });
                break;
            // No-data state: the same as the error state, but the description uses noDateText, and
            // both callers pass "".
            case AppConfig.RESULT_SUCCESS_NOT_DATA:
                lvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.GONE);
                }
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                lvEmpty.getEmptyErrorLayout().setOnClickListener(new View.OnClickListener() {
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
                // The text is set after the listener, unlike the error case; the order has no
                // effect on the result.
                if (!TextUtils.isEmpty(noDateText)) {
                    lvEmpty.getEmptyorerrordes().setText(noDateText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("");
                }

                break;
            // Loading state: the content view is not touched. In mode 1 the spinner is shown over
            // the view and the tap layout hidden.
            case 3:
                if (lvEmpty.getMode() == 1) {
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().show();
                    lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                } else {
                    // In other modes the indicator view is made visible but hide() is called on
                    // it.
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().hide();
                }
                break;
            // Content state: the empty view is hidden, the content shown, the spinner hidden, and
            // result() is called; both listeners in this file leave it empty.
            case AppConfig.RESULT_SUCCESS:
                //有数据
                lvEmpty.setVisibility(View.GONE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.VISIBLE);
                }
                lvEmpty.getIndicatorView().hide();
                orErrorViewListener.result();
                break;
        }
    }

    /**
     * Auto-advances the header carousel every 5000 ms while the fragment is started; onStop stops
     * it again, so the pair must stay matched.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        convenientBanner.startTurning(5000);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops auto-advancing while the fragment is not visible.
        convenientBanner.stopTurning();
    }
}
