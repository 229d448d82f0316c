/*
 * Shows the details of one rental listing and lets the user call the landlord, share the listing
 * or change its favorite state. initView reads the ids from the launching Intent, shows a loading
 * overlay and asks the presenter for the lease. The presenter answers through setDate with the
 * data or through setResut with an error code. setViewVulse then fills the gallery pager, price,
 * type, facilities grid, tags and description, and loads the first gallery image as the share
 * bitmap. mFavorited and isCancel are shared by favorite, showShare and setBackResulProcessing,
 * which on leaving reports a removed favorite to the caller and to MyFavoritesFragment.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseShareBean;
import com.obdania.baselibrary.bean.ManagerBean;
import com.obdania.baselibrary.utils.AppBarStateChangeListener;
import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.baselibrary.utils.BaseShareListtener;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.widget.HouseRoomConfigItemView;
import com.obdania.community.R;
import com.obdania.community.activity.IView.SeeRentingHouseDetailsActivityView;
import com.obdania.community.activity.fragment.MyFavoritesFragment;
import com.obdania.community.adapter.GalleryAdapter;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.FacilitieBean;
import com.obdania.community.mode.beans.MyFavoritesRefreshBean;
import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;
import com.obdania.community.mode.beans.SeeRentionHouseBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.presenter.SeeRentingHouseDetailsActivityBasePresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoScrollGridView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * The generic parameter ties this screen to its presenter, and the interface supplies the setDate
 * and setResut callbacks the presenter reports to.
 */
public class SeeRentingHouseDetailsActivity extends ToolbarBaseActivity<SeeRentingHouseDetailsActivityBasePresenter> implements SeeRentingHouseDetailsActivityView {
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    /**
     * Loading and error overlay: initView shows it before the request, and setResut hands it to
     * showEmpty with a retry callback.
     */
    @BindView(R.id.empty)
    EmptyOrErrorView empty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.layout_collapse_tb)
    CollapsingToolbarLayout layoutCollapseTb;
    @BindView(R.id.call_landlord)
    AutoLinearLayout callLandlord;
    @BindView(R.id.bottom_arlayout)
    AutoRelativeLayout bottomArlayout;
    @BindView(R.id.address_layout)
    AutoRelativeLayout addressLayout;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.line_3)
    View line3;
    @BindView(R.id.v)
    View v;

    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.bootom_linearlayout)
    AutoLinearLayout bootomLinearlayout;
    @BindView(R.id.suggest_tv)
    TextView suggestTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.activeDate_tv)
    TextView activeDateTv;
    @BindView(R.id.rent_tv)
    TextView rentTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.layout_tv)
    TextView layoutTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.config_gridview)
    NoScrollGridView configGridview;
    @BindView(R.id.other_config_tv)
    TextView otherConfigTv;
    @BindView(R.id.config_view)
    HouseRoomConfigItemView configView;
    @BindView(R.id.renttype_tv)
    TextView renttypeTv;
    @BindView(R.id.hacky_view_pager)
    ViewPager hackyViewPager;
    @BindView(R.id.image_num_tv)
    TextView imageNumTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.activeDate_tv_hint)
    TextView activeDateTvHint;
    @BindView(R.id.other_config_tv_hint)
    TextView otherConfigTvHint;

    /**
     * Filled from the comma-separated tag string in setViewVulse, which only ever appends to it.
     */
    private List<String> tags = new ArrayList<>();

    /**
     * Image names split from the gallery string; they feed the pager adapter and the page counter,
     * and the first one feeds the share bitmap.
     */
    private List<String> gallerys = new ArrayList<>();
    /**
     * Intent extra keys. A missing extra falls back to the defaults used in initView: 0 for the
     * ids and -1 for the position.
     */
    public static final String POSKey = "POSKey";
    public static final String houseKey = "houseKey";
    public static final String leaseIdKey = "leaseIdKey";
    //房源ID
    private int houseId = 0;
    private int leaseId = 0;
    //是否点击右上角分享
    private boolean isRightLable = false;

    private BaseShareListtener mBaseShareListtener;
    /**
     * Holds 0 or 1, seeded from the server in setViewVulse. favorite flips it before sending and
     * flips it back when the request fails.
     */
    private int mFavorited;
    private SeeRentionBaseHouseBean mSeeRentionBaseHouseBean;

    private int rentId = 0;
    /**
     * Stays empty until the manager's mobile arrives; while it is empty, tapping the call button
     * does nothing.
     */
    private String adminPhone = "";
    /**
     * True only after a successful unfavorite; any failed request resets it to false.
     * setBackResulProcessing reads it on the way out.
     */
    private boolean isCancel = false;
    /**
     * List position passed by the favorites caller; -1 means the screen was not opened for a
     * result.
     */
    private int pos = -1;
    public static final int RequestCode = 8123;
    public static final int ResultCode = 9811;
    /**
     * Either the first gallery image at 100x100, or the default drawable when there is no gallery.
     * showShare is only reached once it is non-null.
     */
    private Bitmap shareBitmap;
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;

    /**
     * Parallel arrays kept in the same order: a facility code's index in stringArray picks the
     * label in nameArray and the icon in drawableArray. For example, "BED" at index 2 gives "床"
     * and bed_pressed, so reordering one array alone mislabels the grid.
     */
    private String[] nameArray = {"空调", "衣柜", "床", "沙发", "热水器", "冰箱", "宽带", "洗衣机", "梳妆台", "窗帘", "电视", "办公桌"};
    private int[] drawableArray = {R.drawable.air_conditioner_presed, R.drawable.wardrobe_pressed, R.drawable.bed_pressed,
            R.drawable.sofa_pressed, R.drawable.heater_pressed, R.drawable.icebox_pressed,
            R.drawable.wifi_pressed, R.drawable.washer_pressed,
            R.drawable.dresser_pressed, R.drawable.window_curtains_pressed, R.drawable.tv_pressed, R.drawable.desk_pressed
    };
    private String[] stringArray = {"AIRCON", "ROBE", "BED", "SOFA", "WATER-HEATER", "FRIDGES", "INTERNET", "WASHER", "DRESSER", "BLINDS", "TV", "DESK"};

    /**
     * Plain start with house and lease ids; pos stays -1, so leaving never sets a result.
     */
    public static void toSeeRentingHouseDetailsActivityByleaseId(Context mContext, int houseId, int leaseId) {
        Intent intent = new Intent(mContext, SeeRentingHouseDetailsActivity.class);
        intent.putExtra(houseKey, houseId);
        intent.putExtra(leaseIdKey, leaseId);
        mContext.startActivity(intent);
    }

    /**
     * Starts the screen by lease id only; houseId falls back to 0 in initView.
     */
    public static void toleaseIdSeeRentingHouseDetailsActivity(Context mContext, int leaseId) {
        Intent intent = new Intent(mContext, SeeRentingHouseDetailsActivity.class);
        intent.putExtra(leaseIdKey, leaseId);
        mContext.startActivity(intent);
    }

    /**
     * Opens for a result so that a removed favorite can be reported back at pos. The context must
     * be an Activity, or the cast throws ClassCastException.
     */
    public static void toSeeRentingHouseDetailsActivity(Context mContext, int houseId, int pos) {
        Intent intent = new Intent(mContext, SeeRentingHouseDetailsActivity.class);
        intent.putExtra(houseKey, houseId);
        intent.putExtra(POSKey, pos);
        ((Activity) mContext).startActivityForResult(intent, RequestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.see_renting_house_details_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // Passes the activity twice, as both arguments of the presenter's constructor, and then
        // initialises the presenter before initView uses it.
        presenter = new SeeRentingHouseDetailsActivityBasePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Missing extras fall back to 0 for houseId, -1 for pos and 0 for leaseId.
        if (getIntent() != null) {
            houseId = getIntent().getIntExtra(houseKey, 0);
            pos = getIntent().getIntExtra(POSKey, -1);
            leaseId = getIntent().getIntExtra(leaseIdKey, 0);
        }
        initToolBar("", toolbar, toolbarTitle);
        rightLable.setVisibility(View.VISIBLE);
        // The white dots icon suits the expanded image header; the app bar listener below swaps it
        // for the dark one when the bar collapses.
        rightLable.setCompoundDrawables(getBaseDrawable(R.drawable.srhd_toolbar_white_ponit), null, null, null);
        toolbar.setNavigationIcon(R.drawable.srhd_back_bg);
        // Mirrors the back key: the favorite-removal result is prepared before finish so that it
        // reaches the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackResulProcessing();
                finish();
            }
        });
        // The overlay stays visible until the presenter answers through setDate or setResut.
        empty.setMode(1);
        empty.setVisibility(View.VISIBLE);
        presenter.getLeaseInfo(houseId, leaseId);
        // The counter is 1-based: selecting position 2 of 5 images shows "3/5".
        hackyViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imageNumTv.setText((position + 1) + "/" + gallerys.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //点击了拨打电话
        callLandlord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(adminPhone)) {
                    setAppLogEvent("LEASE_INFO", leaseId + "_MOBILE_CLICK", 0L);
                    AppRentUtils.callPhone(mActivity, adminPhone);
                }
            }
        });
        //点击了分享
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBitmap != null) {
                    showShare();
                } else {
                    isRightLable = true;
                }
            }
        });
        // Only the EXPANDED and COLLAPSED states swap the icons, white over the image and dark
        // over the toolbar. Any other state leaves the current icons as they are.
        layoutAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                KLog.d("STATE", state.name());
                appBarState = state;
                if (state == State.EXPANDED) {
                    toolbar.setNavigationIcon(R.drawable.srhd_back_bg);
                    rightLable.setCompoundDrawables(getBaseDrawable(R.drawable.srhd_toolbar_white_ponit), null, null, null);
                } else if (state == State.COLLAPSED) {
                    toolbar.setNavigationIcon(R.drawable.srhd_toolbar_back);
                    rightLable.setCompoundDrawables(getBaseDrawable(R.drawable.srhd_toolbar_baclk_ponit), null, null, null);
                }
            }
        });
    }

    /**
     * Flips mFavorited before the request so that the new target state is what gets sent. For
     * example, 0 becomes 1 and 1 is sent; on success it stays 1, and on any failure it goes back
     * to 0.
     */
    private void favorite(int targetId) {
        if (mFavorited == 0) {
            mFavorited = 1;
            showProgressDialog("正在添加收藏中···");
        } else {
            mFavorited = 0;
            showProgressDialog("正在取消收藏中···");
        }
        presenter.setFavorite("HOUSE_LEASE", targetId, mFavorited, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                dismissProgressDialog();
                // The presenter's callback delivers the response as an Object, which is cast to
                // BaseBean here.
                BaseBean baseBean = (BaseBean) o;
                if (baseBean != null) {
                    // Only RESULT_SUCCESS keeps the flipped state. isCancel becomes true only when
                    // the new state is 0, meaning a favorite was removed.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        if (mFavorited == 1) {
                            isCancel = false;
                            mFavorited = 1;
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                toastShow(baseBean.getMessage());
                            } else {
                                toastShow("收藏成功");
                            }
                        } else {
                            mFavorited = 0;
                            isCancel = true;
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                toastShow(baseBean.getMessage());
                            } else {
                                toastShow("取消收藏成功");
                            }
                        }
                    } else {
                        // The server refused, so the state is reverted: a 0→1 attempt returns to
                        // 0. The server's message is toasted only if it is non-empty.
                        isCancel = false;
                        if (mFavorited == 1) {
                            mFavorited = 0;
                        } else {
                            mFavorited = 1;
                        }
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            toastShow(baseBean.getMessage());
                        }
                    }
                } else {
                    // An empty response is handled like a failure, reverting the state with a
                    // local message chosen by the direction of the attempt.
                    isCancel = false;
                    if (mFavorited == 1) {
                        toastShow("收藏失败");
                        mFavorited = 0;
                    } else {
                        toastShow("取消收藏失败");
                        mFavorited = 1;
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network or transport failure reverts the state the same way as a refused
                // request.
                dismissProgressDialog();
                isCancel = false;
                if (mFavorited == 1) {
                    toastShow("收藏失败");
                    mFavorited = 0;
                } else {
                    toastShow("取消收藏失败");
                    mFavorited = 1;
                }
            }
        });
    }

    /**
     * The share dialog's flag mirrors the current favorite state, true when mFavorited is 1.
     * mSeeRentionBaseHouseBean is non-null here because shareBitmap is only set in setViewVulse
     * after the bean is stored.
     */
    private void showShare() {
        if (mFavorited == 0) {
            mBaseShareListtener = new BaseShareListtener(mActivity, false);
        } else {
            mBaseShareListtener = new BaseShareListtener(mActivity, true);
        }
        mBaseShareListtener.setShareBackListtener(new BaseShareListtener.ShareBackListtener() {
            @Override
            public void onFavorite() {
                // The favorite and report actions inside the share dialog both act on the lease
                // id, not the house id.
                if (mSeeRentionBaseHouseBean != null) {
                    favorite(mSeeRentionBaseHouseBean.getLeaseId());
                }
            }

            @Override
            public void onReport() {
                if (mSeeRentionBaseHouseBean != null) {
                    MerchantReportActivity.toMerchantReportActivity(mActivity, mSeeRentionBaseHouseBean.getLeaseId(), "HOUSE_LEASE");
                }
            }
        });
        BaseShareBean mBaseShareBean = new BaseShareBean();
        String url = BaseConfig.getShareApi(false);
        // Share link is the base share URL plus "/houselease/" plus the lease id plus ".html";
        // lease 42 ends in "/houselease/42.html".
        url = url + "/houselease/" + mSeeRentionBaseHouseBean.getLeaseId() + ".html";
        mBaseShareBean.setUrl(url);
        mBaseShareBean.setTitle(mSeeRentionBaseHouseBean.getTitle());
        mBaseShareBean.setDescription("村里房东等你来Call，不要中介费哦");
        mBaseShareBean.setShareBitmap(shareBitmap);
        mBaseShareListtener.setmBaseShareBean(mBaseShareBean);
        mBaseShareListtener.show();
        // Logs the share event with the lease id read from the Intent, which can differ from the
        // bean's lease id used in the link.
        setAppLogEvent("LEASE_INFO", leaseId + "_SHARE", 0L);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void setDate(SeeRentionBaseHouseBean seeRentionBaseHouseBean) {
        // A null bean is ignored, which leaves the loading overlay as it is.
        if (seeRentionBaseHouseBean != null) {
            this.mSeeRentionBaseHouseBean = seeRentionBaseHouseBean;
            setViewVulse();
        }
    }

    @Override
    public void setResut(int code, String msg) {
        // The error code decides what showEmpty displays; its retry refetches with the same
        // houseId and leaseId from the Intent.
        showEmpty(empty, coordinatorlayout, code, "", "", new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                presenter.getLeaseInfo(houseId, leaseId);
            }

            @Override
            public void result() {

            }
        });
    }

    /**
     * Fills every section from mSeeRentionBaseHouseBean. Sections whose nested beans are null are
     * skipped and keep their layout defaults.
     */
    private void setViewVulse() {
        if (mSeeRentionBaseHouseBean != null) {
            rentId = mSeeRentionBaseHouseBean.getLeaseId();
            // Seeds the favorite state from the server, so later toggles start from the stored
            // value.
            mFavorited = mSeeRentionBaseHouseBean.getFavorited();
            titleTv.setText(mSeeRentionBaseHouseBean.getTitle());
            if (mSeeRentionBaseHouseBean.getHouse() != null) {
                SeeRentionHouseBean houseBean = mSeeRentionBaseHouseBean.getHouse();
                if (houseBean.getUnit() != null) {
                    UnitBean unitBean = houseBean.getUnit();
                    if (unitBean.getCommunity() != null) {
                        CommunityBean communityBean = unitBean.getCommunity();
                        addressTv.setText(communityBean.getAddress());
                        // Tapping opens the location screen with the address text followed
                        // directly by the title text, with no separator.
                        addressTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(addressTv.getText().toString())) {
                                    ContractLocationAddressActivity.toContractLocationAddressActivity(mActivity, addressTv.getText() + titleTv.getText().toString());
                                }
                            }
                        });
                    }
                }
                // The date is shown only when it is non-empty and compareDate against today,
                // formatted as yyyy-MM-dd, does not return -1. Otherwise the fixed "随时" (any time)
                // text is shown.
                if (!TextUtils.isEmpty(mSeeRentionBaseHouseBean.getActiveDate()) && RentDateUtils.compareDate(mSeeRentionBaseHouseBean.getActiveDate()
                        , RentDateUtils.formatDate(System.currentTimeMillis()), "yyyy-MM-dd") != -1) {
                    activeDateTv.setText(mSeeRentionBaseHouseBean.getActiveDate());
                } else {
                    activeDateTv.setText("随时");
                }
                // Zero or any positive rent is shown with the per-month unit, so 1500 gives "1500"
                // plus the unit; a negative value shows the negotiable text.
                if (houseBean.getRent() >= 0) {
                    rentTv.setText(houseBean.getRent() + mActivity.getResources().getString(R.string.yuan_yue));
                } else {
                    rentTv.setText("面议");
                }
                List<String> contract_more_array = Arrays.asList(getResources().getStringArray(R.array.property_type_array));
                // Type is 1-based here: type 1 reads element 0 of property_type_array, so the
                // value must lie between 1 and the array length.
                typeTv.setText(contract_more_array.get(houseBean.getType() - 1));
                typeTv.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                // Shows the floor with the "楼" suffix; floor 3 gives "3楼".
                areaTv.setText(houseBean.getFloor() + "楼");
                VGApartments(houseBean);
                List<String> lease_type_array = Arrays.asList(getResources().getStringArray(R.array.lease_type_array));
                line3.setVisibility(View.VISIBLE);
                renttypeTv.setVisibility(View.VISIBLE);
                // Unlike type, rentType is used directly as a 0-based index into lease_type_array.
                renttypeTv.setText(lease_type_array.get(houseBean.getRentType()));
                FacilitieBean facilitieBean = houseBean.getFacilitie();
                if (facilitieBean != null) {
                    // With neither extra text nor a facility list, the grid and the hint are
                    // hidden and the placeholder text is shown.
                    if (TextUtils.isEmpty(facilitieBean.getExtends()) && (facilitieBean.getList() == null || facilitieBean.getList().size() <= 0)) {
                        configGridview.setVisibility(View.GONE);
                        otherConfigTvHint.setVisibility(View.GONE);
                        otherConfigTv.setText("房东暂未填写");
                    } else {
                        if (!TextUtils.isEmpty(facilitieBean.getExtends())) {
                            otherConfigTv.setText((facilitieBean.getExtends()));
                            otherConfigTv.setVisibility(View.VISIBLE);
                            otherConfigTvHint.setVisibility(View.VISIBLE);
                        } else {
                            otherConfigTv.setVisibility(View.GONE);
                            otherConfigTvHint.setVisibility(View.GONE);
                        }
                        if (facilitieBean.getList() != null && facilitieBean.getList().size() > 0) {
                            configGridview.setVisibility(View.VISIBLE);
                            // configView is loaded with the list and made read-only but stays
                            // hidden; the grid is the visible presentation.
                            configView.setVisibility(View.GONE);
                            configView.setStringList(facilitieBean.getList());
                            configView.setGoneCheek(true);
                            configView.setCheckValuse();
                            configView.setClickableAll(false);
                            final List<String> list = Arrays.asList(stringArray);
                            configGridview.setAdapter(new Adapter<String>(mActivity, facilitieBean.getList(), new int[]{R.layout.config_tag_adapter_tem}) {
                                @Override
                                protected void convert(AdapterHelper helper, String item) {
                                    // Codes not found in stringArray leave the cell without a
                                    // label or icon being set.
                                    if (list.indexOf(item) != -1) {
                                        helper.setText(R.id.tv, nameArray[list.indexOf(item)]);
                                        helper.setImageResource(R.id.iv, drawableArray[list.indexOf(item)]);
                                    }
                                }
                            });
                        } else {
                            configView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    configGridview.setVisibility(View.GONE);
                    otherConfigTvHint.setVisibility(View.GONE);
                    otherConfigTv.setText("房东暂未填写");
                }

                ManagerBean managerBean = houseBean.getManager();
                if (managerBean != null) {
                    adminPhone = managerBean.getMobile();
                }
            }
            // Tags split on commas with no trimming: "a, b" yields "a" and " b". A string without
            // a comma becomes a single tag.
            if (!TextUtils.isEmpty(mSeeRentionBaseHouseBean.getTags())) {
                if (mSeeRentionBaseHouseBean.getTags().indexOf(",") >= 0) {
                    String[] s = mSeeRentionBaseHouseBean.getTags().split(",");
                    tags.addAll(Arrays.asList(s));
                } else if (!TextUtils.isEmpty(mSeeRentionBaseHouseBean.getTags())) {
                    tags.addAll(Arrays.asList(new String[]{mSeeRentionBaseHouseBean.getTags()}));
                }
            }
            // If tags or a description exist, each one shown is the one present; only when both
            // are absent is the placeholder text put in suggestTv.
            if ((tags != null && tags.size() > 0) || !TextUtils.isEmpty(mSeeRentionBaseHouseBean.getDescription())) {
                if (tags != null && tags.size() > 0) {
                    flowlayout.setVisibility(View.VISIBLE);
                    flowlayout.setMaxSelectCount(0);
                    TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Inflated with the flow layout as parent for layout params but not
                            // attached, since TagFlowLayout adds the returned view itself.
                            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            TextView tv = (TextView) layoutInflater.inflate(R.layout.tv_pressed, flowlayout, false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    flowlayout.setAdapter(tagAdapter);
                } else {
                    flowlayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mSeeRentionBaseHouseBean.getDescription())) {
                    suggestTv.setVisibility(View.VISIBLE);
                    suggestTv.setText(mSeeRentionBaseHouseBean.getDescription());
                } else {
                    suggestTv.setVisibility(View.GONE);
                }

            } else {
                flowlayout.setVisibility(View.GONE);
                suggestTv.setVisibility(View.VISIBLE);
                suggestTv.setText("房东暂未填写");
            }
            if (!TextUtils.isEmpty(mSeeRentionBaseHouseBean.getGallery())) {
                // Gallery names split the same way as tags; only the first one is trimmed, when it
                // is loaded for sharing.
                if (mSeeRentionBaseHouseBean.getGallery().indexOf(",") >= 0) {
                    String[] s = mSeeRentionBaseHouseBean.getGallery().split(",");
                    gallerys.addAll(Arrays.asList(s));
                } else {
                    gallerys.addAll(Arrays.asList(new String[]{mSeeRentionBaseHouseBean.getGallery()}));
                }
            }
            // The adapter is set even for an empty list, so the pager is always initialised.
            hackyViewPager.setAdapter(new GalleryAdapter(gallerys));
            // The counter appears only with two or more images and starts at "1/n".
            if (gallerys.size() >= 2) {
                imageNumTv.setText("1/" + gallerys.size());
                imageNumTv.setVisibility(View.VISIBLE);
            } else {
                imageNumTv.setVisibility(View.GONE);
            }

            if (gallerys.size() > 0) {
                // Loads the first image as a 100x100 center-cropped bitmap not bound to any view;
                // both listener methods return false, so Glide finishes its own handling.
                Glide.with(mActivity).load(ApiConfig.getFile(gallerys.get(0).trim(), true))
                        .asBitmap()
                        .centerCrop()
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                // On error shareBitmap stays null, so a share tap stays deferred
                                // and isRightLable can remain true.
                                toastShow(e.getLocalizedMessage());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // Delivers a deferred share tap: if the user pressed share during
                                // loading, the dialog opens now and the flag is cleared.
                                shareBitmap = resource;
                                if (shareBitmap != null) {
                                    if (isRightLable) {
                                        showShare();
                                        isRightLable = false;
                                    }
                                }
                                return false;
                            }
                        })
                        .into(100, 100);
            } else {
                try {
                    // With no gallery, the default drawable is decoded right away, so share is
                    // available without waiting for a download.
                    shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.see_renting_big_default);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The layout text is shown only for type 1 with a non-empty layout; line1 follows layoutTv's
     * visibility so that no separator hangs alone.
     */
    private void VGApartments(SeeRentionHouseBean houseBean) {
        if (houseBean.getType() == 1) {
            if (!TextUtils.isEmpty(houseBean.getLayout())) {
                layoutTv.setText(houseBean.getLayout());
                layoutTv.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
            } else {
                layoutTv.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }
        } else {
            layoutTv.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item runs the same result step and finish as the navigation click and the
            // back key.
            case android.R.id.home:
                super.onBackPressed();
                setBackResulProcessing();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Acts only when a favorite was removed here and the screen was opened with a list position.
     * It returns pos under ResultCode and also sends a MyFavoritesRefreshBean with operation 1 for
     * that position to MyFavoritesFragment.
     */
    private void setBackResulProcessing() {
        if (isCancel && pos >= 0) {
            Intent intent = new Intent();
            intent.putExtra(POSKey, pos);
            setResult(ResultCode, intent);
            Bundle bundle = new Bundle();
            MyFavoritesRefreshBean myFavoritesRefreshBean = new MyFavoritesRefreshBean();
            myFavoritesRefreshBean.setOperation(1);
            myFavoritesRefreshBean.setTarget(mSeeRentionBaseHouseBean);
            myFavoritesRefreshBean.setPosition(pos);
            myFavoritesRefreshBean.setTargetType("HOUSE_LEASE");
            bundle.putSerializable("MyFavoritesRefreshBeanKey", myFavoritesRefreshBean);
            MyFavoritesFragment.setRefresh(mActivity, MyFavoritesFragment.class.getName(), bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, removes the two host and path preference entries; any exception
        // is printed and ignored.
        super.onDestroy();
        try {
            SystemPreferences.remove("BaseHostKey");
            SystemPreferences.remove("BasePathKey");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes the back key: it sets up the favorite-removal result, finishes, and returns
            // true so the default back handling does not also run.
            case KeyEvent.KEYCODE_BACK:
                setBackResulProcessing();
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
