/*
 * Shows a paged, pull-to-refresh list of shops filtered by the community, type and sub-type taken
 * from the launching intent, and hands a typed search keyword back to the caller. initView builds
 * the query and paging state, then wires the refresh and load-more gestures to the presenter. The
 * presenter answers through setOnRefreshDatas, setOnRefreshResult and setOnLoadMoreDates. A
 * refresh starts again from index 0 and builds a new adapter, while load-more asks for ten more
 * rows starting at the current row count and appends them. Each row's convert works out distance,
 * opening hours and an open or closed state from the current time, and wires the image, map, call
 * and favourite actions.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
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
 * Implements IshopListView so the presenter can push refresh data, load-more data and result codes
 * back into this screen.
 */
public class ShopSearchListActivity extends ToolbarBaseActivity<ShopListPresenter> implements IshopListView {

    /**
     * Replaced on each non-empty refresh and appended to by load-more, whose next page index is
     * this adapter's row count; it stays null until the first non-empty refresh arrives.
     */
    private Adapter<ShopBean> shopBeanAdapter;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.lv_empty)
    EmptyOrErrorView lvEmpty;
    /**
     * Bean read from the intent extra "HomeCommunityRvItemBeaKey"; its type and sub-type become
     * the shop query filter.
     */
    private HomeCommunityRvItemBean homeCommunityRvItemBean;
    /**
     * Query filter shared by refresh and load-more, so both request the same set of shops.
     */
    private ShopListParameterBean shopListParameterBean;
    /**
     * Paging window (start index and count), set again before every refresh and load-more request.
     */
    private PagingBean pagingBean;
    /**
     * Favourite state requested by the last tapped heart. It is shared by all rows and read back
     * in the success callback, which applies it to the tapped shop.
     */
    private int mFavorited = 0;
    @BindView(R.id.input_room_number)
    EditText inputRoomNumber;
    @BindView(R.id.query_btn)
    Button queryBtn;
    @BindView(R.id.default_bottom_line)
    View defaultBottomLine;
    @BindView(R.id.search_edit_layout)
    AutoLinearLayout searchEditLayout;

    /**
     * Result-intent extra key under which the typed keyword goes back to the caller.
     */
    public static final String KeyWordKey = "KeyWordKey";

    /**
     * Plain start with no request code, so any keyword this screen returns is not delivered to the
     * caller.
     */
    public static void toShopSearchListActivity(Context context, HomeCommunityRvItemBean c) {
        Intent intent = new Intent(context, ShopSearchListActivity.class);
        intent.putExtra("HomeCommunityRvItemBeaKey", c);
        context.startActivity(intent);
    }

    /**
     * Starts for a result under request code re. The context must be an Activity, or the cast
     * throws ClassCastException. A submitted keyword comes back with result code 666.
     */
    public static void toShopSearchListActivity(Context context, HomeCommunityRvItemBean c, int re) {
        Intent intent = new Intent(context, ShopSearchListActivity.class);
        intent.putExtra("HomeCommunityRvItemBeaKey", c);
        ((Activity) context).startActivityForResult(intent,re);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.shop_search_list_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new ShopListPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            homeCommunityRvItemBean = (HomeCommunityRvItemBean) getIntent().getSerializableExtra("HomeCommunityRvItemBeaKey");
            // The filter and the paging state are created only when absent, so a second call to
            // initView keeps the current values.
            if (shopListParameterBean == null) {
                shopListParameterBean = new ShopListParameterBean();
            }
            if (pagingBean == null) {
                pagingBean = new PagingBean();
            }
            // The community id comes from the application's geo data. Any exception, such as
            // missing geo data, is printed, and the community filter is then left unset.
            try {
                shopListParameterBean.setCommunityId(CommunityApplication.getInstance().getGeo().getCommunityId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            shopListParameterBean.setType(homeCommunityRvItemBean.getType());
            shopListParameterBean.setSubType(homeCommunityRvItemBean.getSubType());
        } else {
            // Without an intent, an error dialog is shown, and its button both dismisses the
            // dialog and finishes the activity.
            AlertDialogAppShow.show(mActivity, getString(R.string.hint), "程序异常", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
        // A refresh resets the window to index 0 with count 10. It also clears the
        // load-more-finished flag, which an empty load-more page may have set. Posting with a
        // delay of 0 runs the request on a later pass of the UI message loop, outside the listener
        // call.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pagingBean.setIndex(0);
                        pagingBean.setCount(10);
                        presenter.getShopRefreshData(shopListParameterBean, pagingBean);
                        swipeToLoadLayout.setLoadmoreFinished(false);
                    }
                }, 0);
            }
        });
        // Load-more starts where the list ends. For example, with 20 rows shown it asks for index
        // 20 and count 10. With no adapter yet, the previous index is kept.
        swipeToLoadLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (shopBeanAdapter != null) {
                            pagingBean.setIndex(shopBeanAdapter.getCount());
                        }
                        pagingBean.setCount(10);
                        presenter.getShopLoadMoreData(shopListParameterBean, pagingBean);
                    }
                }, 0);
            }
        });
        lvEmpty.setMode(2);

        // The keyboard's search action returns the typed text, which may be empty, under
        // KeyWordKey with result code 666 and closes the screen. Returning true consumes the
        // action, and any other action is left to the default handling.
        inputRoomNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWordKey = inputRoomNumber.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra(KeyWordKey, keyWordKey);
                    setResult(666,intent);
                    finish();
                    return true;
                }
                return false;
            }
        });

        // This button only closes the screen. No result is set, so a caller that started it for a
        // result gets Activity.RESULT_CANCELED.
        queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Stops any refresh or load-more spinner still running when the screen leaves the foreground.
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

    /**
     * A non-empty page replaces the adapter, so a refresh shows only the new rows. On a null or
     * empty list the old adapter stays and only the refresh spinner is stopped. Emptying the list
     * is left to setOnRefreshResult.
     */
    @Override
    public void setOnRefreshDatas(List<ShopBean> shopBeanList) {
        if (shopBeanList != null && shopBeanList.size() > 0) {
            // The view fields are reassigned at the start of every convert call, so each call
            // works on the views of the row being bound.
            shopBeanAdapter = new Adapter<ShopBean>(mActivity, shopBeanList, R.layout.shop_list_adapter_item) {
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
                private TextView shop_list_item_discount_tv;
                private TextView shop_list_item_popularity_tv;
                private TextView shop_list_item_community_tv;
                private TextView shop_list_item_wareCount_tv;

                @Override
                protected void convert(AdapterHelper helper, ShopBean item) {
                    shopListItemLayout = (AutoFrameLayout) helper.getView(R.id.shop_list_item_layout);
                    shopListItemIv = (ImageView) helper.getView(R.id.shop_list_item_iv);
                    shopListItemSleeping = (TextView) helper.getView(R.id.shop_list_item_sleeping);
                    shopListItemTitle = (TextView) helper.getView(R.id.shop_list_item_title);
                    shopListItemCall = (ImageView) helper.getView(R.id.shop_list_item_call);
                    shopListItemMainBusiness = (TextView) helper.getView(R.id.shop_list_item_main_business);
                    shopListItemBusinessTime = (TextView) helper.getView(R.id.shop_list_item_business_time);
                    shopListItemLocation = (ImageView) helper.getView(R.id.shop_list_item_location);
                    shopListItemDistance = (TextView) helper.getView(R.id.shop_list_item_distance);
                    shop_f_ibtn = (ImageButton) helper.getView(R.id.shop_f_ibtn);
                    shop_list_item_discount_tv = (TextView) helper.getView(R.id.shop_list_item_discount_tv);
                    shop_list_item_popularity_tv = (TextView) helper.getView(R.id.shop_list_item_popularity_tv);
                    shop_list_item_community_tv = (TextView) helper.getView(R.id.shop_list_item_community_tv);
                    shop_list_item_wareCount_tv = (TextView) helper.getView(R.id.shop_list_item_wareCount_tv);
                    //hasDiscount
                    if (item.getHasDiscount() > 0) {
                        shop_list_item_discount_tv.setVisibility(View.VISIBLE);
                    } else {
                        shop_list_item_discount_tv.setVisibility(View.GONE);
                    }
                    // The popularity label appears when the shop has a positive settop time.
                    if (item.getSettopTime() > 0) {
                        shop_list_item_popularity_tv.setVisibility(View.VISIBLE);
                    } else {
                        shop_list_item_popularity_tv.setVisibility(View.GONE);
                    }
                    // The goods-count label shows the count followed by fixed text, and only when
                    // the count is positive.
                    if (item.getWareCount() > 0) {
                        shop_list_item_wareCount_tv.setVisibility(View.VISIBLE);
                        shop_list_item_wareCount_tv.setText(item.getWareCount() + "个商品");
                    } else {
                        shop_list_item_wareCount_tv.setVisibility(View.GONE);
                    }
                    CommunityBean communityBean = item.getCommunity();
                    if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())) {
                        shop_list_item_community_tv.setVisibility(View.VISIBLE);
                        shop_list_item_community_tv.setText(communityBean.getName());
                    } else {
                        shop_list_item_community_tv.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(item.getName())) {
                        shopListItemTitle.setText(item.getName());
                    }

                    // An empty sub-type writes an empty text so a recycled row does not keep the
                    // previous shop's business line.
                    if (!TextUtils.isEmpty(item.getSubType())) {
                        shopListItemMainBusiness.setText(item.getSubType());
                    } else {
                        shopListItemMainBusiness.setText("");
                    }

                    // Distance is computed only when the application has a current location.
                    // Otherwise the distance text is not touched.
                    if (CommunityApplication.getInstance().getGeoLocation() != null) {
                        // Shop latitude and longitude text that is null or not a number leaves the
                        // distance empty.
                        LatLng LatLng1 = new LatLng(CommunityApplication.getInstance().getGeoLocation().getLatitude(), CommunityApplication.getInstance().getGeoLocation().getLongitude());
                        try {
                            LatLng LatLn2 = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                            float distance = AMapUtils.calculateLineDistance(LatLng1, LatLn2);
                            // Distances of 1000 metres or more are shown in kilometres and shorter
                            // ones in whole metres. For example, 1534.6 m passes 1.5346 to
                            // decimalFormat, and 850.7 m is truncated to 850.
                            if (distance >= 1000) {
                                float intdistance = distance / 1000;
                                shopListItemDistance.setText("距离" + decimalFormat.format(intdistance) + "千米");
                            } else {
                                int intdistance = (int) distance;
                                shopListItemDistance.setText("距离" + intdistance + "米");
                            }
                        } catch (NullPointerException | NumberFormatException ex) {
                            shopListItemDistance.setText("");
                        }
                    }
                    // Times are colon-separated text whose first two parts are hour and minute.
                    // The displayed end hour is wrapped when above 24, so "26:30" shows as 2:30,
                    // while "24:00" stays 24:00.
                    String stratTime = "";
                    String endTime = "";
                    // An empty open or close time counts as 00:00 or 24:00, so a shop without
                    // hours shows as open, with no sleeping label, as in the shop list.
                    String[] openatArray = {"0", "0"};
                    String[] closeAtArrat = {"24", "0"};
                    try {
                        if (!TextUtils.isEmpty(item.getOpenAt())) {
                            openatArray = item.getOpenAt().split(":");
                            stratTime = openatArray[0] + ":" + openatArray[1];
                        }
                        if (!TextUtils.isEmpty(item.getCloseAt())) {
                            closeAtArrat = item.getCloseAt().split(":");
                            int hour = Integer.parseInt(closeAtArrat[0]);
                            if (hour > 24) {
                                hour = hour % 24;
                            }
                            endTime = hour + ":" + closeAtArrat[1];
                        }
                        // The hours text is filled only when both the opening and the closing time
                        // are present.
                        if (!TextUtils.isEmpty(stratTime) && !TextUtils.isEmpty(endTime)) {
                            shopListItemBusinessTime.setText(stratTime + "-" + endTime);
                        } else {
                            shopListItemBusinessTime.setText("");
                        }
                        //openAt closeAt
                        String nowTime = RentDateUtils.getTime();
                        String[] nowTimeArray = nowTime.split(":");
                        int nowH = Integer.parseInt(nowTimeArray[0]);
                        int nowM = Integer.parseInt(nowTimeArray[1]);
                        int stratHour = Integer.parseInt(openatArray[0]);
                        int endHour = Integer.parseInt(closeAtArrat[0]);
                        int stratMinute = Integer.parseInt(openatArray[1]);
                        int endMinute = Integer.parseInt(closeAtArrat[1]);
                        int s = stratHour * 60 + stratMinute;
                        int e = endHour * 60 + endMinute;
                        int t = nowH * 60 + nowM;
                        if (t < s && t + 24 * 60 <= e) {
                            t += 24 * 60;
                        }
                        // An open shop gets a sharp, centre-cropped thumbnail. A closed shop gets
                        // the sleeping label, plus a blurred, cross-faded thumbnail when one
                        // exists. Tapping a thumbnail opens the photo viewer. The listener is
                        // cleared when there is no thumbnail, so a recycled row does not keep the
                        // previous shop's click.
                        if (t >= s && t <= e) {
                            //不休眠
                            shopListItemSleeping.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(item.getThumbnail())) {
                                // Glide resizes the image to 210 by 160 pixels, with the
                                // placeholder shown while loading and again on error.
                                Glide.with(mActivity).load(item.getThumbnail()).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).centerCrop().override(210, 160).into(shopListItemIv);
                                shopListItemIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ViewPhotosActivity.toViewPhotosActivity(mActivity, item.getThumbnail(), true, false);
                                    }
                                });
                            } else {
                                Glide.with(mActivity).load(item.getThumbnail()).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).centerCrop().override(210, 160).into(shopListItemIv);
                                shopListItemIv.setOnClickListener(null);
                            }
                        } else {
                            //休眠
                            shopListItemSleeping.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(item.getThumbnail())) {
                                Glide.with(mActivity).load(item.getThumbnail()).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).crossFade(1000).override(210, 160).bitmapTransform(new BlurTransformation(context, 15, 4)).into(shopListItemIv);
                                shopListItemIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ViewPhotosActivity.toViewPhotosActivity(mActivity, item.getThumbnail(), true, false);
                                    }
                                });
                            } else {
                                Glide.with(mActivity).load(item.getThumbnail()).placeholder(R.drawable.default_loding).error(R.drawable.default_loding).centerCrop().override(210, 160).into(shopListItemIv);
                                shopListItemIv.setOnClickListener(null);
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // The location icon and the distance text both open the address page, and only
                    // when the shop has an address.
                    shopListItemLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getAddress())) {
                                ContractLocationAddressActivity.toContractLocationAddressActivity(mActivity, item.getAddress());
                            }
                        }
                    });
                    shopListItemDistance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getAddress())) {
                                ContractLocationAddressActivity.toContractLocationAddressActivity(mActivity, item.getAddress());
                            }
                        }
                    });
                    // INVISIBLE keeps the call icon's space in the layout, so rows without a phone
                    // number keep the same alignment.
                    if (!TextUtils.isEmpty(item.getPhone())) {
                        shopListItemCall.setVisibility(View.VISIBLE);
                    } else {
                        shopListItemCall.setVisibility(View.INVISIBLE);
                    }
                    shopListItemCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getPhone())) {
                                // A call is logged as a PHONE_CALL event for "SHOP_" plus the shop
                                // id, and only when callPhone reports success.
                                AppRentUtils.callPhone(mActivity, item.getPhone(), new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        setAppLogEvent("PHONE_CALL", "SHOP_" + item.getShopId(), 0);
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {

                                    }
                                });
                            }
                        }
                    });
                    // The heart's tag holds the shop's current favourite state, with 0 meaning not
                    // favourited. The click reads the tag to choose the opposite state.
                    shop_f_ibtn.setImageResource(item.getFavorited() == 0 ? R.drawable.shop_f_norma : R.drawable.shop_f_pressed);
                    shop_f_ibtn.setTag(item.getFavorited());
                    shop_f_ibtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the state: a tag of 0 requests 1 (add), and any other value
                            // requests 0 (remove). A progress dialog stays up until either
                            // callback dismisses it.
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
                                        // Only a success status updates the heart's tag, icon and
                                        // the shop bean. notifyDataSetChanged then rebinds the
                                        // rows from the beans. Any other status shows the server
                                        // message, if there is one.
                                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                            shop_f_ibtn.setTag(mFavorited);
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
            swipeTarget.setAdapter(shopBeanAdapter);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    /**
     * Called with a result code after a refresh. A code meaning success without data empties any
     * existing adapter, so stale rows disappear.
     */
    @Override
    public void setOnRefreshResult(int code, String msg) {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
        if (code == AppConfig.RESULT_SUCCESS_NOT_DATA && shopBeanAdapter != null) {
            shopBeanAdapter.clear();
        }
        // Passes msg as both texts and uses listeners that do nothing. The empty view's button is
        // hidden right afterwards, so it never shows.
        showEmpty(lvEmpty, swipeToLoadLayout, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
            }

            @Override
            public void result() {

            }
        });
        lvEmpty.getButton().setVisibility(View.GONE);
    }

    /**
     * A non-empty page is appended, but only when an adapter already exists; otherwise the rows
     * are dropped. A null or empty page ends loading and marks load-more finished, which stops
     * further pull-ups until a refresh clears the flag.
     */
    @Override
    public void setOnLoadMoreDates(List<ShopBean> shopBeanList) {
        if (shopBeanList != null && shopBeanList.size() > 0) {
            if (shopBeanAdapter != null) {
                shopBeanAdapter.addAll(shopBeanList);
            }
            swipeToLoadLayout.finishLoadmore();
        } else {
            swipeToLoadLayout.finishLoadmore();
            swipeToLoadLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
