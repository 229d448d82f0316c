/*
 * A map screen for searching shops and buildings around a location. It opens with a
 * SeeRentingAddressChildBean whose coordinates centre a 2D map. Tapping the address text opens
 * SelectAddressInputSearchActivity, and the keyword that comes back is sent to the presenter with
 * the community id and the centre point. setSearchResult lists at most two hits, with a "more" row
 * leading to the full list, puts a marker on the map for every hit, and gives each row a
 * navigation action sheet. The mode field, driven by the text in displayRoomNumber, switches the
 * header between browsing and showing results. Each lifecycle callback is forwarded to the
 * MapView.
 */
package com.obdania.community.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baoyz.actionsheet.ActionSheet;
import com.obdania.baselibrary.activity.CheckPermissionsActivity;
import com.obdania.baselibrary.bean.BaseGeoBean;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.utils.AMapUtil;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ISelectAddressSearchView;
import com.obdania.community.mode.beans.BuildingBean;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.GeoSearchBean;
import com.obdania.community.mode.beans.SeeRentingAddressChildBean;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.presenter.SelectAddressSearchPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class SelectAddressSearchActivity extends CheckPermissionsActivity implements
    ISelectAddressSearchView, GeocodeSearch.OnGeocodeSearchListener {
  private ImageView backIv;
  private TextView displayRoomNumber;
  private View displayDefaultBottomLine;
  private AutoLinearLayout displayLayout;
  private AutoLinearLayout datesLayout;
  private AutoLinearLayout moreLayout;
  private TextView moreTvHint;
  /**
   * Intent extra key under which the caller's bean travels; onCreate reads it back with
   * getSerializableExtra.
   */
  public static final String SeeRentingAddressChildBeanKey = "SeeRentingAddressChildBeanKey";
  private SelectAddressSearchPresenter selectAddressSearchPresenter;

  /**
   * Rebuilt on every successful search that returns a non-null list, so it always reflects the
   * latest result.
   */
  Adapter<GeoSearchBean> geoSearchBeanAdapter;

  public ProgressDialog progressDialog;

  /**
   * Creates a new dialog on every call and overwrites progressDialog, so dismissProgressDialog
   * only reaches the most recent one.
   */
  public ProgressDialog showProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setCancelable(false);
    progressDialog.setMessage("加载中");
    progressDialog.show();
    return progressDialog;
  }

  public ProgressDialog showProgressDialog(CharSequence message) {
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(message);
    progressDialog.setCancelable(false);
    progressDialog.show();
    return progressDialog;
  }

  public void dismissProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public static void toSelectAddressSearchActivity(Context context,
      SeeRentingAddressChildBean SeeRentingAddressChildBean) {
    Intent intent = new Intent(context, SelectAddressSearchActivity.class);
    intent.putExtra(SeeRentingAddressChildBeanKey, SeeRentingAddressChildBean);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.select_address_search_activity_layout);
    selectAddressSearchPresenter = new SelectAddressSearchPresenter(this, this);
    selectAddressSearchPresenter.init();
    queryBtn = (Button) findViewById(R.id.query_btn);
    // Resets to browsing: the header switches back, the text is cleared, and aMap.clear removes
    // every marker, including the centre marker, so setCenterPoint adds that marker again.
    queryBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mode = display_mode;
        setDateView();
        displayRoomNumber.setText("");
        aMap.clear();
        setCenterPoint();
      }
    });

    displayLayout = (AutoLinearLayout) findViewById(R.id.display_layout);
    backIv = (ImageView) findViewById(R.id.back_iv);
    backIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    displayRoomNumber = (TextView) findViewById(R.id.display_room_number);
    displayRoomNumber.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SelectAddressInputSearchActivity.toSelectAddressInputSearchActivity(
            SelectAddressSearchActivity.this);
      }
    });

    // count is the number of characters inserted by this change. Example: setText("shop") on empty
    // text gives count 4, which selects dates_mode; setText("") gives count 0, which selects
    // display_mode.
    displayRoomNumber.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count > 0) {
          mode = dates_mode;
        } else {
          mode = display_mode;
        }
        setDateView();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    displayDefaultBottomLine = findViewById(R.id.display_default_bottom_line);

    datesLayout = (AutoLinearLayout) findViewById(R.id.dates_layout);
    listView = (ListView) findViewById(R.id.list_view);
    // Slight transparency lets the map show through the result list.
    listView.setAlpha(0.95f);

    moreLayout = (AutoLinearLayout) findViewById(R.id.more_layout);
    moreLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the full latest result list and keyword, not just the two rows shown, to the
        // "more" screen.
        SeeRentingAddressChildBean m = new SeeRentingAddressChildBean();
        m.setGeoSearchBeans(geoSearchBeans);
        m.setName(keyWord);
        SelectAddressSearchMoreResultActivity.toSelectAddressSearchMoreResultActivity(
            SelectAddressSearchActivity.this, m);
      }
    });
    moreTvHint = (TextView) findViewById(R.id.more_tv_hint);

    mapView = (MapView) findViewById(R.id.mapView);
    mapView.onCreate(savedInstanceState);
    if (aMap == null) {
      aMap = mapView.getMap();
    }

    // Search target types sent to the presenter; they match the SHOP and BUILDING branches in the
    // adapter and in addMarker.
    types.add("SHOP");
    types.add("BUILDING");

    if (getIntent() != null) {
      // setCenterPoint dereferences this bean, so it must be assigned before that call.
      mSeeRentingAddressChildBean =
          (SeeRentingAddressChildBean) getIntent().getSerializableExtra(SeeRentingAddressChildBeanKey);
      setCenterPoint();
    }
  }

  private Button queryBtn;

  @Override
  public void initView() {
  }

  /**
   * Each coordinate string is parsed on its own; an empty or unparseable value leaves that axis at
   * 0, so "abc" for latitude puts the point on the equator. Every call adds a new centre marker
   * and animates the camera to zoom 18 over it.
   */
  private void setCenterPoint() {
    double Latitude = 0;
    double Longitude = 0;
    if (!TextUtils.isEmpty(mSeeRentingAddressChildBean.getLatitude())) {
      try {
        Latitude = Double.parseDouble(mSeeRentingAddressChildBean.getLatitude());
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    if (!TextUtils.isEmpty(mSeeRentingAddressChildBean.getLongitude())) {
      try {
        Longitude = Double.parseDouble(mSeeRentingAddressChildBean.getLongitude());
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
        .icon(BitmapDescriptorFactory.fromBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.address_marker_point))));
    LatLonPoint latLonPoint = new LatLonPoint(Latitude, Longitude);
    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPoint), 18));
    geoMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
  }

  private AMap aMap;
  private MapView mapView;

  private ListView listView;
  /**
   * Two header states compared in setDateView; mode starts in display_mode.
   */
  public int display_mode = 1;
  public int dates_mode = 2;
  public int mode = display_mode;
  private SeeRentingAddressChildBean mSeeRentingAddressChildBean;
  private List<String> types = new ArrayList<>();

  /**
   * display_mode shows the back arrow and hides the query button and result panel; dates_mode does
   * the opposite. Any other value changes nothing.
   */
  private void setDateView() {
    if (mode == display_mode) {
      backIv.setVisibility(View.VISIBLE);
      queryBtn.setVisibility(View.GONE);
      datesLayout.setVisibility(View.GONE);
    } else if (mode == dates_mode) {
      backIv.setVisibility(View.GONE);
      queryBtn.setVisibility(View.VISIBLE);
      datesLayout.setVisibility(View.VISIBLE);
    }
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
    // The progress dialog is dismissed before the activity is torn down, so no dialog is left
    // attached to a destroyed window.
    dismissProgressDialog();
    super.onDestroy();
    mapView.onDestroy();
  }

  public void showActionSheet(int theme, String[] string, ActionSheet.ActionSheetListener listener) {
    // Changes the activity's own theme before the sheet is built. The listener receives the index
    // of the tapped entry from the string array.
    setTheme(theme);
    ActionSheet.createBuilder(this, getSupportFragmentManager())
        .setCancelButtonTitle(getResources().getString(R.string.cance))
        .setOtherButtonTitles(string)
        .setCancelableOnTouchOutside(true)
        .setListener(listener)
        .show();
  }

  private Marker geoMarker;

  String keyWord;
  private GeocodeSearch geocoderSearch;

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Matches on the result code, not the request code. The input screen sets ResultCode only for
    // a non-empty keyword, so a canceled return falls through.
    if (resultCode == SelectAddressInputSearchActivity.ResultCode) {
      keyWord = data.getStringExtra(SelectAddressInputSearchActivity.KeyWordKey);
      // Setting non-empty text fires the text watcher, which switches the header into dates_mode.
      displayRoomNumber.setText(keyWord);
      if (!TextUtils.isEmpty(keyWord)) {
        // Search origin is taken from the bean's coordinate strings; a coordinate left empty is
        // not set on baseGeoBean.
        BaseGeoBean baseGeoBean = new BaseGeoBean();
        if (!TextUtils.isEmpty(mSeeRentingAddressChildBean.getLongitude())) {
          baseGeoBean.setLongitude(Double.parseDouble(mSeeRentingAddressChildBean.getLongitude()));
        }
        if (!TextUtils.isEmpty(mSeeRentingAddressChildBean.getLatitude())) {
          baseGeoBean.setLatitude(Double.parseDouble(mSeeRentingAddressChildBean.getLatitude()));
        }
        // The dialog stays up until setSearchResult dismisses it.
        showProgressDialog();
        selectAddressSearchPresenter.getGeoSearchResult(types,
            mSeeRentingAddressChildBean.getCommunityId(), keyWord, baseGeoBean, null);
      }
    }
  }

  /**
   * Full list from the latest successful search; the "more" row reads it and markers are drawn
   * from it.
   */
  private List<GeoSearchBean> geoSearchBeans = new ArrayList<>();
  private List<Marker> resultMarkers = new ArrayList<>();

  @Override
  public void setSearchResult(int code, String msg, List<GeoSearchBean> geoSearchBeanList) {
    // Dismissed whatever the code is, so a failed search also clears the dialog.
    dismissProgressDialog();
    if (code == AppConfig.RESULT_SUCCESS) {
      if (geoSearchBeanList != null) {
        geoSearchBeans = geoSearchBeanList;
        List<GeoSearchBean> list = new ArrayList<>();
        // More than two hits shows the first two plus the "more" row, e.g. 5 hits show 2 rows and
        // "more" opens all 5. Two or fewer are all listed and the row is hidden.
        if (geoSearchBeans.size() > 2) {
          //显示前两个以及  显示更多布局
          for (int i = 0; i < 2; i++) {
            list.add(geoSearchBeanList.get(i));
          }
          moreLayout.setVisibility(View.VISIBLE);
        } else {
          //显示所有的
          list.addAll(geoSearchBeanList);
          moreLayout.setVisibility(View.GONE);
        }
        geoSearchBeanAdapter =
            new Adapter<GeoSearchBean>(this, list, new int[]{R.layout.select_address_search_activity_item}) {
              @Override protected void convert(AdapterHelper helper, final GeoSearchBean item) {
                TextView nameTv = helper.getView(R.id.name);
                final GeoBean geoBean = new GeoBean();
                geoBean.setLatitude(item.getLatitude());
                geoBean.setLongitude(item.getLongitude());
                // Each row's subtitle starts with the distance from AppRentUtils and, when
                // present, gets the community name appended after two spaces.
                String address =
                    "距您" + AppRentUtils.getDistance(item.getLatitude(), item.getLongitude());
                // target holds a JSON string whose shape depends on targetType. SHOP parses to
                // ShopBean and BUILDING to BuildingBean; other types set neither the name nor a
                // navigation address.
                if (item.getTargetType().equals("SHOP")) {
                  ShopBean shopBean = JSON.parseObject(item.getTarget(), ShopBean.class);
                  nameTv.setText(shopBean.getName());
                  nameTv.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.address_shop_icon), null);
                  geoBean.setAddress(shopBean.getAddress());
                  if (shopBean.getCommunity() != null && !TextUtils.isEmpty(
                      shopBean.getCommunity().getName())) {
                    address += "  " + shopBean.getCommunity().getName();
                  }
                } else if (item.getTargetType().equals("BUILDING")) {
                  BuildingBean unitBean = JSON.parseObject(item.getTarget(), BuildingBean.class);
                  nameTv.setText(unitBean.getName());
                  nameTv.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.address_uint_icom), null);
                  // For a building the navigation address is the building name.
                  geoBean.setAddress(unitBean.getName());
                  CommunityBean communityBean = unitBean.getCommunity();
                  if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())) {
                    address += "  " + communityBean.getName();
                  }
                }

                helper.setText(R.id.address_dis_tv, address);

                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    showActionSheet(R.style.ActionSheetStyleiOS7,
                        getResources().getStringArray(R.array.maps_navigation_array),
                        new ActionSheet.ActionSheetListener() {
                          @Override
                          public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                          }

                          @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // Index 0 opens Gaode navigation from the application's current
                            // location; index 1 opens Baidu with no origin. The order follows
                            // R.array.maps_navigation_array.
                            switch (index) {
                              case 0:
                                GeoBean geoBean1 = CommunityApplication.getInstance().getGeoLocation();
                                BaseUtils.toGaode(getBaseContext(), geoBean1, geoBean);
                                break;
                              case 1:
                                BaseUtils.toBaidu(getBaseContext(), null, geoBean);
                                break;
                            }
                          }
                        });
                  }
                });
              }
            };
      }
      // Runs on any success. If the list was null, the previous adapter is set again.
      listView.setAdapter(geoSearchBeanAdapter);
    }
    //添加marker
    if (code == AppConfig.RESULT_SUCCESS && geoSearchBeanList != null) {
      // Old result markers are removed before the new set is added, so markers do not pile up
      // across searches. The centre marker is not in resultMarkers and stays.
      for (Marker marker : resultMarkers) {
        marker.remove();
      }
      resultMarkers.clear();
      // Markers are added for every hit, not only the two listed rows.
      for (GeoSearchBean geoSearchBean : geoSearchBeans) {
        addMarker(geoSearchBean);
      }
    }
  }

  public Drawable getBaseDrawable(int id) {
    Drawable drawable = getResources().getDrawable(id);
    // setCompoundDrawables draws using the drawable's bounds, so bounds are set to its minimum
    // size here.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    return drawable;
  }

  /**
   * SHOP and BUILDING get their own icons; any other type keeps the default marker icon. Each
   * marker is kept in resultMarkers so the next search can remove it.
   */
  private void addMarker(GeoSearchBean geoSearchBean) {
    LatLng latLng = new LatLng(geoSearchBean.getLatitude(), geoSearchBean.getLongitude());
    MarkerOptions markerOption = new MarkerOptions();
    markerOption.anchor(0.5f, 0.5f);
    markerOption.position(latLng);
    if (geoSearchBean.getTargetType().equals("SHOP")) {
      markerOption.icon(BitmapDescriptorFactory.fromBitmap(
          BitmapFactory.decodeResource(getResources(), R.drawable.address_shop_icon)));
    } else if (geoSearchBean.getTargetType().equals("BUILDING")) {
      markerOption.icon(BitmapDescriptorFactory.fromBitmap(
          BitmapFactory.decodeResource(getResources(), R.drawable.address_uint_icom)));
    }
    resultMarkers.add(aMap.addMarker(markerOption));
  }

  /**
   * Both geocode callbacks are required by OnGeocodeSearchListener and do nothing here.
   */
  @Override public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

  }

  @Override public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

  }
}
