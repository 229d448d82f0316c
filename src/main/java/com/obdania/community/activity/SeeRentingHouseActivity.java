/*
 * Shows a paged list of rental listings that the user narrows through four drop-down bars: area
 * and community, rent range, layout and property type, and sort order. Each bar opens a
 * PopupWindow built on first use, whose clicks write into the select* fields and then call
 * autoRefresh. The refresh and load-more listeners copy those fields into one reused
 * SeeRentionSearchParamsBean and ask the presenter for pages of ten rows. The presenter answers
 * through setRefreshDates, setLoadMoreDates, setResultCode and setCommunityDescription, and each
 * refresh result triggers a description request that rebuilds the list headers. A floating copy of
 * the filter bar is moved by the scroll listener so it follows the spacer header and sticks to the
 * top once the list scrolls.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.SeeRentingHouseActivityView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.SeeBarFilterBean;
import com.obdania.community.mode.beans.SeeBarRentBean;
import com.obdania.community.mode.beans.SeeBarSortBean;
import com.obdania.community.mode.beans.SeeRentingAddressBaseBean;
import com.obdania.community.mode.beans.SeeRentingAddressChildBean;
import com.obdania.community.mode.beans.SeeRentingAreaAddressBaseBean;
import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;
import com.obdania.community.mode.beans.SeeRentionHouseBean;
import com.obdania.community.mode.beans.SeeRentionSearchParamsBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.presenter.SeeRentingHouseActivityPresenter;
import com.obdania.community.utils.DensityUtil;
import com.obdania.community.utils.SomeUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 找租房
 */

public class SeeRentingHouseActivity extends ToolbarBaseActivity<SeeRentingHouseActivityPresenter> implements SeeRentingHouseActivityView {

    /**
     * Intent extra key for the optional CommunityBean; initView reads the bean back under the same
     * key.
     */
    public static final String CommunityBeanKey = "CommunityBeankey";

    /**
     * Opens the list with no preselected community, so the area and community selections keep
     * their defaults of -1 and -2.
     */
    public static void toSeeRentingHouseActivity(Context context) {
        Intent intent = new Intent(context, SeeRentingHouseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the list preselected on one community; initView reads the bean back with
     * getSerializableExtra, so it travels as a Serializable extra.
     */
    public static void toSeeRentingHouseActivity(Context context, CommunityBean communityBean) {
        Intent intent = new Intent(context, SeeRentingHouseActivity.class);
        intent.putExtra(CommunityBeanKey, communityBean);
        context.startActivity(intent);
    }

    /**
     * Kept so the anonymous listeners and adapters below can reach the activity as a Context.
     */
    Context mContext = this;

    @BindView(R.id.see_bar_address_tv)
    TextView seeBarAddressTv;
    @BindView(R.id.see_bar_filter_tv)
    TextView seeBarFilterTv;
    @BindView(R.id.see_bar_sort_tv)
    TextView seeBarSortTv;
    @BindView(R.id.see_bar_rent_tv)
    TextView seeBarRentTv;
    @BindView(R.id.address_bar_layout)
    AutoLinearLayout addressBarLayout;
    @BindView(R.id.rent_bar_layout)
    AutoLinearLayout rentBarLayout;
    @BindView(R.id.see_bar_sort_layout)
    AutoLinearLayout seeBarSortLayout;
    @BindView(R.id.see_bar_filter_layout)
    AutoLinearLayout seeBarFilterLayout;
    @BindView(R.id.see_bar_address_iv)
    ImageView seeBarAddressIv;
    @BindView(R.id.see_bar_rent_iv)
    ImageView seeBarRentIv;
    @BindView(R.id.see_bar_sort_iv)
    ImageView seeBarSortIv;
    @BindView(R.id.see_bar_filter_iv)
    ImageView seeBarFilterIv;
    @BindView(R.id.see_renting_house_edit)
    TextView seeRentingHouseEdit;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.filter_bar_layout)
    AutoLinearLayout filterBarLayout;
    /**
     * Dimming layer shown while a popup is open; each popup moves it down by the filter bar's
     * height when opening and hides it again in its dismiss listener.
     */
    @BindView(R.id.window_background_v)
    View windowBackgroundV;

    @BindView(R.id.see_rent_back_iv)
    ImageButton seeRentBackIv;
    /**
     * Scroll-to-top button; the scroll listener shows it only while the first visible row is past
     * showPointNum.
     */
    @BindView(R.id.iv_totop)
    ImageView ivToTop;
    //搜索关键字
    private String keyword = "";
    //弹窗
    private PopupWindow areaAddressBarPopupWindow;
    /**
     * Each popup is created on its first opening and then reused, so its list view and adapter
     * persist between openings.
     */
    private PopupWindow rentBarPopupWindow;
    private PopupWindow seeBarFilterPopupWindow;
    private PopupWindow seeBarSortPopupWindow;

    //区域选中弹窗
    private ListView areaBarLv;
    private ListView addressBarLv;
    private ListView filterlv;
    private ListView rentBarlv;
    private ListView sortlv;
    private AutoLinearLayout toplinelayout;
    private AutoRelativeLayout bottomlinelayout;
    private View topline;
    private Button baseresetbtn;
    private Button baseokbtn;
    /**
     * Adapter for the result list; setRefreshDates replaces it on every non-empty refresh,
     * setLoadMoreDates appends to it, and its size is the start index of the next page.
     */
    private Adapter<SeeRentionBaseHouseBean> adapter;

    private Adapter<SeeRentingAddressChildBean> addressBarAdapter;
    private Adapter<SeeRentingAddressBaseBean> areaBarAdapter;
    private Adapter<SeeBarRentBean> rentBarAdapter;
    private Adapter<SeeBarSortBean> sortAdapter;
    private Adapter<SeeBarFilterBean> seeBarFilterAdapter;
    private ListView seeBarFilterLv;

    /**
     * Current sort and rent choices; the refresh and load-more runnables dereference both, so
     * initView gives them the first list entries as defaults.
     */
    private SeeBarSortBean selectSeeBarSortBean;
    private SeeBarRentBean selectSeeBarRentBean;
    /**
     * Created on the first refresh or load and reused afterwards; every field is rewritten before
     * each request.
     */
    private SeeRentionSearchParamsBean seeRentionSearchParamsBean;

    /**
     * -1 means no area, matching the code of the first area entry. -2 means no community chosen,
     * kept apart from -1, which is the communityId of each inserted any-community entry; both
     * values are sent as they are.
     */
    private int selectAreaCode = -1;
    private int selectAddressid = -2;
    private String selectAddressName = "";
    private CommunityBean mCommunityBean;

    /**
     * Community name from the last description callback; its length bounds the styled span in the
     * head text.
     */
    private String selectedCommName;
    /**
     * Layout filter sent as its label text, with "" meaning any, plus the tag index used to
     * reselect it; selecttype is the property type option index, with 0 meaning any.
     */
    private String selectlayout = "";
    private int selectlayoutPos = 0;
    private int selecttype = 0;
    @BindView(R.id.ll_head)
    AutoLinearLayout llHead;

    /**
     * These point either at the views inside the inflated list header or at the fixed llHead views
     * bound below, depending on isNoData when the head is built.
     */
    ImageView ivHeadImg;
    TextView tvHeadContent;
    TextView tvHeadCheckMap;
    @BindView(R.id.iv_head_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_head_content)
    TextView tvHeaderContent;
    @BindView(R.id.tv_head_check_map)
    TextView tvHeaderCheckMap;

    /**
     * headLayout is the community card header and headFilter the spacer header whose position the
     * floating filter bar follows; headLayout is null whenever no card is shown, which tells the
     * popup dismiss listeners not to re-add headers.
     */
    View headLayout;
    View headFilter;

    /**
     * Set by setRefreshDates before the description request goes out, and read when building the
     * head to choose between list headers and the fixed head.
     */
    boolean isNoData = false;
    @BindView(R.id.lv_empty)
    EmptyOrErrorView lvEmpty;
    /**
     * Slide-in and slide-out animations for the to-top button.
     */
    AnimationSet animationSetUp, animationSetDown;

    /**
     * Formats kilometres with at least one integer digit and exactly one decimal, e.g. 1.234
     * becomes "1.2" and 12 becomes "12.0".
     */
    DecimalFormat df = new DecimalFormat("######0.0");

    @Override
    protected int getLayoutResId() {
        return R.layout.see_renting_house_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The start time recorded here is what onStop measures against when logging how long the
        // screen was in view.
        presenter = new SeeRentingHouseActivityPresenter(this, this);
        presenter.init();
        startTime = System.currentTimeMillis();
    }

    /**
     * Row index beyond which the to-top button appears; 0 until the first result arrives, then
     * recomputed from the list after each refresh.
     */
    private int showPointNum = 0;

    @Override
    public void initView() {
        if (getIntent() != null) {
            // The launching intent may carry a community; without it mCommunityBean stays null and
            // the area bar starts unselected.
            mCommunityBean = (CommunityBean) getIntent().getSerializableExtra(CommunityBeanKey);
        }
        // A passed community becomes the selected address, and the cached three-level area tree is
        // searched for the area that holds it so the area bar can start highlighted.
        if (mCommunityBean != null) {//选中的地址
            selectAddressid = mCommunityBean.getCommunityId();
            selectAddressName = mCommunityBean.getName();
            List<SeeRentingAreaAddressBaseBean> areaAddressBaseBeens = CommunityApplication.getInstance().getSeeRentingAreaAddressBaseBeanList();
            // The break leaves only the innermost loop, so the outer loops keep scanning and a
            // later match overwrites an earlier one; because all loops run backwards, the match
            // with the lowest area indices is the one kept.
            for (int i = areaAddressBaseBeens.size() - 1; i >= 0; i--) {
                List<SeeRentingAddressBaseBean> areas = areaAddressBaseBeens.get(i).getList();
                for (int j = areas.size() - 1; j >= 0; j--) {
                    List<SeeRentingAddressChildBean> address = areas.get(j).getList();
                    for (int k = address.size() - 1; k >= 0; k--) {
                        if (address.get(k).getCommunityId() == selectAddressid) {
                            selectAreaCode = areas.get(j).getCode();
                            break;
                        }
                    }
                }
            }
            // Orange marks an active bar; if the community was not found in the tree,
            // selectAreaCode stays -1 and the label keeps its color.
            if (selectAreaCode != -1) {
                seeBarAddressTv.setTextColor(getResources().getColor(R.color.orange));
            }
        } else {
            seeBarAddressTv.setTextColor(getResources().getColor(R.color.color_999999));
        }
        seeRentBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lvEmpty.setMode(2);
        // Starts the first load; the refresh callback posts its work, and the sort and rent
        // defaults that work reads are assigned further down in this method.
        swipeToLoadLayout.autoRefresh();
        swipeToLoadLayout.setEnableAutoLoadmore(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (seeRentionSearchParamsBean == null) {
                            seeRentionSearchParamsBean = new SeeRentionSearchParamsBean();
                        }
                        // All search fields are copied from the current selections on every
                        // refresh, so the reused params object never carries a stale value; rent
                        // type is always sent as -1.
                        seeRentionSearchParamsBean.setRentUp(selectSeeBarRentBean.getRentUp());
                        seeRentionSearchParamsBean.setRentLow(selectSeeBarRentBean.getRentLow());
                        seeRentionSearchParamsBean.setSort(selectSeeBarSortBean.getDesKey());
                        seeRentionSearchParamsBean.setRentType(-1);
                        seeRentionSearchParamsBean.setKeyword(keyword);
                        seeRentionSearchParamsBean.setAdcode(selectAreaCode);
                        seeRentionSearchParamsBean.setCommunityId(selectAddressid);
                        seeRentionSearchParamsBean.setLayout(selectlayout);
                        seeRentionSearchParamsBean.setType(selecttype);
                        // A refresh always asks for the first page: ten rows starting at index 0.
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setCount(10);
                        pagingBean.setIndex(0);
                        presenter.getHrHouseSearchLease(seeRentionSearchParamsBean, pagingBean);
                        // Re-enables load more, which setLoadMoreDates switches off once a page
                        // comes back empty.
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
                        if (seeRentionSearchParamsBean == null) {
                            seeRentionSearchParamsBean = new SeeRentionSearchParamsBean();
                        }
                        seeRentionSearchParamsBean.setRentUp(selectSeeBarRentBean.getRentUp());
                        seeRentionSearchParamsBean.setRentLow(selectSeeBarRentBean.getRentLow());
                        seeRentionSearchParamsBean.setSort(selectSeeBarSortBean.getDesKey());
                        seeRentionSearchParamsBean.setRentType(-1);
                        seeRentionSearchParamsBean.setKeyword(keyword);
                        seeRentionSearchParamsBean.setAdcode(selectAreaCode);
                        seeRentionSearchParamsBean.setCommunityId(selectAddressid);
                        seeRentionSearchParamsBean.setLayout(selectlayout);
                        seeRentionSearchParamsBean.setType(selecttype);
                        // The next page starts at the number of rows already loaded, e.g. 20 shown
                        // rows request index 20; before the first refresh has created an adapter
                        // nothing is requested.
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setCount(10);
                        if (adapter != null) {
                            pagingBean.setIndex(adapter.getSize());
                            presenter.getHrHouseSearchLeaseLoadMore(seeRentionSearchParamsBean, pagingBean);
                        }
                        // Closes the load-more indicator right after sending the request;
                        // setLoadMoreDates closes it again when the page arrives.
                        if (swipeToLoadLayout.isLoading()) {
                            swipeToLoadLayout.finishLoadmore();
                        }
                    }
                }, 0);

            }
        });
        // Defaults to the first sort entry (key NORMAL) and the first rent entry (both bounds -1)
        // unless a choice already exists.
        if (selectSeeBarSortBean == null) {
            selectSeeBarSortBean = this.getSeeBarSortLists().get(0);
        }
        if (selectSeeBarRentBean == null) {
            selectSeeBarRentBean = this.getSeeBarRentLists().get(0);
        }
        // Each bar removes the community card header from the list before opening its popup and
        // marks its arrow pressed; the popup's dismiss listener adds the card back and restores
        // the arrow.
        addressBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headLayout != null) swipeTarget.removeHeaderView(headLayout);
                seeBarAddressIv.setImageResource(R.drawable.down_pressed);
                showAreaAddressBarPopupWindow(view);
            }
        });
        rentBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headLayout != null) swipeTarget.removeHeaderView(headLayout);
                seeBarRentIv.setImageResource(R.drawable.down_pressed);
                showRentBarPopupWindow(view);
            }
        });
        seeBarFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headLayout != null) swipeTarget.removeHeaderView(headLayout);
                seeBarFilterIv.setImageResource(R.drawable.down_pressed);
                showSeeBarFilterPopupWindow(view);
            }
        });
        seeBarSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headLayout != null) swipeTarget.removeHeaderView(headLayout);
                seeBarSortIv.setImageResource(R.drawable.down_pressed);
                showSeeBarSortPopupWindow(view);
            }
        });
        // Animations for showing and hiding the to-top button, loaded once and reused on every
        // toggle.
        animationSetUp = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        animationSetDown = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
        swipeTarget.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Animations start only when the visibility actually changes, so the many scroll
                // events in between do not restart them.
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
                // Once the first row has scrolled out, the floating filter bar is pinned at the
                // top; while the first row is visible it sits over the spacer header, or is hidden
                // when no spacer exists yet.
                if (firstVisibleItem > 0) {
                    filterBarLayout.setY(0);
                    filterBarLayout.setVisibility(View.VISIBLE);
                } else {
                    if (headFilter != null) {
                        filterBarLayout.setVisibility(View.VISIBLE);
                        filterBarLayout.setY(headFilter.getY());
                    } else {
                        filterBarLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void setCommunityDescription(String url, final String commName, String description, final String latitude, final String longitude) {
        // Called by the presenter after each refresh; an empty description builds only the filter
        // spacer, while any other text builds the community card with the spacer.
        selectedCommName = commName;
        if (!description.equals("")) {
            this.initHeadByCommunity(url, description, latitude, longitude);
        } else {
            this.initHeadFilter();
        }

    }

    /**
     * 初始化小区headview
     *
     * @param imgName
     * @param description
     */
    private void initHeadByCommunity(String imgName, String description, final String latitude, final String longitude) {
        // Old headers are removed before fresh ones are inflated, so repeated descriptions do not
        // stack headers on the list.
        if (headLayout != null) {
            swipeTarget.removeHeaderView(headLayout);
            swipeTarget.removeHeaderView(headFilter);
        } else {
            swipeTarget.removeHeaderView(headFilter);
        }
        headLayout = LayoutInflater.from(mContext).inflate(R.layout.renting_house_head_layout, null);
        headFilter = LayoutInflater.from(mContext).inflate(R.layout.renting_house_head_filter, null);
        // With results, the card and spacer become list headers and the floating bar starts 120dp
        // down, below the card. With no results the list is hidden, so the fixed llHead above it
        // shows the card and the bar sits at the refresh layout's top.
        if (!isNoData) {
            llHead.setVisibility(View.GONE);
            swipeTarget.addHeaderView(headLayout);
            swipeTarget.addHeaderView(headFilter);
            filterBarLayout.setVisibility(View.VISIBLE);
            filterBarLayout.setY(DensityUtil.dip2px(120));
            ivHeadImg = (ImageView) headLayout.findViewById(R.id.iv_head_img);
            tvHeadContent = (TextView) headLayout.findViewById(R.id.tv_head_content);
            tvHeadCheckMap = (TextView) headLayout.findViewById(R.id.tv_head_check_map);
        } else {
            llHead.setVisibility(View.VISIBLE);
            filterBarLayout.setVisibility(View.VISIBLE);
            filterBarLayout.setY(swipeToLoadLayout.getY());
            ivHeadImg = ivHeaderImg;
            tvHeadContent = tvHeaderContent;
            tvHeadCheckMap = tvHeaderCheckMap;
        }
        // A null image name shows the default picture; otherwise Glide loads the file URL into a
        // 210 by 180 center-cropped image with the default as fallback, and the listener only logs
        // failures and returns false so Glide's normal handling still runs.
        if (imgName == null) {
            ivHeadImg.setImageResource(R.drawable.img_default_community);
        } else {
            Glide.with(mContext).load(ApiConfig.getFile(imgName, true)).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    KLog.d("dlh", "---model------>" + model);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).fallback(R.drawable.img_default_community).centerCrop().override(210, 180).into(ivHeadImg);
        }
        // Name and description are joined and only the name's range gets the 20dp size and dark
        // color, e.g. a five-character name styles indices 0 to 4 and leaves the description in
        // the view's default style.
        SpannableString spanString = new SpannableString(selectedCommName + description);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(20));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_323232));
        spanString.setSpan(sizeSpan, 0, selectedCommName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(colorSpan, 0, selectedCommName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvHeadContent.setText(spanString);
        // Coordinates arrive as text; Double.valueOf throws NumberFormatException for non-numeric
        // text and NullPointerException for null before the map link is wired.
        final GeoBean geoBean = new GeoBean();
        geoBean.setLatitude(Double.valueOf(latitude));
        geoBean.setLongitude(Double.valueOf(longitude));
        geoBean.setAddress(selectedCommName);
        // Tapping the map link opens the location screen with the parsed coordinates and the
        // community name as the address.
        tvHeadCheckMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityLocationMapActivity.toCommunityLocationMapActivity(mContext, geoBean);
            }
        });
    }

    /**
     * 初始化没有小区的headview
     */
    private void initHeadFilter() {
        // Drops the card and sets headLayout to null, so the popup dismiss listeners stop
        // re-adding headers; the old spacer is removed before a new one is inflated and added.
        if (headLayout != null) {
            swipeTarget.removeHeaderView(headLayout);
            swipeTarget.removeHeaderView(headFilter);
            headLayout = null;
        }
        if (headFilter != null)
            swipeTarget.removeHeaderView(headFilter);
        // Hides the fixed head and places the floating filter bar at the list's top, over the new
        // spacer header.
        llHead.setVisibility(View.GONE);
        headFilter = LayoutInflater.from(mContext).inflate(R.layout.renting_house_head_filter, null);
        swipeTarget.addHeaderView(headFilter);
        filterBarLayout.setVisibility(View.VISIBLE);
        float y = swipeTarget.getY();
        filterBarLayout.setY(y);
    }

    /**
     * 筛选的筛选条件
     *
     * @return
     */
    private List<SeeBarFilterBean> getSeeBarFilterBeanList() {
        // Builds the two filter groups shown in the filter popup; each group's first option is the
        // any choice, and the chosen tag's index is what gets stored.
        List<SeeBarFilterBean> list = new ArrayList<>();
        SeeBarFilterBean seeBarFilterBean0 = new SeeBarFilterBean();
        seeBarFilterBean0.setTitle("户型");
        seeBarFilterBean0.setPos(0);
        List<String> list0 = new ArrayList<>();
        list0.add("不限");
        list0.add("单房");
        list0.add("一房一厅");
        list0.add("两房一厅");
        list0.add("三房一厅");
        seeBarFilterBean0.setList(list0);
        list.add(seeBarFilterBean0);


        // Property type group; its selected option index is sent as the type, 0 meaning any.
        SeeBarFilterBean seeBarFilterBean1 = new SeeBarFilterBean();
        seeBarFilterBean1.setTitle("物业类型");
        seeBarFilterBean1.setPos(1);
        List<String> list1 = new ArrayList<>();
        list1.add("不限");
        list1.add("住房");
        list1.add("商铺");
        list1.add("办公室");
        list1.add("仓储");
        seeBarFilterBean1.setList(list1);
        list.add(seeBarFilterBean1);
        return list;
    }

    /**
     * popWindow
     *
     * @param parent
     */
    private void showSeeBarFilterPopupWindow(View parent) {
        // The popup view is inflated and its reset and confirm buttons are wired only on the first
        // opening.
        if (seeBarFilterPopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.see_bar_filter_popup_window_layout, null);
            bottomlinelayout = (AutoRelativeLayout) view.findViewById(R.id.bottom_line_layout);
            baseokbtn = (Button) view.findViewById(R.id.base_ok_btn);
            baseresetbtn = (Button) view.findViewById(R.id.base_reset_btn);
            toplinelayout = (AutoLinearLayout) view.findViewById(R.id.top_line_layout);
            filterlv = (ListView) view.findViewById(R.id.filter_lv);
            topline = view.findViewById(R.id.top_line);
            // filterlv and seeBarFilterLv refer to the same list view; creat fills it through
            // seeBarFilterLv.
            seeBarFilterLv = (ListView) view.findViewById(R.id.filter_lv);
            creat(layoutInflater);
            baseresetbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset restores both groups to their any option, redraws the tags and reloads
                    // at once before closing; the label was already greyed when the popup opened.
                    selectlayoutPos = 0;
                    selectlayout = "";
                    selecttype = 0;
                    if (seeBarFilterAdapter != null) {
                        seeBarFilterAdapter.notifyDataSetChanged();
                    }
                    swipeToLoadLayout.autoRefresh();
                    if (seeBarFilterPopupWindow != null)
                        seeBarFilterPopupWindow.dismiss();
                }
            });
            baseokbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm colors the label orange only when at least one group is off its
                    // first option, then reloads; tag clicks alone only change the fields and
                    // never reload.
                    if (selectlayoutPos == 0 && selecttype == 0) {
                        seeBarFilterTv.setTextColor(getResources().getColor(R.color.color_999999));
                    } else {
                        seeBarFilterTv.setTextColor(getResources().getColor(R.color.orange));
                    }
                    swipeToLoadLayout.autoRefresh();
                    if (seeBarFilterPopupWindow != null)
                        seeBarFilterPopupWindow.dismiss();
                }
            });
            seeBarFilterPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // These window settings and the dismiss listener are reapplied on every opening, and the
        // label is greyed on each opening until a confirm recolors it.
        seeBarFilterPopupWindow.setFocusable(true);
        seeBarFilterPopupWindow.setTouchable(true);
        seeBarFilterPopupWindow.setOutsideTouchable(true);
        seeBarFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.white)));
        seeBarFilterTv.setTextColor(getResources().getColor(R.color.color_999999));
        seeBarFilterIv.setImageResource(R.drawable.down_pressed);
        seeBarFilterPopupWindow.showAsDropDown(parent);
        windowBackgroundV.setVisibility(View.VISIBLE);
        // The dim layer is shifted down by the filter bar's height so it starts below the bar
        // rather than over it.
        windowBackgroundV.setY(filterBarLayout.getHeight());
        seeBarFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowBackgroundV.setVisibility(View.GONE);
                seeBarFilterIv.setImageResource(R.drawable.down_normal);
                // The spacer is removed first so that adding the card and then the spacer restores
                // the card-above-spacer order in the list.
                if (headLayout != null) {
                    swipeTarget.removeHeaderView(headFilter);
                    swipeTarget.addHeaderView(headLayout);
                    swipeTarget.addHeaderView(headFilter);
                }
            }
        });
    }

    /**
     * Binds one row per filter group, each holding a single-select tag flow; the row position
     * decides which field a tag click writes.
     */
    private void creat(final LayoutInflater layoutInflater) {
        seeBarFilterAdapter = new Adapter<SeeBarFilterBean>(mActivity, this.getSeeBarFilterBeanList(), new int[]{R.layout.see_bar_filter_adapter_item}) {
            @Override
            protected void convert(final AdapterHelper helper, final SeeBarFilterBean item) {
                TextView titleTv = (TextView) helper.getView(R.id.title_tv);
                final TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.id_flowlayout);
                tagFlowLayout.setMaxSelectCount(1);
                titleTv.setText(item.getTitle());
                final List<String> stringList = item.getList();
                TagAdapter<String> tagAdapter = new TagAdapter<String>(stringList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) layoutInflater.inflate(R.layout.tv, tagFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                tagFlowLayout.setAdapter(tagAdapter);
                // Preselects the stored index so a reopened popup shows the current choice, e.g.
                // selectlayoutPos 2 highlights the third layout tag.
                if (helper.getPosition() == 0) {
                    tagAdapter.setSelectedList(new int[]{selectlayoutPos});
                } else if (helper.getPosition() == 1) {
                    tagAdapter.setSelectedList(new int[]{selecttype});
                }
                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Row 0 stores the tapped layout label as text, or "" for the any option
                        // at index 0, plus its index; row 1 stores only the index. Returning true
                        // marks the click as handled.
                        if (helper.getPosition() == 0) {
                            if (position == 0) {
                                selectlayout = "";
                            } else {
                                selectlayout = stringList.get(position);
                            }
                            selectlayoutPos = position;
                        } else if (helper.getPosition() == 1) {
                            selecttype = position;
                        }
                        return true;
                    }
                });
            }
        };
        seeBarFilterLv.setAdapter(seeBarFilterAdapter);
    }

    /**
     * 区域选择的区域选中部分
     *
     * @return
     */
    private List<SeeRentingAddressBaseBean> getSeeRentingAddressBaseBeanLists() {
        // Builds the left-hand area list: an any entry with code -1 and no communities first, then
        // every area from the cached three-level tree.
        List<SeeRentingAddressBaseBean> baseBeanList = new ArrayList<>();
        SeeRentingAddressBaseBean seeRentingAddressBaseBean = new SeeRentingAddressBaseBean();
        seeRentingAddressBaseBean.setCode(-1);
        seeRentingAddressBaseBean.setList(new ArrayList<SeeRentingAddressChildBean>());
        seeRentingAddressBaseBean.setName("不限");
        baseBeanList.add(seeRentingAddressBaseBean);
        List<SeeRentingAddressBaseBean> tempList = new ArrayList<>();
        List<SeeRentingAreaAddressBaseBean> areaAddressBaseBeens = CommunityApplication.getInstance().getSeeRentingAreaAddressBaseBeanList();
        // With no cached tree only the any entry is returned.
        if (areaAddressBaseBeens != null) {
            tempList.clear();
            // Areas from all top-level groups are merged into one flat list, turning three levels
            // into two.
            for (int i = 0; i < areaAddressBaseBeens.size(); i++) {//三级变两级
                tempList.addAll(areaAddressBaseBeens.get(i).getList());
            }
            //往每个子集加入一级不限
            for (int j = 0; j < tempList.size(); j++) {
                SeeRentingAddressChildBean seeRentingAddressChildBean = new SeeRentingAddressChildBean();
                seeRentingAddressChildBean.setName("不限");
                seeRentingAddressChildBean.setAdcode(-1);
                seeRentingAddressChildBean.setCommunityId(-1);
                KLog.d("dlhj", "---->" + j);
                if (!tempList.get(j).getList().isEmpty() && tempList.get(j).getList().get(0).getAdcode() != -1) {
                    tempList.get(j).getList().add(0, seeRentingAddressChildBean);
                }
            }
            KLog.d("templist", JSON.toJSON(tempList));
            baseBeanList.addAll(tempList);
        }
        return baseBeanList;
    }

    private void showAreaAddressBarPopupWindow(View parent) {
        // The two-column popup is built once, with the area list on the left and the community
        // list of the chosen area on the right.
        if (areaAddressBarPopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.area_address_bar_popup_window_layout, null);
            areaBarLv = (ListView) view.findViewById(R.id.area_lv);
            addressBarLv = (ListView) view.findViewById(R.id.address_lv);
            // Highlights the area whose code equals selectAreaCode; when launched with a community
            // and an area is set, binding that row also fills the community list, so the
            // preselected community shows on first opening.
            areaBarAdapter = new Adapter<SeeRentingAddressBaseBean>(mActivity, this.getSeeRentingAddressBaseBeanLists(), new int[]{R.layout.area_bar_adapter_layout}) {
                @Override
                protected void convert(AdapterHelper helper, SeeRentingAddressBaseBean item) {
                    TextView textView = (TextView) helper.getView(R.id.area_address_tv);
                    textView.setText(item.getName());
                    if (item.getCode() == selectAreaCode) {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.orange));
                        textView.setBackgroundResource(R.drawable.area_bar_adapter_tv_bg_pressed);
                        if (mCommunityBean != null && selectAreaCode != -1)
                            initAddressBarLv(item.getList());
                    } else {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
                        textView.setBackgroundResource(R.drawable.area_bar_adapter_tv_bg_normal);
                    }
                }
            };
            areaBarLv.setAdapter(areaBarAdapter);
            areaBarLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Choosing an area resets the community to -2. An area with communities lists
                    // them and waits for a second click; the any entry or an empty area clears the
                    // community list, greys the label, reloads and closes.
                    SeeRentingAddressBaseBean seeRentingAddressBaseBean = (SeeRentingAddressBaseBean) adapterView.getAdapter().getItem(position);
                    selectAreaCode = seeRentingAddressBaseBean.getCode();
                    selectAddressid = -2;
                    if (position != 0 && seeRentingAddressBaseBean.getList() != null && seeRentingAddressBaseBean.getList().size() > 0) {
                        initAddressBarLv(seeRentingAddressBaseBean.getList());
                    } else {
                        if (addressBarAdapter != null)
                            addressBarAdapter.clear();
                        seeBarAddressTv.setTextColor(getResources().getColor(R.color.color_999999));
                        swipeToLoadLayout.autoRefresh();
                        if (areaAddressBarPopupWindow != null)
                            areaAddressBarPopupWindow.dismiss();
                    }
                    areaBarAdapter.notifyDataSetChanged();
                }
            });
            // Fixed size: full screen width, and screen height divided by 1.7, e.g. 1920 pixels
            // give 1129.
            areaAddressBarPopupWindow = new PopupWindow(view, DensityUtil.getScreenWidth(), (int) (DensityUtil.getScreenHeight() / 1.7));
        }
        areaAddressBarPopupWindow.setFocusable(true);
        areaAddressBarPopupWindow.setTouchable(true);
        areaAddressBarPopupWindow.setOutsideTouchable(true);
        areaAddressBarPopupWindow.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.white)));
        // The label is greyed on every opening; only a community click turns it orange again.
        seeBarAddressTv.setTextColor(getResources().getColor(R.color.color_999999));
        seeBarAddressIv.setImageResource(R.drawable.down_pressed);
        areaAddressBarPopupWindow.showAsDropDown(parent);
        windowBackgroundV.setVisibility(View.VISIBLE);
        windowBackgroundV.setY(filterBarLayout.getHeight());
        areaAddressBarPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowBackgroundV.setVisibility(View.GONE);
                seeBarAddressIv.setImageResource(R.drawable.down_normal);
                if (headLayout != null) {
                    swipeTarget.removeHeaderView(headFilter);
                    swipeTarget.addHeaderView(headLayout);
                    swipeTarget.addHeaderView(headFilter);
                }
            }
        });
    }

    private void initAddressBarLv(final List<SeeRentingAddressChildBean> childList) {
        // Replaces the community list's adapter with the given area's children, highlighting the
        // one whose communityId equals selectAddressid.
        addressBarAdapter = new Adapter<SeeRentingAddressChildBean>(mActivity, childList, new int[]{R.layout.area_bar_adapter_layout}) {
            @Override
            protected void convert(AdapterHelper helper, SeeRentingAddressChildBean item) {
                if (item != null) {
                    TextView textView = (TextView) helper.getView(R.id.area_address_tv);
                    textView.setText(item.getName());
                    if (item.getCommunityId() == selectAddressid) {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.orange));
                        textView.setBackgroundResource(R.drawable.area_bar_adapter_tv_bg_pressed);
                    } else {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
                        textView.setBackgroundResource(R.drawable.area_bar_adapter_tv_bg_normal);
                    }
                }

            }
        };
        addressBarLv.setAdapter(addressBarAdapter);
        addressBarLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SeeRentingAddressChildBean seeRentingAddressChildBean = (SeeRentingAddressChildBean) adapterView.getAdapter().getItem(position);
                // Picking any child, the any-community entry included, stores its id and name,
                // turns the label orange, reloads and closes the popup.
                selectAddressid = seeRentingAddressChildBean.getCommunityId();
                selectAddressName = seeRentingAddressChildBean.getName();
                KLog.d("dlh", "selectAreaCode--->" + selectAreaCode + "------>selectAddressid--->" + selectAddressid);
                seeBarAddressTv.setTextColor(getResources().getColor(R.color.orange));
                addressBarAdapter.notifyDataSetChanged();
                swipeToLoadLayout.autoRefresh();
                if (areaAddressBarPopupWindow != null)
                    areaAddressBarPopupWindow.dismiss();
            }
        });
    }

    /**
     * 租赁的部分
     *
     * @return
     */
    private List<SeeBarRentBean> getSeeBarRentLists() {
        // Rent ranges in which -1 on either side leaves that side open, so the first entry sends
        // no bounds and the last sends only a lower bound of 3000; pos equals the list index and
        // is what the popup compares to highlight the current range.
        List<SeeBarRentBean> list = new ArrayList<>();
        SeeBarRentBean mSeeBarRentBean0 = new SeeBarRentBean();
        mSeeBarRentBean0.setDes("不限");
        mSeeBarRentBean0.setRentLow(-1);
        mSeeBarRentBean0.setRentUp(-1);
        mSeeBarRentBean0.setPos(0);
        list.add(mSeeBarRentBean0);
        SeeBarRentBean mSeeBarRentBean1 = new SeeBarRentBean();
        mSeeBarRentBean1.setDes("1500元以下");
        mSeeBarRentBean1.setRentLow(0);
        mSeeBarRentBean1.setRentUp(1500);
        mSeeBarRentBean1.setPos(1);
        list.add(mSeeBarRentBean1);
        SeeBarRentBean mSeeBarRentBean2 = new SeeBarRentBean();
        mSeeBarRentBean2.setDes("1500-2000元");
        mSeeBarRentBean2.setRentLow(1500);
        mSeeBarRentBean2.setRentUp(2000);
        mSeeBarRentBean2.setPos(2);
        list.add(mSeeBarRentBean2);
        SeeBarRentBean mSeeBarRentBean3 = new SeeBarRentBean();
        mSeeBarRentBean3.setDes("2000-2500元");
        mSeeBarRentBean3.setRentLow(2000);
        mSeeBarRentBean3.setRentUp(2500);
        mSeeBarRentBean3.setPos(3);
        list.add(mSeeBarRentBean3);
        SeeBarRentBean mSeeBarRentBean4 = new SeeBarRentBean();
        mSeeBarRentBean4.setDes("2500-3000元");
        mSeeBarRentBean4.setRentLow(2500);
        mSeeBarRentBean4.setRentUp(3000);
        mSeeBarRentBean4.setPos(4);
        list.add(mSeeBarRentBean4);
        SeeBarRentBean mSeeBarRentBean5 = new SeeBarRentBean();
        mSeeBarRentBean5.setDes("3000元以上");
        mSeeBarRentBean5.setRentLow(3000);
        mSeeBarRentBean5.setRentUp(-1);
        mSeeBarRentBean5.setPos(5);
        list.add(mSeeBarRentBean5);
        return list;

    }

    private void showRentBarPopupWindow(View parent) {
        // Reuses the sort popup layout and its row layout to show the rent ranges.
        if (rentBarPopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.see_bar_sort_popup_window_layout, null);
            rentBarlv = (ListView) view.findViewById(R.id.sort_lv);
            rentBarAdapter = new Adapter<SeeBarRentBean>(mActivity, this.getSeeBarRentLists(), new int[]{R.layout.sort_adapter_item}) {
                @Override
                protected void convert(AdapterHelper helper, SeeBarRentBean item) {
                    // Only the first row shows the separator line above it.
                    if (helper.getPosition() == 0) {
                        helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.top_line).setVisibility(View.GONE);
                    }
                    helper.setText(R.id.sort_tv, item.getDes());
                    // Ranges are matched by pos, so the highlight holds even though
                    // selectSeeBarRentBean may come from a different list instance than the
                    // adapter's items.
                    if (item.getPos() == selectSeeBarRentBean.getPos()) {
                        helper.setTextColor(R.id.sort_tv, mActivity.getResources().getColor(R.color.orange));
                        helper.setBackgroundRes(R.id.sort_tv, R.drawable.area_bar_adapter_tv_bg_pressed);
                    } else {
                        helper.setTextColor(R.id.sort_tv, mActivity.getResources().getColor(R.color.color_999999));
                        helper.setBackgroundRes(R.id.sort_tv, R.drawable.area_bar_adapter_tv_bg_normal);
                    }

                }
            };
            rentBarlv.setAdapter(rentBarAdapter);
            rentBarPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        rentBarPopupWindow.setFocusable(true);
        rentBarPopupWindow.setTouchable(true);
        rentBarPopupWindow.setOutsideTouchable(true);
        rentBarPopupWindow.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.white)));
        seeBarRentTv.setTextColor(getResources().getColor(R.color.color_999999));
        rentBarPopupWindow.showAsDropDown(parent);
        windowBackgroundV.setVisibility(View.VISIBLE);
        windowBackgroundV.setY(filterBarLayout.getHeight());
        rentBarPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowBackgroundV.setVisibility(View.GONE);
                seeBarRentIv.setImageResource(R.drawable.down_normal);
                if (headLayout != null) {
                    swipeTarget.removeHeaderView(headFilter);
                    swipeTarget.addHeaderView(headLayout);
                    swipeTarget.addHeaderView(headFilter);
                }
            }
        });
        // The item listener is reassigned on every opening; choosing position 0 leaves the label
        // grey because it was greyed on opening.
        rentBarlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectSeeBarRentBean = (SeeBarRentBean) adapterView.getAdapter().getItem(position);
                if (position != 0) {
                    seeBarRentTv.setTextColor(getResources().getColor(R.color.orange));
                }
                swipeToLoadLayout.autoRefresh();
                if (rentBarPopupWindow != null)
                    rentBarPopupWindow.dismiss();
            }
        });
    }

    /**
     * Four sort entries are added; each key is sent as the sort parameter and is also what the
     * popup compares to highlight the current order.
     */
    private List<SeeBarSortBean> getSeeBarSortLists() {
        List<SeeBarSortBean> list = new ArrayList<>();
        SeeBarSortBean seeBarSortBean1 = new SeeBarSortBean();
        seeBarSortBean1.setDes("默认");
        seeBarSortBean1.setDesKey("NORMAL");
        list.add(seeBarSortBean1);
        SeeBarSortBean seeBarSortBean0 = new SeeBarSortBean();
        seeBarSortBean0.setDes("最新发布");
        seeBarSortBean0.setDesKey("UPDATE_DESC");
        list.add(seeBarSortBean0);
        SeeBarSortBean seeBarSortBean2 = new SeeBarSortBean();
        seeBarSortBean2.setDes("价格从低到高");
        seeBarSortBean2.setDesKey("PRICE_ASC");
        list.add(seeBarSortBean2);
        SeeBarSortBean seeBarSortBean3 = new SeeBarSortBean();
        seeBarSortBean3.setDes("价格从高到低");
        seeBarSortBean3.setDesKey("PRICE_DESC");
        list.add(seeBarSortBean3);
        SeeBarSortBean seeBarSortBean4 = new SeeBarSortBean();
        seeBarSortBean4.setDes("面积从小到大");
        seeBarSortBean4.setDesKey("AREA_ASC");
        SeeBarSortBean seeBarSortBean5 = new SeeBarSortBean();
        seeBarSortBean5.setDes("面积从大到小");
        seeBarSortBean5.setDesKey("AREA_DESC");
        return list;
    }

    private void showSeeBarSortPopupWindow(View parent) {
        // Sort popup built on first opening from the same layout the rent popup uses.
        if (seeBarSortPopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.see_bar_sort_popup_window_layout, null);
            sortlv = (ListView) view.findViewById(R.id.sort_lv);
            sortAdapter = new Adapter<SeeBarSortBean>(mActivity, this.getSeeBarSortLists(), new int[]{R.layout.sort_adapter_item}) {
                @Override
                protected void convert(AdapterHelper helper, SeeBarSortBean item) {
                    if (helper.getPosition() == 0) {
                        helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.top_line).setVisibility(View.GONE);
                    }
                    helper.setText(R.id.sort_tv, item.getDes());
                    // Sort entries are matched by key rather than by instance, since the default
                    // selection comes from a separate call that builds a new list.
                    if (item.getDesKey().equals(selectSeeBarSortBean.getDesKey())) {
                        helper.setTextColor(R.id.sort_tv, mActivity.getResources().getColor(R.color.orange));
                        helper.setBackgroundRes(R.id.sort_tv, R.drawable.area_bar_adapter_tv_bg_pressed);
                    } else {
                        helper.setTextColor(R.id.sort_tv, mActivity.getResources().getColor(R.color.color_999999));
                        helper.setBackgroundRes(R.id.sort_tv, R.drawable.area_bar_adapter_tv_bg_normal);
                    }
                }
            };
            sortlv.setAdapter(sortAdapter);
            seeBarSortPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        seeBarSortPopupWindow.setFocusable(true);
        seeBarSortPopupWindow.setTouchable(true);
        seeBarSortPopupWindow.setOutsideTouchable(true);
        seeBarSortPopupWindow.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.white)));
        seeBarSortTv.setTextColor(getResources().getColor(R.color.color_999999));
        seeBarSortPopupWindow.showAsDropDown(parent);
        windowBackgroundV.setVisibility(View.VISIBLE);
        windowBackgroundV.setY(filterBarLayout.getHeight());
        seeBarSortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowBackgroundV.setVisibility(View.GONE);
                seeBarSortIv.setImageResource(R.drawable.down_normal);
                if (headLayout != null) {
                    swipeTarget.removeHeaderView(headFilter);
                    swipeTarget.addHeaderView(headLayout);
                    swipeTarget.addHeaderView(headFilter);
                }
            }
        });
        // As in the rent popup, position 0 is the default order and leaves the label grey; any
        // other choice turns it orange, then the list reloads.
        sortlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectSeeBarSortBean = (SeeBarSortBean) adapterView.getAdapter().getItem(position);
                if (position != 0) {
                    seeBarSortTv.setTextColor(getResources().getColor(R.color.orange));
                }
                swipeToLoadLayout.autoRefresh();
                if (seeBarSortPopupWindow != null)
                    seeBarSortPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Set in initPresenter; onStop reports the time elapsed since then.
     */
    long startTime;

    @Override
    public void onStop() {
        // At every stop, logs the time since the presenter was set up under fixed event names.
        String lease_search = "LEASE_SEARCH";
        String lease_list_view = "LIST_VIEW";
        setAppLogEvent(lease_search, lease_list_view, System.currentTimeMillis() - startTime);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any running refresh or load-more indicator.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
        if (swipeToLoadLayout.isLoading()) {
            swipeToLoadLayout.finishLoadmore();
        }
    }

    @Override
    public void setRefreshDates(List<SeeRentionBaseHouseBean> listResult) {
        // A non-empty page replaces the adapter and hides the empty view; null or empty marks
        // isNoData, hides the list and shows the empty view through code 113.
        if (listResult != null && listResult.size() > 0) {
            isNoData = false;
            swipeTarget.setVisibility(View.VISIBLE);
            lvEmpty.setVisibility(View.GONE);
            adapter = new Adapter<SeeRentionBaseHouseBean>(mActivity, listResult, new int[]{R.layout.see_renting_house_activity_item}) {
                @Override
                protected void convert(AdapterHelper helper, final SeeRentionBaseHouseBean item) {
                    if (!TextUtils.isEmpty(item.getTitle()))
                        helper.setText(R.id.title_tv, item.getTitle());
                    ImageView imageView = (ImageView) helper.getView(R.id.my_favorites_iv);
                    // Glide loads the thumbnail, showing the small default while loading and on
                    // error.
                    if (!TextUtils.isEmpty(item.getThumbnail())) {
                        Glide.with(mActivity).load(ApiConfig.getFile(item.getThumbnail(), true)).placeholder(R.drawable.see_renting_small_default).error(R.drawable.see_renting_small_default).centerCrop().into(imageView);
                    } else {
                        Glide.with(mActivity).load(ApiConfig.getFile(item.getThumbnail(), true)).placeholder(R.drawable.see_renting_small_default).error(R.drawable.see_renting_small_default).centerCrop().into(imageView);
                    }
                    SeeRentionHouseBean seeRentionHouseBean = item.getHouse();
                    TextView textView = (TextView) helper.getView(R.id.type_tv);
                    VGApartments(seeRentionHouseBean, textView);
                    // A rent of zero or less shows the negotiable label instead of a monthly
                    // amount.
                    if (seeRentionHouseBean.getRent() > 0) {
                        helper.setText(R.id.rent_tv, seeRentionHouseBean.getRent() + "元/月");
                    } else {
                        helper.setText(R.id.rent_tv, "面议");
                    }
                    // Distance is shown only when the unit has coordinates and a current location
                    // is cached; calculateLineDistance returns metres, so e.g. 1234 metres shows
                    // "1.2km".
                    UnitBean unitBean = seeRentionHouseBean.getUnit();
                    Double latitude = unitBean.getLatitude();
                    Double longitude = unitBean.getLongitude();
                    GeoBean geoBean = CommunityApplication.getInstance().getGeoLocation();
                    if (longitude != null && latitude != null && geoBean != null) {
                        LatLng latLng1 = new LatLng(geoBean.getLatitude(), geoBean.getLongitude());
                        LatLng latLng2 = new LatLng(latitude, longitude);
                        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                        String distanceUnit = df.format(distance / 1000) + "km";
                        helper.setText(R.id.tv_distance, distanceUnit);
                        helper.setVisible(R.id.tv_distance, View.VISIBLE);
                    } else {
                        helper.setVisible(R.id.tv_distance, View.GONE);
                    }

                }
            };
            swipeTarget.setAdapter(adapter);
            swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int rid, long lid) {
                    Log.e("aaaaaa", "pp" + rid);
                    // The position counts header rows too; a header's item from the wrapped
                    // adapter is null, so taps on headers open nothing.
                    SeeRentionBaseHouseBean seeRentionBaseHouseBean = (SeeRentionBaseHouseBean) parent.getAdapter().getItem(rid);
                    if (seeRentionBaseHouseBean != null) {
                        int houseid = seeRentionBaseHouseBean.getHouse().getHouseId();
                        int leaseId = seeRentionBaseHouseBean.getLeaseId();
                        SeeRentingHouseDetailsActivity.toSeeRentingHouseDetailsActivityByleaseId(mActivity, houseid, leaseId);
                    }
                }
            });
        } else {
            isNoData = true;
            swipeTarget.setVisibility(View.GONE);
            setResultCode(113, "");
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
        // Recomputes the to-top threshold, then requests the community description, which rebuilds
        // the headers using the isNoData set above.
        showPointNum = SomeUtils.getShowPointNum(swipeTarget);
        presenter.getCommunityDescription(selectAddressid, selectAddressName);


    }

    /**
     * 设置房源类型文字
     *
     * @param houseBean
     * @param textView
     */
    private void VGApartments(SeeRentionHouseBean houseBean, TextView textView) {
        // Type 1 shows the layout text, or hides the view when there is none. Any other type shows
        // the property type name at index type - 1, e.g. type 3 shows the third array entry, so
        // types must fall between 1 and the array's length.
        if (houseBean.getType() == 1) {
            if (!TextUtils.isEmpty(houseBean.getLayout())) {
                textView.setText(houseBean.getLayout());
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            List<String> contract_more_array = Arrays.asList(getResources().getStringArray(R.array.property_type_array));
            textView.setText(contract_more_array.get(houseBean.getType() - 1));
            textView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setLoadMoreDates(List<SeeRentionBaseHouseBean> listResult) {
        // Appends a non-empty page; a null or empty page, or no adapter yet, closes the indicator
        // and stops load more until the next refresh re-enables it.
        if (adapter != null && listResult != null && listResult.size() > 0) {
            adapter.addAll(listResult);
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
            }
        } else {
            swipeToLoadLayout.finishLoadmore();
            swipeToLoadLayout.setLoadmoreFinished(true);
        }

    }

    @Override
    public void setResultCode(int code, String msg) {
        // Shows the empty or error view for the given code, with a retry that reloads the list.
        showEmptyOrErrorView(lvEmpty, code, msg, "暂无新房源", new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                swipeToLoadLayout.autoRefresh();
            }

            @Override
            public void result() {

            }
        });
    }

    @Override
    public void setMoreResultCode(int code, String msg) {

    }

    @OnClick({R.id.iv_totop, R.id.see_rent_back_iv, R.id.see_renting_house_edit})
    public void onClick(View view) {
        // Handles the to-top button, the back button and the search field, which opens the keyword
        // screen.
        switch (view.getId()) {
            case R.id.iv_totop:
                swipeTarget.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolling is posted to the list and runs smoothly back to the first row,
                        // header rows included.
                        swipeTarget.smoothScrollToPosition(0);
                    }
                });
                break;
            case R.id.see_rent_back_iv:
                finish();
                break;
            case R.id.see_renting_house_edit:
                SeeRentingHouseKeywordActivity.toSeeRentingHouseKeywordActivity(mActivity);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1003 is handled: the returned keyword fills the search field and the
        // list reloads; without data the previous keyword stays and the list still reloads.
        switch (resultCode) {
            case 1003:
                if (data != null) {
                    keyword = data.getStringExtra("KeyWordKey");
                    seeRentingHouseEdit.setText(keyword);
                }
                swipeToLoadLayout.autoRefresh();
                break;
        }
    }

}
