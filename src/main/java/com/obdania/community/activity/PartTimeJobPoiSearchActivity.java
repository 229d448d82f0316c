/*
 * Lets the user find a place by keyword with the AMap POI search and returns the chosen place to
 * Fillin_Release_activity as a GeoBean. Each change to the search box starts a new asynchronous
 * search limited to city. Its listener either fills the list with the results or shows the
 * no-result hint. Clearing the box brings back the default hint, whose clickable tail switches to
 * PartTimeJobVillagePoiSearchActivity. Tapping a result builds a GeoBean from the result's title,
 * snippet and coordinates, passes it through setRefresh and finishes the screen.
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
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.community.Joker.View.activity.Fillin_Release_activity;
import com.obdania.community.R;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class PartTimeJobPoiSearchActivity extends ToolbarBaseActivity {
    public final static String geoBeanKEY = "geoBeanKEY";
    /**
     * Every query built in queryResult is limited to this city string, and nothing in this class
     * reassigns it.
     */
    String city = "深圳市";
    /**
     * Both hint prefixes are shown with village appended as a clickable link by
     * setTextSpannableString. villageNotDataHint is used after a search that found nothing, and
     * gaodeHint while the box is empty.
     */
    public static final String villageNotDataHint = "找不到结果？去";
    public static final String gaodeHint = "当前为高德地图，搜索范围更大\n想获得更精准的搜索结果，去";
    public static final String village = "村内";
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
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult; // poi返回的结果
    /**
     * Rebuilt for each non-empty result set and then attached to swipeTarget.
     */
    private Adapter<PoiItem> poiItemAdapter;

    /**
     * context is cast to Activity, so it must be one. With finish true, the caller closes after a
     * slide animation, so switching between the two search screens replaces the current screen
     * instead of stacking another on top.
     */
    public static void toPartTimeJobPoiSearchActivity(Context context, boolean finish) {
        Intent intent = new Intent(context, PartTimeJobPoiSearchActivity.class);
        ((Activity) context).startActivity(intent);
        if (finish) {
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            ((Activity) context).finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.part_time_job_poi_search_activity_layout;
    }

    @Override
    protected void initPresenter() {
        inputRoomNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every keystroke with text in the box issues a fresh search, and the list is made
                // visible before the results arrive.
                if (charSequence.length() > 0) {
                    queryResult(charSequence.toString());
                    swipeTarget.setVisibility(View.VISIBLE);
                    notYetEnteredTv.setVisibility(View.GONE);
                } else {
                    // Clearing poiSearch makes any search still in flight fail the currentSearch
                    // check in its listener, so late results cannot replace the hint shown below.
                    poiSearch = null;
                    setTextSpannableString(notYetEnteredTv, gaodeHint, village);
                    notYetEnteredTv.setVisibility(View.VISIBLE);
                    swipeTarget.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Initial state before any typing: the default hint is visible.
        setTextSpannableString(notYetEnteredTv, gaodeHint, village);
        notYetEnteredTv.setVisibility(View.VISIBLE);
        // The button only closes the screen; no place is handed back.
        queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PartTimeJobPoiSearchActivity.this.finish();
            }
        });
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Builds a query from the keyword, an empty type string and city. If the PoiSearch constructor
     * throws AMapException, poiSearch is cleared and nothing is shown or changed.
     */
    private void queryResult(String keyword) {
        query = new PoiSearch.Query(keyword, "", city);
        try {
            poiSearch = new PoiSearch(mActivity, query);
        } catch (AMapException e) {
            e.printStackTrace();
            poiSearch = null;
            return;
        }

        // Captures this search so the listener can tell whether a later call has replaced
        // poiSearch. For example, typing "a" and then "ab" quickly starts two searches. If the
        // results for "a" arrive last, they are dropped because poiSearch now refers to the "ab"
        // search.
        final PoiSearch currentSearch = poiSearch;
        poiSearch.searchPOIAsyn();// 异步搜索
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (currentSearch != poiSearch) {
                    return;
                }
                // A non-success code or a null result is only logged, and the list and hint stay
                // as they were.
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                    KLog.d("PoiResult", "----->error " + i);
                    return;
                }
                KLog.d("PoiResult", "----->" + JSON.toJSONString(poiResult.getPois()));
                List<PoiItem> poiItems = poiResult.getPois();
                // An empty or null POI list swaps the list for the no-result hint and its link.
                if (poiItems != null && poiItems.size() > 0) {
                    notYetEnteredTv.setVisibility(View.GONE);
                    swipeTarget.setVisibility(View.VISIBLE);
                    poiItemAdapter = new Adapter<PoiItem>(mActivity, poiItems, new int[]{R.layout.part_time_job_poi_search_activity_item}) {
                        @Override
                        protected void convert(AdapterHelper helper, PoiItem item) {
                            helper.setText(R.id.title, item.getTitle());
                            helper.setText(R.id.snippet_tv, item.getSnippet());
                        }
                    };
                } else {
                    swipeTarget.setVisibility(View.GONE);
                    notYetEnteredTv.setVisibility(View.VISIBLE);
                    setTextSpannableString(notYetEnteredTv,villageNotDataHint ,village);

                }
                // The adapter and item click listener are attached again after every successful
                // callback.
                swipeTarget.setAdapter(poiItemAdapter);
                swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The tapped item is read from the adapter at position i. Its coordinates
                        // come from getLatLonPoint, and its title and snippet become the building
                        // name and address.
                        PoiItem mPoiItem = (PoiItem) adapterView.getAdapter().getItem(i);
                        GeoBean geoBean = new GeoBean();
                        geoBean.setBuildingName(mPoiItem.getTitle());
                        geoBean.setAddress(mPoiItem.getSnippet());
                        geoBean.setLatitude(mPoiItem.getLatLonPoint().getLatitude());
                        geoBean.setLongitude(mPoiItem.getLatLonPoint().getLongitude());
                        Bundle bundle =new Bundle();
                        // The GeoBean is stored under Fillin_Release_activity's class name, which
                        // serves as the bundle key.
                        bundle.putSerializable(Fillin_Release_activity.class.getName(),geoBean);
                        Fillin_Release_activity.setRefresh(mActivity, Fillin_Release_activity.class.getName(),bundle);
                        finish();
                    }
                });
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }

    /**
     * Concatenates str and vivid, then makes only the vivid part clickable and colored. For
     * example, with a str of 10 characters and a vivid of 2, the span covers indices 10 to 12. A
     * click opens the village search and finishes this screen. The LinkMovementMethod set below is
     * what routes touches on the TextView to the ClickableSpan.
     */
    public void setTextSpannableString(TextView textView, String str, String vivid) {
        SpannableString spanableInfo = new SpannableString(str + vivid);
        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                PartTimeJobVillagePoiSearchActivity.toPartTimeJobVillagePoiSearchActivity(mActivity, true);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
