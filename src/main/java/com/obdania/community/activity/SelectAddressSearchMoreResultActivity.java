/*
 * Shows a list of geo search hits passed in through the launching intent and lets the user start
 * navigation to one of them. The static starter puts a SeeRentingAddressChildBean in the intent
 * under a fixed key. initPresenter reads that bean back, titles the toolbar with its name and
 * hands its hit list to setDate, which binds an adapter. Each row decodes its JSON target as a
 * shop or a building and shows the distance and community name. Tapping a row opens an action
 * sheet whose choice calls a navigation helper toward that hit.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.mode.beans.BuildingBean;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.GeoSearchBean;
import com.obdania.community.mode.beans.SeeRentingAddressChildBean;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.utils.AppRentUtils;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;

import java.util.List;

public class SelectAddressSearchMoreResultActivity extends ToolbarBaseActivity {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;

    private SeeRentingAddressChildBean mSeeRentingAddressChildBean;

    /**
     * The bean travels as a Serializable extra, so the key used here must match the one read back
     * in initPresenter.
     */
    public static void toSelectAddressSearchMoreResultActivity(Context context, SeeRentingAddressChildBean bean) {
        Intent intent = new Intent(context, SelectAddressSearchMoreResultActivity.class);
        intent.putExtra("SeeRentingAddressChildBeanKey", bean);
        context.startActivity(intent);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_address_search_more_result_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        if (null != getIntent()) {
            // Reads the bean back with the same key the static starter used; its name becomes the
            // toolbar title and its hit list feeds the adapter.
            mSeeRentingAddressChildBean = (SeeRentingAddressChildBean) getIntent().getSerializableExtra("SeeRentingAddressChildBeanKey");
            initToolBarAsHome(mSeeRentingAddressChildBean.getName(), toolbar, toolbarTitle);
            geoSearchBeans = mSeeRentingAddressChildBean.getGeoSearchBeans();
            setDate();
        } else finish();

    }

    /**
     * Hits shown in the list; set once from the intent bean before setDate builds the adapter over
     * it.
     */
    List<GeoSearchBean> geoSearchBeans;
    Adapter<GeoSearchBean> geoSearchBeanAdapter;

    private void setDate() {
        // Every row uses the same item layout, and convert runs on each bind, so the GeoBean and
        // texts are rebuilt each time a row is shown.
        geoSearchBeanAdapter = new Adapter<GeoSearchBean>(SelectAddressSearchMoreResultActivity.this, geoSearchBeans, new int[]{R.layout.select_address_search_activity_item}) {
            @Override
            protected void convert(AdapterHelper helper, GeoSearchBean item) {
                TextView nameTv = (TextView) helper.getView(R.id.name);
                // Navigation destination for this row: it takes the hit's coordinates and an
                // address chosen by target type below, and the row's click handler captures it.
                GeoBean geoBean = new GeoBean();
                geoBean.setLatitude(item.getLatitude());
                geoBean.setLongitude(item.getLongitude());
                // The distance line starts with a fixed prefix followed by the distance from the
                // current position, and gains a space plus the community name when the target has
                // a non-empty one.
                String address = "距您" + AppRentUtils.getDistance(item.getLatitude(), item.getLongitude());
                // The target field holds JSON whose shape depends on targetType: SHOP parses to
                // ShopBean and BUILDING to BuildingBean, while any other type leaves the name view
                // and the destination address unset.
                if (item.getTargetType().equals("SHOP")) {
                    ShopBean shopBean = JSON.parseObject(item.getTarget(), ShopBean.class);
                    nameTv.setText(shopBean.getName());
                    nameTv.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.address_shop_icon), null);
                    geoBean.setAddress(shopBean.getAddress());
                    if (null != shopBean.getCommunity()) {
                        if (!TextUtils.isEmpty(shopBean.getCommunity().getName())) {
                            address += " " + shopBean.getCommunity().getName();
                        }
                    }
                } else if (item.getTargetType().equals("BUILDING")) {
                    BuildingBean unitBean = JSON.parseObject(item.getTarget(), BuildingBean.class);
                    nameTv.setText(unitBean.getName());
                    nameTv.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.address_uint_icom), null);
                    // The building has no separate address here, so its name doubles as the
                    // navigation address.
                    geoBean.setAddress(unitBean.getName());
                    CommunityBean communityBean = unitBean.getCommunity();
                    if (null != communityBean) {
                        if (!TextUtils.isEmpty(communityBean.getName())) {
                            address += " " + communityBean.getName();
                        }
                    }
                }
                helper.setText(R.id.address_dis_tv, address);
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet's entries come from a string array resource; index 0 and index
                        // 1 map to the two navigation helpers below, and any other index does
                        // nothing.
                        showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.maps_navigation_array), new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                switch (index) {
                                    case 0: // 高德导航
                                        // The first helper gets the app's stored current location
                                        // as its origin, whereas the second is given a null
                                        // origin.
                                        GeoBean geoBean2 = CommunityApplication.getInstance().getGeoLocation();
                                        BaseUtils.toGaode(getBaseContext(), geoBean2, geoBean);
                                        break;
                                    case 1: // 百度导航
                                        BaseUtils.toBaidu(getBaseContext(), null, geoBean);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });
            }
        };
        listView.setAdapter(geoSearchBeanAdapter);
    }
}
