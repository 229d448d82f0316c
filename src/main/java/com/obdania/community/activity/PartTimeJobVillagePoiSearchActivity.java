/*
 * Village-side counterpart of PartTimeJobPoiSearchActivity that searches places through
 * SelectAddressSearchPresenter instead of AMap. Results come back through setSearchResult, the
 * ISelectAddressSearchView callback. Each keystroke asks the presenter for results of the types in
 * types. Each result is a GeoSearchBean whose target JSON is decoded as a ShopBean or a
 * BuildingBean according to its targetType. Tapping a row sends a GeoBean to
 * Fillin_Release_activity and finishes, while the hint link opens PartTimeJobPoiSearchActivity in
 * place of this screen.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.community.Joker.View.activity.Fillin_Release_activity;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ISelectAddressSearchView;
import com.obdania.community.mode.beans.BuildingBean;
import com.obdania.community.mode.beans.GeoSearchBean;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.presenter.SelectAddressSearchPresenter;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class PartTimeJobVillagePoiSearchActivity extends ToolbarBaseActivity<SelectAddressSearchPresenter> implements ISelectAddressSearchView {
    /**
     * Replaced with a new adapter on each successful, non-empty result.
     */
    Adapter<GeoSearchBean> geoSearchBeanAdapter;

    /**
     * Filled in initPresenter and passed unchanged with every search request. Each call to
     * initPresenter appends another "BUILDING".
     */
    private List<String> types = new ArrayList<>();
    @BindView(R.id.default_bottom_line)
    View defaultBottomLine;
    @BindView(R.id.input_room_number)
    EditText inputRoomNumber;
    @BindView(R.id.query_btn)
    Button queryBtn;
    @BindView(R.id.search_edit_layout)
    AutoLinearLayout searchEditLayout;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.not_yet_entered_tv)
    TextView notYetEnteredTv;
    /**
     * These prefixes get gaode appended as the clickable link. villageNotDataHint follows a search
     * with no results, and villageHint shows while the box is empty.
     */
    public static final String villageNotDataHint = "找不到结果？去";
    public static final String villageHint = "当前为村内地图搜索结果更精准\n想获得更大的地图范围，去";
    public static final String gaode = "高德";

    /**
     * context is cast to Activity, so it must be one. With finish true, the caller closes after a
     * slide animation, so the two search screens replace each other.
     */
    public static void toPartTimeJobVillagePoiSearchActivity(Context context, boolean finish) {
        Intent intent = new Intent(context, PartTimeJobVillagePoiSearchActivity.class);
        ((Activity) context).startActivity(intent);
        if (finish) {
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            ((Activity) context).finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.part_time_job_village_poi_search_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter is created and initialised before types is filled.
        presenter = new SelectAddressSearchPresenter(this, this);
        presenter.init();
        types.add("BUILDING");
    }

    @Override
    public void initView() {
        inputRoomNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends types and the current text with the other arguments fixed as shown. The
                // list is made visible before the callback arrives.
                if (s.length() > 0) {
                    presenter.getGeoSearchResult(types, 0, s.toString(), null, null);
                    swipeTarget.setVisibility(View.VISIBLE);
                    notYetEnteredTv.setVisibility(View.GONE);
                } else {
                    // No request is cancelled here. Because setSearchResult ignores results while
                    // the box is empty, a late reply cannot replace this hint.
                    setTextSpannableString(notYetEnteredTv, villageHint, gaode);
                    notYetEnteredTv.setVisibility(View.VISIBLE);
                    swipeTarget.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Initial state before any typing: the default hint is visible.
        setTextSpannableString(notYetEnteredTv, villageHint, gaode);
        notYetEnteredTv.setVisibility(View.VISIBLE);
        // The button only closes the screen; no place is handed back.
        queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PartTimeJobVillagePoiSearchActivity.this.finish();
            }
        });
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Concatenates str and vivid and makes only the vivid part clickable and colored. For example,
     * with a str of 12 characters and a vivid of 2, the span covers indices 12 to 14. A click
     * opens the AMap search and finishes this screen. LinkMovementMethod makes the span receive
     * taps.
     */
    public void setTextSpannableString(TextView textView, String str, String vivid) {
        SpannableString spanableInfo = new SpannableString(str + vivid);
        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                PartTimeJobPoiSearchActivity.toPartTimeJobPoiSearchActivity(mActivity, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2499F9"));//设置文字颜色
            }
        }, str.length(), str.length() + vivid.length(), 33);
        textView.setText(spanableInfo);
        //创建超文本链接
        textView.setMovementMethod(LinkMovementMethod.getInstance());    //这句是必须的
    }

    @Override
    public void setSearchResult(int code, String message, final List<GeoSearchBean> geoSearchBeanList) {
        // Only code 100 with text in the search box changes the screen. Anything else leaves the
        // list and hint as they were, and message is not shown.
        if (code == AppConfig.RESULT_SUCCESS && inputRoomNumber.getText().length() > 0) {
            // A null or empty list swaps the list for the no-result hint and its link.
            if (geoSearchBeanList != null && geoSearchBeanList.size() > 0) {
                notYetEnteredTv.setVisibility(View.GONE);
                swipeTarget.setVisibility(View.VISIBLE);
                // Each row is filled by decoding the item's target JSON by targetType. SHOP rows
                // use ShopBean and BUILDING rows use BuildingBean, and rows of any other type get
                // no text set here.
                geoSearchBeanAdapter = new Adapter<GeoSearchBean>(mActivity, geoSearchBeanList, new int[]{R.layout.part_time_job_poi_search_activity_item}) {
                    @Override
                    protected void convert(AdapterHelper helper, GeoSearchBean item) {
                        TextView nameTv = (TextView) helper.getView(R.id.title);
                        GeoBean geoBean = new GeoBean();
                        geoBean.setLatitude(item.getLatitude());
                        geoBean.setLongitude(item.getLongitude());
                        if (item.getTargetType().equals("SHOP")) {
                            ShopBean shopBean = JSON.parseObject(item.getTarget(), ShopBean.class);
                            nameTv.setText(shopBean.getName());
                            helper.setText(R.id.snippet_tv, shopBean.getAddress());
                            geoBean.setAddress(shopBean.getAddress());
                        } else if (item.getTargetType().equals("BUILDING")) {
                            BuildingBean unitBean = JSON.parseObject(item.getTarget(), BuildingBean.class);
                            nameTv.setText(unitBean.getName());
                            helper.setText(R.id.snippet_tv, unitBean.getAddress());
                            geoBean.setAddress(unitBean.getAddress());
                        }
                    }
                };
            } else {
                swipeTarget.setVisibility(View.GONE);
                notYetEnteredTv.setVisibility(View.VISIBLE);
                setTextSpannableString(notYetEnteredTv, villageNotDataHint, gaode);

            }
            // The adapter and click listener are attached again after every successful callback,
            // including the no-result case.
            swipeTarget.setAdapter(geoSearchBeanAdapter);
            swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The GeoBean takes its coordinates from the search bean and its name and
                    // address from the decoded target. For a targetType other than SHOP or
                    // BUILDING, only the coordinates are set.
                    GeoSearchBean geoSearchBean = (GeoSearchBean) adapterView.getAdapter().getItem(i);
                    GeoBean geoBean = new GeoBean();
                    geoBean.setLatitude(geoSearchBean.getLatitude());
                    geoBean.setLongitude(geoSearchBean.getLongitude());
                    if (geoSearchBean.getTargetType().equals("SHOP")) {
                        ShopBean shopBean = JSON.parseObject(geoSearchBean.getTarget(), ShopBean.class);
                        geoBean.setAddress(shopBean.getAddress());
                        geoBean.setBuildingName(shopBean.getName());
                    } else if (geoSearchBean.getTargetType().equals("BUILDING")) {
                        BuildingBean unitBean = JSON.parseObject(geoSearchBean.getTarget(), BuildingBean.class);
                        geoBean.setBuildingName(unitBean.getName());
                        geoBean.setAddress(unitBean.getAddress());
                    }
                    Bundle bundle = new Bundle();
                    // The class name of Fillin_Release_activity doubles as the bundle key for the
                    // GeoBean.
                    bundle.putSerializable(Fillin_Release_activity.class.getName(), geoBean);
                    Fillin_Release_activity.setRefresh(mActivity, Fillin_Release_activity.class.getName(), bundle);
                    finish();
                }
            });
        }
    }

}
