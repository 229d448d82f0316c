/*
 * Lets the user pick a location from a list and stores the pick as the application's current geo.
 * Row 0 is built from the application's located position, and the other rows come from the
 * application's area list, each holding one group of tags in a single-select flow layout. Each row
 * is pre-selected from the activity's own record, or else from the application's current geo. A
 * tap writes a new LocationGeoBean through `CommunityApplication.setGeo`, records the row and tag
 * positions, and finishes the activity. Callers start it for a result with request code `Re`.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.mode.beans.LocationGeoBean;
import com.obdania.community.mode.beans.SeeRentingAddressBaseBean;
import com.obdania.community.mode.beans.SeeRentingAddressChildBean;
import com.obdania.community.mode.beans.SeeRentingAreaAddressBaseBean;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 *选择地图Activity
 */
public class SelectLocationGeoActivity extends ToolbarBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Application's current geo, read once in initPresenter; it drives the pre-selection when no
     * choice has been recorded in this activity.
     */
    private LocationGeoBean mGeoBean;
    public static final int Re = 9768;
    /**
     * Application's located position, which is the only tag in row 0; its community id is compared
     * against both selection sources.
     */
    private LocationGeoBean mLocationGeoBean;
    private Adapter<SeeRentingAddressBaseBean> listAdapter;
    private List<SeeRentingAddressBaseBean> addressBaseBeanList;
    /**
     * The context must be an Activity, because it is cast for startActivityForResult; a
     * non-Activity context throws ClassCastException.
     */
    public static void toSelectLocationGeoActivity(Context context) {
        Intent intent = new Intent(context, SelectLocationGeoActivity.class);
        ((Activity) context).startActivityForResult(intent, Re);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_location_geo_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.please_select), toolbar, toolbarTitle);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Row order matters: the located row must be at index 0, because convert treats adapter
        // position 0 specially.
        addressBaseBeanList = new ArrayList<>();
        mGeoBean = CommunityApplication.getInstance().getGeo();
        mLocationGeoBean = CommunityApplication.getInstance().getGeoSelectLocation();
        SeeRentingAddressBaseBean mSeeRentingAddressBaseBean = new SeeRentingAddressBaseBean();
        mSeeRentingAddressBaseBean.setName("定位");
        SeeRentingAddressChildBean mSeeRentingAddressChildBean = new SeeRentingAddressChildBean();
        // The child name is set only when the located name is non-empty; mLocationGeoBean itself
        // must be non-null or the following lines throw.
        if (!TextUtils.isEmpty(mLocationGeoBean.getName()))
            mSeeRentingAddressChildBean.setName(mLocationGeoBean.getName());
        mSeeRentingAddressChildBean.setCommunityId(mLocationGeoBean.getCommunityId());
        mSeeRentingAddressChildBean.setLatitude(String.valueOf(mLocationGeoBean.getLatitude()));
        mSeeRentingAddressChildBean.setLongitude(String.valueOf(mLocationGeoBean.getLongitude()));
        List<SeeRentingAddressChildBean> list = new ArrayList<>();
        list.add(mSeeRentingAddressChildBean);
        mSeeRentingAddressBaseBean.setList(list);
        addressBaseBeanList.add(mSeeRentingAddressBaseBean);
        addressBaseBeanList.addAll(getSeeRentingAddressBaseBeanLists());
        setListAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean back = true;
        switch (item.getItemId()) {
            // Home goes back and reports the item as handled; other items defer to the base class.
            case android.R.id.home:
                super.onBackPressed();
                break;
            default:
                back = super.onOptionsItemSelected(item);
        }
        return back;
    }

    private void setListAdapter() {

        listAdapter = new Adapter<SeeRentingAddressBaseBean>(mActivity, addressBaseBeanList, new int[]{R.layout.select_location_geo_activity_item_layout}) {
            @Override
            protected void convert(final AdapterHelper helper, final SeeRentingAddressBaseBean item) {
                final TextView title_tv;
                final TagFlowLayout tagFlowLayout;
                title_tv = (TextView) helper.getView(R.id.title_tv);
                tagFlowLayout = (TagFlowLayout) helper.getView(R.id.flowlayout);
                title_tv.setText(item.getName());
                // Single-select, so onSelected receives a set of at most one position.
                tagFlowLayout.setMaxSelectCount(1);
                final TagAdapter<SeeRentingAddressChildBean> itemtagAdapter = new TagAdapter<SeeRentingAddressChildBean>(item.getList()) {
                    @Override
                    public View getView(FlowLayout parent, int position, SeeRentingAddressChildBean o) {
                        SeeRentingAddressChildBean seeRentingAddressChildBean = o;
                        LayoutInflater inflater = (LayoutInflater) SelectLocationGeoActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflating with the flow layout as parent but not attaching lets the tag
                        // keep its layout params; the TagAdapter adds the view itself.
                        TextView tv = (TextView) inflater.inflate(R.layout.tv, tagFlowLayout, false);
                        tv.setText(seeRentingAddressChildBean.getName());
                        return tv;
                    }
                };
                tagFlowLayout.setAdapter(itemtagAdapter);

                //已有选择记录
                if (SelectLocation != null && SelectLocation.getSeeRentingAddressChildBean() != null) {
                    if (helper.getPosition() == 0) {
                        // Row 0 has one tag, so it is pre-selected only when the recorded
                        // community matches the located one.
                        if (SelectLocation.getSeeRentingAddressChildBean().getCommunityId() == mLocationGeoBean.getCommunityId()) {
                            itemtagAdapter.setSelectedList(new int[]{0});
                        } else {
                            tagFlowLayout.setMaxSelectCount(1);
                        }
                    } else if (SelectLocation.getSeeRentingAddressChildBean().getCommunityId() == mLocationGeoBean.getCommunityId()) {
                        // pos stays 0 both on no match and on a match at index 0; with pos > 0
                        // required, a miss selects nothing. For example, a match at index 3
                        // selects 3.
                        int pos = 0;
                        for (int i = 0; i < item.getList().size(); i++) {
                            if (SelectLocation.getSeeRentingAddressChildBean().getCommunityId() == item.getList().get(i).getCommunityId()) {
                                pos = i;
                                break;
                            }
                        }
                        KLog.d("dlh", "SelectLocation.getSeeRentingAddressChildBean()-->" + pos);
                        if (pos > 0)
                            itemtagAdapter.setSelectedList(new int[]{pos});
                    } else if (SelectLocation.getSelectParentPos() == helper.getPosition()) {
                        itemtagAdapter.setSelectedList(new int[]{SelectLocation.getSelectChildPos()});
                    }
                } else {
                    //尚未选择，按当前定位匹配
                    if (helper.getPosition() == 0) {
                        // Row 0 is pre-selected when the current geo is the located community.
                        if (mGeoBean.getCommunityId() == mLocationGeoBean.getCommunityId()) {
                            itemtagAdapter.setSelectedList(new int[]{0});
                        } else {
                            tagFlowLayout.setMaxSelectCount(1);
                        }
                    } else if (mGeoBean.getCommunityId() != 0) {
                        int pos = 0;
                        for (int i = 0; i < item.getList().size(); i++) {
                            KLog.d("dlh", "mGeoBean.getCommunityId()-->" + mGeoBean.getCommunityId() + "--->" + item.getList().get(i).getCommunityId());
                            if (mGeoBean.getCommunityId() == item.getList().get(i).getCommunityId()) {
                                pos = i;
                                break;
                            }
                        }

                        KLog.d("dlh", "SelectLocation.getSeeRentingAddressChildBean()-->" + pos);
                        if (pos > 0)
                            itemtagAdapter.setSelectedList(new int[]{pos});
                    } else {
                        // A current community id of 0 pre-selects the first, whole-area entry of
                        // every area row.
                        itemtagAdapter.setSelectedList(new int[]{0});
                    }
                }
                //点击
                tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {

                        int pos = 0;
                        try {
                            // Deselecting the only selected tag yields an empty set; next() then
                            // throws, the catch leaves pos at 0, and the first tag of the row is
                            // used.
                            pos = selectPosSet.iterator().next();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        KLog.d("dlh", "-onSelected-->" + pos);
                        SeeRentingAddressChildBean addressChildBean = item.getList().get(pos);
                        LocationGeoBean locationGeoBean = new LocationGeoBean();
                        // Coordinates are stored as strings on the child beans and parsed only
                        // when non-empty; non-numeric text would throw NumberFormatException.
                        if (!TextUtils.isEmpty(addressChildBean.getLongitude()))
                            locationGeoBean.setLongitude(Double.parseDouble(addressChildBean.getLongitude()));
                        if (!TextUtils.isEmpty(addressChildBean.getLatitude()))
                            locationGeoBean.setLatitude(Double.parseDouble(addressChildBean.getLatitude()));
                        // The id-0 entry takes the row's name, so picking the whole-area tag
                        // reports the area name rather than the tag label.
                        if (addressChildBean.getCommunityId() != 0) {
                            locationGeoBean.setName(addressChildBean.getName());
                        } else {
                            locationGeoBean.setName(item.getName());
                        }
                        locationGeoBean.setCommunityId(addressChildBean.getCommunityId());
                        locationGeoBean.setCity(addressChildBean.getCity());
                        locationGeoBean.setAdcode(addressChildBean.getAdcode());
                        locationGeoBean.setDistrict(addressChildBean.getDistrict());
                        // The pick reaches the rest of the app through this application-wide
                        // setter, not through an Intent result.
                        CommunityApplication.getInstance().setGeo(locationGeoBean);
                        if (SelectLocation == null) {
                            SelectLocation = new SeeRentingAddressBaseBean();
                        }
                        SelectLocation.setSelectParentPos(helper.getPosition());
                        SelectLocation.setSelectChildPos(pos);
                        SelectLocation.setName(item.getName());
                        SelectLocation.setSeeRentingAddressChildBean(addressChildBean);
                        // The list is redrawn from the new record before the activity closes.
                        listAdapter.notifyDataSetChanged();
                        finish();
                    }
                });
            }
        };
        lv.setAdapter(listAdapter);
    }

    /**
     * 设置地址
     */
    private List<SeeRentingAddressBaseBean> getSeeRentingAddressBaseBeanLists() {
        // Turns each area into one row whose tags are an id-0 entry followed by the children of
        // all its sub-groups, flattened in order. A null area list gives an empty result.
        List<SeeRentingAddressBaseBean> baseBeanList = new ArrayList<>();
        //第一层数据 市、县
        List<SeeRentingAreaAddressBaseBean> areaAddressBaseBeens = CommunityApplication.getInstance().getSeeRentingAreaAddressBaseBeanList();
        if (areaAddressBaseBeens != null) {
            for (int i = 0; i < areaAddressBaseBeens.size(); i++) {
                SeeRentingAddressBaseBean seeRentingAddressBaseBean = new SeeRentingAddressBaseBean();
                seeRentingAddressBaseBean.setName(areaAddressBaseBeens.get(i).getName());
                List<SeeRentingAddressChildBean> childBeanList = new ArrayList<>();
                SeeRentingAddressChildBean seeRentingAddressChildBean = new SeeRentingAddressChildBean();
                seeRentingAddressChildBean.setName("全城");
                seeRentingAddressChildBean.setCommunityId(0);
                childBeanList.add(seeRentingAddressChildBean);
                List<SeeRentingAddressBaseBean> cuns = areaAddressBaseBeens.get(i).getList();
                // Each area's sub-list must be non-null, and so must each sub-group's child list.
                for (int j = 0; j < cuns.size(); j++) {
                    childBeanList.addAll(cuns.get(j).getList());
                }
                seeRentingAddressBaseBean.setList(childBeanList);
                baseBeanList.add(seeRentingAddressBaseBean);
            }
            // Debug log of the built rows, serialized as JSON.
            KLog.d("templist", JSON.toJSON(baseBeanList));
        }
        return baseBeanList;
    }

    /**
     * The selection made in this activity: row position, tag position, row name and chosen child
     * bean. It stays null until the first tap.
     */
    private SeeRentingAddressBaseBean SelectLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }
}
