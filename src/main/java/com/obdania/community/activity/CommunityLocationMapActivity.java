/*
 * Shows a location passed in as a GeoBean on an AMap 2D map, with one centre marker, and lets the
 * user search for nearby places by category and open navigation. onCreate builds the map and the
 * listeners in initMarker, moves the camera in setView, and then builds the category bar in
 * initBottomLayout. Each category click resets the map and runs an asynchronous POI search around
 * latLonPoint, which adds one marker per result. Markers carry an integer tag: 100 marks the
 * centre marker, and any other value is the index of the category that produced a POI marker. The
 * click, info-window and icon code branches on that tag and on selectedPoiBean.
 */
package com.obdania.community.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baoyz.actionsheet.ActionSheet;
import com.obdania.baselibrary.activity.CheckPermissionsActivity;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.utils.AMapUtil;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.mode.beans.KindOfPOIBean;
import com.obdania.community.utils.DensityUtil;
import com.kcode.lib.utils.ToastUtils;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements OnGeocodeSearchListener so that getLatlon can reuse this instance as the geocoder
 * callback.
 */
public class CommunityLocationMapActivity extends CheckPermissionsActivity implements GeocodeSearch.OnGeocodeSearchListener {
    // 地图
    private MapView mapView;
    private AMap aMap;
    private Toolbar toolbar;
    private TextView toolbar_title;
    public static final String GeoKey = "GeoKey";
    public static final String AddressKey = "AddressKey";
    private String addressName;
    private GeoBean geoBean;
    /**
     * The marker whose info window may be open, used by the map click listener to hide it and by
     * onDestroy.
     */
    private Marker curShowWindowMarker;
    /**
     * The last clicked marker, kept so its pressed icon can be switched back to the normal one on
     * the next click.
     */
    private Marker lastMarker;
    private GeocodeSearch geocoderSearch;
    private LatLonPoint latLonPoint;
    /**
     * Centre of the current search, rebuilt from latLonPoint in doPOISearch; the info windows
     * measure their distance from here.
     */
    private LatLng latLng;
    private Marker geoMarker;
    private ImageButton lastImageButton;
    private KindOfPOIBean kindOfPOIBean;
    /**
     * The category chosen most recently; both the normal and the pressed POI icons are read from
     * it.
     */
    private KindOfPOIBean selectedPoiBean;
    Context mContext = this;
    private ProgressDialog progDialog = null;
    private AutoRelativeLayout arlKindPOILayout;
    private LinearLayout llBottomKindPOI;
    private KindOfPOIBean lastPoiBean;
    /**
     * Formats kilometres with at least one integer digit and exactly two decimals for the
     * info-window distance text.
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Starts this screen; onCreate reads the GeoBean back under GeoKey, and without one no centre,
     * title or category bar is set up.
     */
    public static void toCommunityLocationMapActivity(Context context, GeoBean mGeo) {
        Intent intent = new Intent(context, CommunityLocationMapActivity.class);
        intent.putExtra(GeoKey, mGeo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_location_address_activity_layout);
        mapView = (MapView) findViewById(R.id.map);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        // The MapView must receive onCreate before getMap is called. initMarker runs before
        // setView because setView moves geoMarker.
        mapView.onCreate(savedInstanceState);
        //初始化地图
        if (aMap == null) {
            aMap = mapView.getMap();
            initMarker();
        }
        //设置中心点和缩放比例
        if (getIntent() != null) {
            geoBean = (GeoBean) getIntent().getSerializableExtra(GeoKey);
            if (geoBean != null) {
                addressName = geoBean.getAddress();
                initToolBarAsHome(addressName, toolbar, toolbar_title);
                setView(geoBean);
                initBottomLayout();
            }
        }
    }

    /**
     * Adds the centre marker and sets up every map listener, so it must run once, right after aMap
     * is obtained.
     */
    private void initMarker() {
        geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_dot))
                .title(""));
        // Tag 100 marks the centre marker; every listener below compares against this value.
        geoMarker.setObject(100);
        //点击事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            //其中， 返回true表示点击marker后事件已被消费，不再有下一步后续动作，如需要后续动作返回false。
            @Override
            public boolean onMarkerClick(Marker marker) {
                //marker被点击，改变变化后的icon
                if (lastMarker != null && selectedPoiBean != null && (int) lastMarker.getObject() != 100) {
                    // Gives the previously clicked POI marker its normal icon back, using the
                    // current category's icon. The centre marker keeps its own icon.
                    lastMarker.setIcon(BitmapDescriptorFactory.fromResource(selectedPoiBean.getIconPoi()));
                }
                lastMarker = marker;
                curShowWindowMarker = marker;
                if ((int) marker.getObject() != 100) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(selectedPoiBean.getIconPoiPressed()));
                }
                // Returning false lets the map's default click handling go on, so the marker's
                // info window still opens.
                return false;
            }
        });

        //响应infowindow点击处理函数
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Only the centre marker's window opens the navigation choice; POI windows ignore
                // clicks.
                if ((int) marker.getObject() == 100) {
                    showActionSheet(R.style.ActionSheetStyleiOS7, getResources()
                            .getStringArray(R.array.maps_navigation_array), new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            switch (index) {
                                case 0:
                                    //高德导航 动态传入路径
                                    GeoBean fromGeo = CommunityApplication.getInstance().getGeoLocation();
                                    // Option 0 navigates from the app's stored current location to
                                    // the shown GeoBean.
                                    BaseUtils.toGaode(getBaseContext(), fromGeo, geoBean);
                                    break;
                                case 1:
                                    // Option 1 passes null as the start point, unlike option 0.
                                    BaseUtils.toBaidu(getBaseContext(), null, geoBean);
                                    break;
                            }
                        }
                    });
                }
            }
        });
        // 自定义Infowindow
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View view = new View(mContext);
                // The centre marker gets a bare 40×45 dp navigation icon in place of a text
                // window.
                if ((int) marker.getObject() == 100) {
                    view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(40), DensityUtil.dip2px(45)));
                    view.setBackgroundResource(R.drawable.ic_navi);
                } else {
                    view = View.inflate(mContext, R.layout.layout_poi_infowindow, null);
                    //Title
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_infowindow_title);
                    tvTitle.setText(marker.getTitle());
                    //Content
                    TextView tvContent = (TextView) view.findViewById(R.id.tv_infowindow_content);
                    tvContent.setText(marker.getSnippet());
                    //Tips
                    float distance = AMapUtils.calculateLineDistance(latLng, marker.getPosition());
                    String Tips = "距离" + addressName + df.format(distance / 1000) + "km";
                    TextView tvTips = (TextView) view.findViewById(R.id.tv_infowindow_tips);
                    tvTips.setText(Tips);
                }
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        //地图点击事件 是指infowindow消失
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (curShowWindowMarker != null && curShowWindowMarker.isInfoWindowShown()) {
                    curShowWindowMarker.hideInfoWindow();
                }
            }
        });
        // Opens the centre marker's icon-only window at once, so the navigation button shows
        // without a tap.
        geoMarker.showInfoWindow();
    }

    /**
     * Adds one button per entry in KindOfPOIBean.nameList to the bottom bar. Each click highlights
     * its icon and runs a search for that category.
     */
    private void initBottomLayout() {
        arlKindPOILayout = (AutoRelativeLayout) findViewById(R.id.arl_kind_poi_layout);
        arlKindPOILayout.setVisibility(View.VISIBLE);
        llBottomKindPOI = (LinearLayout) findViewById(R.id.ll_bottom_kind_poi);
        kindOfPOIBean = new KindOfPOIBean();
        for (int i = 0; i < KindOfPOIBean.nameList.length; i++) {
            final int iconPressedId;
            final String name;
            final int id = i;
            final String poiCode;
            View view = View.inflate(mContext, R.layout.item_kind_poi, null);
            final ImageButton imageButton = (ImageButton) view.findViewById(R.id.ibt_kind_poi_icon);
            TextView textView = (TextView) view.findViewById(R.id.tv_kind_poi_name);
            imageButton.setImageResource(kindOfPOIBean.getIcon(i));
            // The view id is set to the category index, so a later click can call getIcon with
            // lastImageButton.getId() to restore this button's normal icon.
            imageButton.setId(i);
            kindOfPOIBean.getType(i);
            iconPressedId = kindOfPOIBean.getIconPressed(i);
            name = kindOfPOIBean.getName(i);
            poiCode = kindOfPOIBean.getPoiCode(i);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lastImageButton != null) {
                        lastImageButton.setImageResource(kindOfPOIBean.getIcon(lastImageButton.getId()));
                    }
                    lastImageButton = imageButton;
                    imageButton.post(new Runnable() {
                        @Override
                        public void run() {
                            imageButton.setImageResource(iconPressedId);
                        }
                    });
                    if (selectedPoiBean != null) {
                        lastPoiBean = selectedPoiBean;
                    }
                    // selectedPoiBean must be set before doPOISearch, because getBitmapDescriptor
                    // and the marker click listener read their icons from it.
                    selectedPoiBean = new KindOfPOIBean(id);
                    doPOISearch(name, poiCode, id);
                }
            });
            textView.setText(kindOfPOIBean.getName(i));
            llBottomKindPOI.addView(view);
        }
    }

    /**
     * Clears the map, re-adds the centre marker with tag 100, and starts an asynchronous POI
     * search by keyword and type code. The search is limited to the named city and to a 3000 m
     * circle around latLonPoint. It needs latLonPoint, which setView sets.
     */
    private void doPOISearch(String name, String poiCode, final int id) {
        latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        // clear() removes every marker, including the centre one, so the centre marker is rebuilt
        // below with a new position and tag.
        aMap.clear();
        geoMarker = aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_dot))
                .title(""));
        geoMarker.setObject(100);
        geoMarker.showInfoWindow();
        PoiSearch.Query query = new PoiSearch.Query(name, poiCode, "深圳");
        // Only the first page of at most 10 results is asked for, so a search shows no more than
        // 10 POI markers.
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        query.requireSubPois(true);// 显示子POI
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(mContext, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // 1000 is the result code checked as success; any other code shows the same
                // "nothing nearby" toast as an empty result.
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        List<PoiItem> poiItems = poiResult.getPois();
                        if (poiItems != null && poiItems.size() > 0) {
                            try {
                                for (int i = 0; i < poiItems.size(); i++) {
                                    Marker marker = aMap.addMarker(getMarkerOptions(poiItems, i, id));
                                    // Tags each result with the category index, which also keeps
                                    // POI markers apart from the centre marker's tag of 100.
                                    marker.setObject(id);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.show(mContext, "周边暂时没有相关信息");
                        }
                    } else {
                        ToastUtils.show(mContext, "周边暂时没有相关信息");
                    }
                } else {
                    ToastUtils.show(mContext, "周边暂时没有相关信息");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // 设置搜索区域为以latLonPoint点为圆心，其周围3000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 3000, true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * Stores the search centre, zooms the camera to level 15 on it, and moves the centre marker
     * there.
     */
    private void setView(GeoBean geo) {
        latLonPoint = new LatLonPoint(geo.getLatitude(), geo.getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 15));
        geoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
    }

    public void showActionSheet(int theme, String[] string, ActionSheet.ActionSheetListener listener) {
        // The theme is applied before the sheet is built, so the sheet takes on that style.
        setTheme(theme);
        ActionSheet.createBuilder(this, this.getSupportFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cance))
                .setOtherButtonTitles(string)
                .setCancelableOnTouchOutside(true)
                .setListener(listener).show();
    }

    /**
     * Clears the toolbar's own title and shows the text in the separate title TextView. The action
     * bar's default title is then hidden and a custom back indicator is shown.
     */
    public Toolbar initToolBarAsHome(String title, Toolbar toolbar, TextView toolbaTitle) {
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbaTitle.setText(title);
        }
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setHomeAsUpIndicator(R.drawable.toolbar_back);
            mActionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = true;
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Destroys the tracked markers before the MapView itself is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lastMarker != null) {
            lastMarker.destroy();
        }
        if (curShowWindowMarker != null) {
            curShowWindowMarker.destroy();
        }
        mapView.onDestroy();
    }

    /**
     * Creates the geocoder on first use and registers this activity as its listener. It then
     * geocodes the name asynchronously with an empty city argument; the result arrives in
     * onGeocodeSearched.
     */
    public void getLatlon(final String name) {
        if (geocoderSearch == null) {
            try {
                geocoderSearch = new GeocodeSearch(mContext);
            } catch (AMapException e) {
                e.printStackTrace();
                return;
            }
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
        GeocodeQuery query = new GeocodeQuery(name, "");
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first geocoding match is used.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 15));
                geoMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));
                String dlhmap = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                        + address.getFormatAddress();
                // Writes the geocoded coordinates into geoBean and fills in its address only if it
                // was empty. setView then resets latLonPoint so later searches centre on the new
                // point.
                geoBean.setLatitude(address.getLatLonPoint().getLatitude());
                geoBean.setLongitude(address.getLatLonPoint().getLongitude());
                if (TextUtils.isEmpty(geoBean.getAddress())) {
                    geoBean.setAddress(address.getFormatAddress());
                }
                setView(geoBean);
                KLog.d("dlhmap", "-------------->" + dlhmap);
            }
        }
    }

    /**
     * Builds a POI marker from the result's position, title and snippet, using the current
     * category's icon.
     */
    private MarkerOptions getMarkerOptions(List<PoiItem> poiItems, int position, int id) {
        return new MarkerOptions()
                .position(new LatLng(poiItems.get(position).getLatLonPoint()
                        .getLatitude(), poiItems.get(position).getLatLonPoint()
                        .getLongitude()))
                .title(poiItems.get(position).getTitle()).snippet(poiItems.get(position).getSnippet())
                .icon(getBitmapDescriptor());
    }

    // 自定义Marker图标
    protected BitmapDescriptor getBitmapDescriptor() {
        return BitmapDescriptorFactory
                .fromResource(selectedPoiBean.getIconPoi());
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }
}
