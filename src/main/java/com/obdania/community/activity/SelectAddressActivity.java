/*
 * Shows a pickable list of communities, grouped under letters taken from the pinyin of each name,
 * with a side index bar, a floating letter label that follows scrolling, and a header row of
 * location chips. initPresenter copies area data and two geo beans from the CommunityApplication
 * singleton, builds a whole-city entry and configures Pinyin. It then builds the list and header,
 * the index bar, the sorted data and the scroll listener, in that order, since each later step
 * reads views or fields the earlier ones set. Choosing a row or a chip goes through setAllGeo,
 * which stores a new LocationGeoBean on the application, asks HomePageFragment2 to refresh and
 * finishes the activity.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.widget.IndexBar;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.fragment.HomePageFragment2;
import com.obdania.community.adapter.SelectAddressActivityAdapter;
import com.obdania.community.mode.beans.Entity;
import com.obdania.community.mode.beans.LocationGeoBean;
import com.obdania.community.mode.beans.SeeRentingAddressBaseBean;
import com.obdania.community.mode.beans.SeeRentingAddressChildBean;
import com.obdania.community.mode.beans.SeeRentingAreaAddressBaseBean;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectAddressActivity extends ToolbarBaseActivity {
    @BindView(R.id.indexbar)
    IndexBar mIndexBar;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    /**
     * Label inside the floating index bar vFlow; mScrollListener rewrites it with the letter of
     * the first visible row.
     */
    @BindView(R.id.tv_index)
    TextView tvFlowIndex;
    @BindView(R.id.ll_index)
    View vFlow;
    private LinearLayoutManager layoutManager;
    private SelectAddressActivityAdapter mAdapter;
    /**
     * Geo last chosen, read from the application's getGeo; a chip whose community id equals it
     * counts as the current one.
     */
    private LocationGeoBean mGeoBean;
    /**
     * Location read from getGeoSelectLocation; setLocationSelect adds it as a header chip.
     */
    private LocationGeoBean mLocationGeoBean;


    private TagFlowLayout tagFlowLayout;
    private TagAdapter<SeeRentingAddressChildBean> tagAdapter;
    private AutoLinearLayout cityLayout;
    private View cityTopLine;
    private TextView cityTv;
    private TextView addressTitleLabelTv;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.activity_main)
    AutoRelativeLayout activityMain;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Rows shown by the adapter: for each letter, an index row followed by that letter's entries,
     * as produced by convertSortList.
     */
    private List<Entity> mList = new ArrayList<>();
    /**
     * Copy of the application's area tree (areas, then groups, then communities); stays empty if
     * the application has none or reading it throws.
     */
    private List<SeeRentingAreaAddressBaseBean> areaAddressBaseBeens = new ArrayList<>();

    /**
     * Name of the last area walked in getSeeRentingAddressChildBeanLists; shown in the header city
     * label and stored as the name when the whole-city entry is chosen.
     */
    private String cityName;

    /**
     * Starts this screen with no extras; all input comes from the CommunityApplication singleton.
     */
    public static void toSelectAddressActivity(Context context) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_address_activity_layout;
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("请选择", toolbar, toolbarTitle);
        // Any exception while reading application state is printed and ignored, leaving the area
        // list empty and either geo bean possibly null.
        try {
            if (CommunityApplication.getInstance() != null) {
                if (CommunityApplication.getInstance().getSeeRentingAreaAddressBaseBeanList() != null) {
                    areaAddressBaseBeens.addAll(CommunityApplication.getInstance().getSeeRentingAreaAddressBaseBeanList());
                }
                mGeoBean = CommunityApplication.getInstance().getGeo();
                mLocationGeoBean = CommunityApplication.getInstance().getGeoSelectLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Whole-city entry placed first in the list under "#"; community id 0 is what marks it in
        // the row click handler and in setAllGeo.
        QseeRentingAddressChildBean = new SeeRentingAddressChildBean();
        QseeRentingAddressChildBean.setName("全城");
        GeoBean geoBean = CommunityApplication.getInstance().getGeoLocation();
        // Coordinates are copied only when at least one is positive; otherwise the entry has no
        // latitude or longitude and setAllGeo leaves them unset.
        if (geoBean != null && (geoBean.getLatitude() > 0 || geoBean.getLongitude() > 0)) {
            QseeRentingAddressChildBean.setLongitude(String.valueOf(geoBean.getLongitude()));
            QseeRentingAddressChildBean.setLatitude(String.valueOf(geoBean.getLatitude()));

        }
        QseeRentingAddressChildBean.setCommunityId(0);
        //初始化中国城市的词典
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(mActivity)));

        //自定义词典
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(mActivity)).with(new PinyinMapDict() {
            // The mapping spells one place name syllable by syllable, so it converts to
            // "XIAWEIXINCUN" and is filed under "X"; this config must be in place before initData,
            // where every name goes through Pinyin.toPinyin.
            @Override
            public Map<String, String[]> mapping() {
                HashMap<String, String[]> map = new HashMap<String, String[]>();
                map.put("吓围新村", new String[]{"XIA", "WEI", "XIN", "CUN"});// 自定义多音字
                return map;
            }
        }));
        // Order matters: initRecyclerView creates the adapter and header views, including cityTv;
        // initIndexBar must run before initData sets the bar's letters; initFlowIndex reads mList
        // after initData fills it.
        initRecyclerView();
        initIndexBar();
        initData();
        initFlowIndex();
    }

    /**
     * The whole-city bean built in initPresenter; getSeeRentingAddressChildBeanLists reads it, so
     * it must be set before initData.
     */
    private SeeRentingAddressChildBean QseeRentingAddressChildBean;

    /**
     * Builds the list with mList as backing data, wires the row callbacks and the header, then
     * fills the chips once through setLocationSelect.
     */
    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SelectAddressActivityAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemAdapterLister(new SelectAddressActivityAdapter.OnItemAdapterLister() {
            @Override
            public void OnItemClickListener(int pos, Entity entity) {
                // A tapped row is added to headLists when no chip has the same community id: with
                // two chips the second is dropped and the new one appended, with one it is
                // appended, with none it becomes the first. Each of these paths keeps headLists at
                // two entries at most.
                if (entity != null && entity.getMeeRentingAddressChildBean() != null) {

                    SeeRentingAddressChildBean seeRentingAddressChildBean = entity.getMeeRentingAddressChildBean();
                    // Renames the whole-city bean (id 0) in place before it is stored, so its chip
                    // shows the literal set here.
                    if (seeRentingAddressChildBean.getCommunityId() == 0) {
                        seeRentingAddressChildBean.setName("深圳");
                    }
                    if (!isIndexM(seeRentingAddressChildBean)) {
                        if (headLists.size() >= 2) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.remove(1);
                            selectIndex = 1;
                            headLists.add(seeRentingAddressChildBean);
                        } else if (headLists.size() >= 1) {
                            seeRentingAddressChildBean.setPos(1);
                            selectIndex = 1;
                            headLists.add(seeRentingAddressChildBean);
                        } else {
                            selectIndex = 0;
                            seeRentingAddressChildBean.setPos(0);
                            headLists.add(0, seeRentingAddressChildBean);
                        }
                    } else {
                        // Tapping an entry already shown as a chip only resets the chips when that
                        // entry is the current geo: the list is cut down to that one bean, and
                        // setLocationSelect then re-adds the selected location if its id differs.
                        if (seeRentingAddressChildBean.getCommunityId() == mGeoBean.getCommunityId()) {
                            headLists.clear();
                            selectIndex = 0;
                            headLists.add(seeRentingAddressChildBean);
                        }
                    }
                    // setLocationSelect rebuilds the chip adapter; setAllGeo then saves the choice
                    // and closes the screen.
                    setLocationSelect();
                    setAllGeo(seeRentingAddressChildBean);
                }

            }

            @Override
            public void onItemClickLocationLister(int pos, Entity entity) {
                // The location button opens the search screen for that row's bean instead of
                // selecting it.
                SelectAddressSearchActivity.toSelectAddressSearchActivity(mActivity, entity.getMeeRentingAddressChildBean());
            }
        });
        //setHeaderView
        setHeader(mRecyclerView);
        setLocationSelect();
    }

    /**
     * Chips shown in the header flow layout; it holds two entries at most, slot 0 keeps the first
     * bean added and slot 1 is replaced by newer ones.
     */
    List<SeeRentingAddressChildBean> headLists = new ArrayList<>();
    private View mHeaderView;

    /**
     * Inflates the header layout against the list without attaching it, keeps references to its
     * chip and city views, and hands it to the adapter as its header row.
     */
    private void setHeader(RecyclerView view) {
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.select_address_activity_adapter_head_view, view, false);
        addressTitleLabelTv = (TextView) mHeaderView.findViewById(R.id.address_title_label_tv);
        tagFlowLayout = (TagFlowLayout) mHeaderView.findViewById(R.id.flowlayout);
        cityLayout = (AutoLinearLayout) mHeaderView.findViewById(R.id.city_layout);
        cityTopLine = mHeaderView.findViewById(R.id.city_top_line);
        cityTv = (TextView) mHeaderView.findViewById(R.id.city_tv);
        mAdapter.setHeaderView(mHeaderView);
    }

    /**
     * Linear scan comparing community ids only; names and coordinates are ignored, so two beans
     * with the same id count as the same chip. Returns false on an empty list.
     */
    private boolean isIndexM(SeeRentingAddressChildBean m) {
        boolean isb = false;
        for (SeeRentingAddressChildBean bean : headLists) {
            if (bean.getCommunityId() == m.getCommunityId()) {
                isb = true;
                break;
            }
        }
        return isb;
    }

    /**
     * Touching a letter scrolls to the first row in mList with that letter; because
     * convertSortList puts each letter's index row before its entries, that row is the index row.
     * If no row matches, nothing scrolls.
     */
    private void initIndexBar() {
        mIndexBar = (IndexBar) findViewById(R.id.indexbar);
        TextView mTvSideBarHint = (TextView) findViewById(R.id.tv_toast);
        mIndexBar.setSelectedIndexTextView(mTvSideBarHint);
        mIndexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String index) {
                for (int i = 0; i < mList.size(); i++) {
                    String firstWord = mList.get(i).getFirstWord();
                    if (index.equals(firstWord)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Groups and sorts the rows, replaces mList's contents and feeds the sorted keys to the index
     * bar, so the bar shows exactly the letters present. Example: rows with letters "#", "B" and
     * "A" give the bar "#", "A", "B".
     */
    private void initData() {
        Map<String, Object> map = convertSortList(getData());
        mList.clear();
        mList.addAll((List<Entity>) map.get("sortList"));

        Object[] keys = (Object[]) map.get("keys");
        String[] letters = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            letters[i] = keys[i].toString();
        }
        mIndexBar.setIndexs(letters);

        mAdapter.notifyDataSetChanged();
        // cityName stays null when there are no areas; each occurrence of the checked character
        // becomes a space and the result is trimmed, so a trailing one disappears from the label.
        if (cityName != null) {
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", " ");
            }
            cityTv.setText(cityName.trim());
        }
    }

    /**
     * Chip position preselected when the chip adapter is rebuilt; set by the row click handler and
     * by getView when a chip's id equals mGeoBean's.
     */
    private int selectIndex = 0;

    /**
     * Adds the selected location and, when its id differs, the current geo to the chips, then
     * rebuilds the chip adapter. With both beans present and different ids, the location goes in
     * first and the geo second; with equal ids, or with mGeoBean null, only the location is added.
     * A bean whose community id is already a chip is skipped.
     */
    private void setLocationSelect() {
        if (mGeoBean != null && mLocationGeoBean != null) {
            if (mGeoBean.getCommunityId() != mLocationGeoBean.getCommunityId()) {
                if (mLocationGeoBean != null) {
                    // Each insertion follows the same rule as a row click: replace slot 1 when two
                    // chips exist, append when one exists, otherwise insert at 0 with pos 0.
                    SeeRentingAddressChildBean seeRentingAddressChildBean = new SeeRentingAddressChildBean();
                    seeRentingAddressChildBean.setName(mLocationGeoBean.getName());
                    seeRentingAddressChildBean.setCommunityId(mLocationGeoBean.getCommunityId());
                    seeRentingAddressChildBean.setLatitude(String.valueOf(mLocationGeoBean.getLatitude()));
                    seeRentingAddressChildBean.setLongitude(String.valueOf(mLocationGeoBean.getLongitude()));
                    seeRentingAddressChildBean.setPos(0);
                    if (!isIndexM(seeRentingAddressChildBean)) {
                        if (headLists.size() >= 2) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.remove(1);
                            headLists.add(1, seeRentingAddressChildBean);
                        } else if (headLists.size() >= 1) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.add(seeRentingAddressChildBean);
                        } else if (headLists.size() > 0) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.add(seeRentingAddressChildBean);
                        } else {
                            seeRentingAddressChildBean.setPos(0);
                            headLists.add(0, seeRentingAddressChildBean);
                        }
                    }
                }

                // After the location is handled, the current geo fills the next slot; starting
                // from an empty list this yields the location at 0 and the geo at 1.
                if (mGeoBean != null) {
                    SeeRentingAddressChildBean seeRentingAddressChildBean = new SeeRentingAddressChildBean();
                    seeRentingAddressChildBean.setName(mGeoBean.getName());
                    seeRentingAddressChildBean.setCommunityId(mGeoBean.getCommunityId());
                    seeRentingAddressChildBean.setLatitude(String.valueOf(mGeoBean.getLatitude()));
                    seeRentingAddressChildBean.setLongitude(String.valueOf(mGeoBean.getLongitude()));
                    seeRentingAddressChildBean.setPos(1);
                    if (!isIndexM(seeRentingAddressChildBean)) {
                        if (headLists.size() >= 2) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.remove(1);
                            headLists.add(1, seeRentingAddressChildBean);
                        } else if (headLists.size() >= 1) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.add(seeRentingAddressChildBean);
                        } else if (headLists.size() > 0) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.add(seeRentingAddressChildBean);
                        } else {
                            seeRentingAddressChildBean.setPos(0);
                            headLists.add(0, seeRentingAddressChildBean);
                        }
                    }
                }
            } else {
                if (mLocationGeoBean != null) {
                    SeeRentingAddressChildBean seeRentingAddressChildBean = new SeeRentingAddressChildBean();
                    seeRentingAddressChildBean.setName(mLocationGeoBean.getName());
                    seeRentingAddressChildBean.setCommunityId(mLocationGeoBean.getCommunityId());
                    seeRentingAddressChildBean.setLatitude(String.valueOf(mLocationGeoBean.getLatitude()));
                    seeRentingAddressChildBean.setLongitude(String.valueOf(mLocationGeoBean.getLongitude()));
                    seeRentingAddressChildBean.setPos(0);
                    if (!isIndexM(seeRentingAddressChildBean)) {
                        if (headLists.size() >= 2) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.remove(1);
                            headLists.add(1, seeRentingAddressChildBean);
                        } else if (headLists.size() >= 1) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.add(seeRentingAddressChildBean);
                        } else if (headLists.size() > 0) {
                            seeRentingAddressChildBean.setPos(1);
                            headLists.add(seeRentingAddressChildBean);
                        } else {
                            seeRentingAddressChildBean.setPos(0);
                            headLists.add(0, seeRentingAddressChildBean);
                        }
                    }
                }
            }
        } else {
            if (mLocationGeoBean != null) {
                SeeRentingAddressChildBean seeRentingAddressChildBean = new SeeRentingAddressChildBean();
                seeRentingAddressChildBean.setName(mLocationGeoBean.getName());
                seeRentingAddressChildBean.setCommunityId(mLocationGeoBean.getCommunityId());
                seeRentingAddressChildBean.setLatitude(String.valueOf(mLocationGeoBean.getLatitude()));
                seeRentingAddressChildBean.setLongitude(String.valueOf(mLocationGeoBean.getLongitude()));
                seeRentingAddressChildBean.setPos(0);
                if (!isIndexM(seeRentingAddressChildBean)) {
                    if (headLists.size() >= 2) {
                        seeRentingAddressChildBean.setPos(1);
                        headLists.remove(1);
                        headLists.add(1, seeRentingAddressChildBean);
                    } else if (headLists.size() >= 1) {
                        seeRentingAddressChildBean.setPos(1);
                        headLists.add(seeRentingAddressChildBean);
                    } else if (headLists.size() > 0) {
                        seeRentingAddressChildBean.setPos(1);
                        headLists.add(seeRentingAddressChildBean);
                    } else {
                        seeRentingAddressChildBean.setPos(0);
                        headLists.add(0, seeRentingAddressChildBean);
                    }
                }
            }
        }

        // Only one chip can be selected at a time.
        tagFlowLayout.setMaxSelectCount(1);
        tagAdapter = new TagAdapter<SeeRentingAddressChildBean>(
                headLists) {
            @Override
            public View getView(FlowLayout parent, int position, SeeRentingAddressChildBean seeRentingAddressChildBean) {
                SeeRentingAddressChildBean mSeeRentingAddressChildBean = seeRentingAddressChildBean;
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView tv = (TextView) layoutInflater.inflate(R.layout.tv, tagFlowLayout, false);
                tv.setText(seeRentingAddressChildBean.getName());
                // Records the position of the chip matching the current geo in selectIndex while
                // its view is built.
                if (mSeeRentingAddressChildBean.getCommunityId() == mGeoBean.getCommunityId()) {
                    KLog.d("dlh", "--------》" + mSeeRentingAddressChildBean.getCommunityId());
                    selectIndex = position;
                }
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(selectIndex);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty selection set makes next() throw; the exception is caught and pos stays
                // 0, so the first chip is used.
                int pos = 0;
                try {
                    pos = selectPosSet.iterator().next();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final SeeRentingAddressChildBean addressChildBean = headLists.get(pos);

                // Choosing a chip applies it the same way as choosing a row.
                setAllGeo(addressChildBean);

            }
        });
    }

    /**
     * Converts a chosen bean into a LocationGeoBean, saves it as the application's geo, asks
     * HomePageFragment2 to refresh and finishes. Coordinates are parsed only when their strings
     * are non-empty; a non-numeric string makes Double.parseDouble throw NumberFormatException,
     * which is not caught here.
     */
    private void setAllGeo(SeeRentingAddressChildBean addressChildBean) {
        LocationGeoBean locationGeoBean = new LocationGeoBean();
        CommunityApplication.getInstance().getGeoLocation();
        if (!TextUtils.isEmpty(addressChildBean.getLongitude())) {
            locationGeoBean.setLongitude(Double.parseDouble(addressChildBean.getLongitude()));
        }

        if (!TextUtils.isEmpty(addressChildBean.getLatitude())) {
            locationGeoBean.setLatitude(Double.parseDouble(addressChildBean.getLatitude()));
        }

        // The whole-city entry (id 0) takes its stored name from cityName, which can differ from
        // the label its chip shows.
        if (addressChildBean.getCommunityId() != 0) {
            locationGeoBean.setName(addressChildBean.getName());
        } else {
            locationGeoBean.setName(cityName);
        }
        locationGeoBean.setCommunityId(addressChildBean.getCommunityId());
        locationGeoBean.setCity(addressChildBean.getCity());
        locationGeoBean.setAdcode(addressChildBean.getAdcode());
        locationGeoBean.setDistrict(addressChildBean.getDistrict());
        CommunityApplication.getInstance().setGeo(locationGeoBean);
        HomePageFragment2.setRefresh(mActivity, HomePageFragment2.class.getName());
        finish();
    }

    /**
     * Shows the floating label with the first row's letter when there is data; with an empty list
     * the label keeps its layout state.
     */
    private void initFlowIndex() {
        mRecyclerView.addOnScrollListener(new mScrollListener());
        if (mList.size() > 0) {
            tvFlowIndex.setText(mList.get(0).getFirstWord());
            vFlow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Buckets rows by upper-cased first letter, sending an empty or null letter to "#", then
     * emits, for each key in sorted order, an index row followed by that bucket's rows in input
     * order. Keys sort as Strings, so "#" comes before digits and letters. Example: rows with
     * letters "b", "", "A" give keys "#", "A", "B" and the list [#, row2, A, row3, B, row1]. The
     * result map holds "sortList" and "keys", the names initData reads.
     */
    public Map<String, Object> convertSortList(List<Entity> list) {
        HashMap<String, List<Entity>> map = new HashMap<>();

        for (Entity item : list) {
            String firstWord;
            if (TextUtils.isEmpty(item.getFirstWord())) {
                firstWord = "#";
            } else {
                firstWord = item.getFirstWord().toUpperCase();
            }

            if (map.containsKey(firstWord)) {
                map.get(firstWord).add(item);
            } else {
                // This local list shadows the field mList; it holds only one bucket.
                List<Entity> mList = new ArrayList<>();
                mList.add(item);
                map.put(firstWord, mList);
            }
        }

        Object[] keys = map.keySet().toArray();
        Arrays.sort(keys);

        List<Entity> sortList = new ArrayList<>();
        for (Object key : keys) {
            Entity t = getIndexItem(key.toString());
            sortList.add(t);
            sortList.addAll(map.get(key.toString()));

        }

        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("sortList", sortList);
        resultMap.put("keys", keys);

        return resultMap;
    }

    /**
     * Index rows carry only a letter and the index flag, with no bean, which is why the row click
     * handler checks for a null bean.
     */
    private Entity getIndexItem(String firstWord) {
        Entity entity = new Entity();
        entity.setFirstWord(firstWord);
        entity.setIndex(true);
        return entity;
    }

    /**
     * Flattens the area tree into rows: the whole-city row first under "#", then every community
     * of every group of every area, each tagged with the first letter of its pinyin. Requires
     * non-null inner lists and non-empty names, since charAt(0) is read from each converted name.
     * cityName is overwritten per area, so it ends as the last area's name.
     */
    public List<Entity> getSeeRentingAddressChildBeanLists() {
        List<Entity> entityList = new ArrayList<>();
        Entity qentity = new Entity();
        qentity.setFirstWord("#");
        qentity.setName(QseeRentingAddressChildBean.getName());
        qentity.setMeeRentingAddressChildBean(QseeRentingAddressChildBean);
        entityList.add(qentity);
        if (areaAddressBaseBeens != null) {
            for (int i = 0; i < areaAddressBaseBeens.size(); i++) {
                cityName = areaAddressBaseBeens.get(i).getName();
                List<SeeRentingAddressBaseBean> cuns = areaAddressBaseBeens.get(i).getList();
                for (int j = 0; j < cuns.size(); j++) {
                    List<SeeRentingAddressChildBean> list = cuns.get(j).getList();
                    for (int k = 0; k < list.size(); k++) {
                        SeeRentingAddressChildBean mSeeRentingAddressChildBean = list.get(k);
                        Entity entity = new Entity();
                        KLog.d("Pinyin", "--Pinyin-->" + Pinyin.toPinyin(mSeeRentingAddressChildBean.getName(), ""));
                        // The empty separator joins the syllables, so only the first syllable's
                        // first letter decides the group.
                        String word = Pinyin.toPinyin(mSeeRentingAddressChildBean.getName(), "");
                        KLog.d("Pinyin", "--Pinyin----word---->" + String.valueOf(word.charAt(0)));
                        entity.setFirstWord(String.valueOf(word.charAt(0)).toUpperCase());
                        entity.setName(mSeeRentingAddressChildBean.getName());
                        entity.setMeeRentingAddressChildBean(mSeeRentingAddressChildBean);
                        entityList.add(entity);
                    }
                }

            }
        }
        return entityList;
    }

    private List<Entity> getData() {
        return getSeeRentingAddressChildBeanLists();
    }

    /**
     * Keeps the floating index label vFlow in step with scrolling, pushing it up as the next index
     * row approaches.
     */
    private class mScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Last first-visible position seen; starts at -1 so the first scroll always sets the label
         * text.
         */
        private int mCurrentPosition = -1;
        private int mFlowHeight;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Height is measured on each scroll state change; before the first one it is 0, so the
            // push-up check only fires once a row reaches the top edge.
            mFlowHeight = vFlow.getMeasuredHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // Looks at the row just below the first visible one; when it has view type 1 and its
            // top is within the floating bar's height, the bar moves up by the overlap. Example:
            // height 60 and top 40 give Y = -20; otherwise Y returns to 0.
            View view = layoutManager.findViewByPosition(firstVisibleItemPosition + 1);
            if (view != null) {
                if (view.getTop() <= mFlowHeight && isItem(firstVisibleItemPosition + 1)) {
                    vFlow.setY(view.getTop() - mFlowHeight);
                } else {
                    vFlow.setY(0);
                }
            }

            // The bar stays hidden while position 0 is the first visible row.
            if (firstVisibleItemPosition == 0) {
                vFlow.setVisibility(View.GONE);
            } else {
                vFlow.setVisibility(View.VISIBLE);
            }

            if (mCurrentPosition != firstVisibleItemPosition) {
                mCurrentPosition = firstVisibleItemPosition;
                // The first visible adapter position is used directly as an index into mList.
                tvFlowIndex.setText(mList.get(mCurrentPosition).getFirstWord());
            }

        }

        /**
         * Tests for adapter view type 1; which rows have that type is decided by
         * SelectAddressActivityAdapter.
         */
        private boolean isItem(int position) {
            return mAdapter.getItemViewType(position) == 1;
        }

    }


}
