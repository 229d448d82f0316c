/*
 * Shows one place on an AMap map and offers navigation to it. onCreate builds the map and a hidden
 * marker, then reads the intent. A GeoBean extra is displayed at once. An address string is sent
 * to an asynchronous geocode, and its callback builds the GeoBean and displays it. geoBean is the
 * state both paths fill and the navigation sheet reads: tapping the marker opens its icon window,
 * and tapping that opens a sheet that passes geoBean to BaseUtils for AMap or Baidu Map. The
 * MapView receives the activity's onCreate, onResume, onPause, onSaveInstanceState and onDestroy
 * calls.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baoyz.actionsheet.ActionSheet;
import com.kcode.lib.utils.ToastUtils;
import com.obdania.baselibrary.activity.CheckPermissionsActivity;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.utils.DensityUtil;
import com.socks.library.KLog;

/**
 * Map screen for one address (a contract's house, a shop, a job's workplace): a marker on the
 * place and, from the marker's navigation icon, a route in AMap or Baidu Map. The place comes
 * either as coordinates (GeoKey) or as address text (AddressKey), which is geocoded first.
 */
public class ContractLocationAddressActivity extends CheckPermissionsActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Extra keys: GeoKey carries a Serializable GeoBean and AddressKey a plain address string;
     * onCreate uses GeoKey when both are present.
     */
    public static final String GeoKey = "GeoKey";
    public static final String AddressKey = "AddressKey";

    private MapView mapView;
    private AMap aMap;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private Marker geoMarker;
    private GeocodeSearch geocoderSearch;
    /**
     * The place shown; null until the address text has been geocoded.
     */
    private GeoBean geoBean;
    /**
     * The title text, and the label a geocoded place gets when it is non-empty.
     */
    private String addressName;

    /**
     * The address text is looked up on the map (AMap geocoding, whole country).
     */
    public static void toContractLocationAddressActivity(Context context, String address) {
        Intent intent = new Intent(context, ContractLocationAddressActivity.class);
        intent.putExtra(AddressKey, address);
        context.startActivity(intent);
    }

    /**
     * The coordinates are shown as they are; the bean's address is the title.
     */
    public static void toContractLocationAddressActivity(Context context, GeoBean geo) {
        Intent intent = new Intent(context, ContractLocationAddressActivity.class);
        intent.putExtra(GeoKey, geo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_location_address_activity_layout);
        mapView = (MapView) findViewById(R.id.map);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        // MapView must get every lifecycle call of the activity, this one before getMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        initMarker();

        Intent intent = getIntent();
        // A missing intent or extra leaves both values null; the screen then shows an empty title
        // and no marker.
        GeoBean geo = intent != null ? (GeoBean) intent.getSerializableExtra(GeoKey) : null;
        String address = intent != null ? intent.getStringExtra(AddressKey) : null;
        if (geo != null) {
            addressName = geo.getAddress();
            initToolBarAsHome(addressName, toolbar, toolbarTitle);
            geoBean = geo;
            setView(geo);
        } else {
            addressName = address;
            initToolBarAsHome(addressName, toolbar, toolbarTitle);
            // An empty address is not geocoded, so the marker stays hidden and navigation does
            // nothing because geoBean stays null.
            if (!TextUtils.isEmpty(address)) {
                getLatlon(address);
            }
        }
    }

    private void initMarker() {
        // Hidden until the place is known, so no marker sits on the default map centre.
        geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_dot))
                .title(""));
        geoMarker.setVisible(false);
        // The info window is only the navigation icon; tapping it offers the map apps.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // A bare View with the navigation icon as its background. Because getInfoWindow
                // returns non-null, it replaces the whole default window frame, and
                // getInfoContents is not needed.
                View view = new View(ContractLocationAddressActivity.this);
                view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(40), DensityUtil.dip2px(45)));
                view.setBackgroundResource(R.drawable.ic_navi);
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                showNavigationSheet();
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.showInfoWindow();
                // Returning true consumes the click, so the map's default marker-click handling
                // does not run; the info window is opened here instead.
                return true;
            }
        });
    }

    private void showNavigationSheet() {
        // Before a place is known there is nowhere to navigate to, so the sheet is not shown.
        if (geoBean == null) {
            return;
        }
        showActionSheet(R.style.ActionSheetStyleiOS7, getResources()
                .getStringArray(R.array.maps_navigation_array), new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The order of R.array.maps_navigation_array: 0 AMap, 1 Baidu Map.
                switch (index) {
                    case 0:
                        BaseUtils.toGaode(getBaseContext(), currentLocation(), geoBean);
                        break;
                    case 1:
                        // Baidu Map gets no origin, while AMap gets the device position from
                        // currentLocation(), which may also be null.
                        BaseUtils.toBaidu(getBaseContext(), null, geoBean);
                        break;
                }
            }
        });
    }

    /**
     * The device position the application knows, or null (then the map app starts from its own).
     */
    private GeoBean currentLocation() {
        GeoBean location = CommunityApplication.getInstance().getGeoLocation();
        // A position of exactly 0,0 is treated as unknown: a location with latitude 0 and
        // longitude 0 gives null, not a start point at 0,0.
        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            return null;
        }
        // A new bean is returned carrying only latitude, longitude and address, so the navigation
        // call does not get the application's own object.
        GeoBean from = new GeoBean();
        from.setLatitude(location.getLatitude());
        from.setLongitude(location.getLongitude());
        from.setAddress(location.getAddress());
        return from;
    }

    private void setView(GeoBean geo) {
        LatLng latLng = new LatLng(geo.getLatitude(), geo.getLongitude());
        // Moves the camera with animation to zoom level 15, centred on the place, then shows the
        // marker and its navigation window.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        geoMarker.setPosition(latLng);
        geoMarker.setVisible(true);
        geoMarker.showInfoWindow();
    }

    /**
     * The GeocodeSearch is built on the first call and reused after that; the answer arrives later
     * through onGeocodeSearched on this activity.
     */
    public void getLatlon(String name) {
        try {
            if (geocoderSearch == null) {
                geocoderSearch = new GeocodeSearch(this);
                geocoderSearch.setOnGeocodeSearchListener(this);
            }
            geocoderSearch.getFromLocationNameAsyn(new GeocodeQuery(name, ""));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, "地址定位失败");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // 1000 is AMap's success code; only the first match is used.
        if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null
                && result.getGeocodeAddressList().size() > 0) {
            GeocodeAddress address = result.getGeocodeAddressList().get(0);
            GeoBean geo = new GeoBean();
            geo.setLatitude(address.getLatLonPoint().getLatitude());
            geo.setLongitude(address.getLatLonPoint().getLongitude());
            // The text passed in is kept as the label when it is non-empty, so the place shows
            // what the caller asked for rather than AMap's formatted address.
            geo.setAddress(!TextUtils.isEmpty(addressName) ? addressName : address.getFormatAddress());
            geoBean = geo;
            setView(geo);
            KLog.d("dlhmap", "geocode--->" + address.getLatLonPoint() + " " + address.getFormatAddress());
        } else {
            // A failed search, or a search with no match, only shows a toast; geoBean keeps its
            // previous value.
            ToastUtils.show(this, "没有找到该地址的位置");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    public void showActionSheet(int theme, String[] string, ActionSheet.ActionSheetListener listener) {
        // The theme is set on the activity before the sheet is built, so the sheet takes its look
        // from ActionSheetStyleiOS7.
        setTheme(theme);
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cance))
                .setOtherButtonTitles(string)
                .setCancelableOnTouchOutside(true)
                .setListener(listener).show();
    }

    /**
     * The title goes into toolbarTitle, while the toolbar's own title is blanked and hidden, so
     * only toolbarTitle shows text. A null toolbar skips the title but still sets up any existing
     * action bar.
     */
    public Toolbar initToolBarAsHome(String title, Toolbar toolbar, TextView toolbarTitle) {
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbarTitle.setText(title);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.toolbar_back);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The marker is destroyed before the MapView that holds it.
        if (geoMarker != null) {
            geoMarker.destroy();
        }
        mapView.onDestroy();
    }
}
