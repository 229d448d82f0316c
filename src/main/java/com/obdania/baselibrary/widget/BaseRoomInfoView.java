/*
 * Builds a room-information panel by inflating one layout into itself and exposing its child views
 * through getter and setter pairs, so callers fill in the property type, apartment layout, acreage
 * and lease mode rows themselves. It also renders a grid of amenity items. Callers first turn a
 * list of amenity codes into BaseRoomConfigBean objects with getBaseRoomConfigBeanTypeList, then
 * set each bean's state, then pass the list to setConfigGridviewDateBaseRoomConfigBean. Each code
 * is looked up in four parallel static arrays, which give the item's label and its icon. The
 * bean's state decides the icon variant, the text color and whether the label is struck through.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.obdania.baselibrary.bean.BaseRoomConfigBean;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every constructor runs initView, so all child references are filled as soon as the object
 * exists.
 */
public class BaseRoomInfoView extends AutoLinearLayout {

    /**
     * Set by every constructor before initView runs. It is used for inflation, and the grid
     * adapter reads it again each time an item is bound, to resolve colors.
     */
    private Context mContext;
    /**
     * Because inflate is called with this as the root and attaches to it, the returned view is
     * this layout itself, not the inflated child.
     */
    private View view;
    private HouseRoomConfigItemView houseRoomConfigView;
    private TextView roomOtherConfig;
    private AutoRelativeLayout configGridviewLayout;
    /**
     * This is the grid that setConfigGridviewDateBaseRoomConfigBean gives an adapter to.
     */
    private NoScrollGridView configGridview;
    private LinearLayout propertyTypeLayout;
    private TextView propertyTypeTvHint;
    private TextView propertyTypeTv;
    private LinearLayout apartmentLayout;
    private TextView apartmentLayoutTvHint;
    private TextView apartmentLayoutTv;
    private LinearLayout acreageLayout;
    private TextView acreageTvHint;
    private TextView acreageTv;
    private LinearLayout leaseModeLayout;
    private TextView leaseModeTvHint;
    private TextView leaseModeTv;
    private View configGridviewTopLine;
    private AutoRelativeLayout baseConfigGridviewLayout;
    private NoScrollGridView baseConfigGridview;
    private LinearLayout baseOtherConfigLayout;
    private TextView roomOtherConfigHint;

    /**
     * Each getter returns the reference found in initView, or null if the inflated layout had no
     * view with that id.
     */
    public LinearLayout getPropertyTypeLayout() {
        return propertyTypeLayout;
    }

    /**
     * The setters only replace the stored reference. The passed view is not added to this layout,
     * and the old view stays on screen.
     */
    public void setPropertyTypeLayout(LinearLayout propertyTypeLayout) {
        this.propertyTypeLayout = propertyTypeLayout;
    }

    public TextView getPropertyTypeTvHint() {
        return propertyTypeTvHint;
    }

    public void setPropertyTypeTvHint(TextView propertyTypeTvHint) {
        this.propertyTypeTvHint = propertyTypeTvHint;
    }

    public TextView getPropertyTypeTv() {
        return propertyTypeTv;
    }

    public void setPropertyTypeTv(TextView propertyTypeTv) {
        this.propertyTypeTv = propertyTypeTv;
    }

    public LinearLayout getApartmentLayout() {
        return apartmentLayout;
    }

    public void setApartmentLayout(LinearLayout apartmentLayout) {
        this.apartmentLayout = apartmentLayout;
    }

    public TextView getApartmentLayoutTvHint() {
        return apartmentLayoutTvHint;
    }

    public void setApartmentLayoutTvHint(TextView apartmentLayoutTvHint) {
        this.apartmentLayoutTvHint = apartmentLayoutTvHint;
    }

    public TextView getApartmentLayoutTv() {
        return apartmentLayoutTv;
    }

    public void setApartmentLayoutTv(TextView apartmentLayoutTv) {
        this.apartmentLayoutTv = apartmentLayoutTv;
    }

    public LinearLayout getAcreageLayout() {
        return acreageLayout;
    }

    public void setAcreageLayout(LinearLayout acreageLayout) {
        this.acreageLayout = acreageLayout;
    }

    public TextView getAcreageTvHint() {
        return acreageTvHint;
    }

    public void setAcreageTvHint(TextView acreageTvHint) {
        this.acreageTvHint = acreageTvHint;
    }

    public TextView getAcreageTv() {
        return acreageTv;
    }

    public void setAcreageTv(TextView acreageTv) {
        this.acreageTv = acreageTv;
    }

    public LinearLayout getLeaseModeLayout() {
        return leaseModeLayout;
    }

    public void setLeaseModeLayout(LinearLayout leaseModeLayout) {
        this.leaseModeLayout = leaseModeLayout;
    }

    public TextView getLeaseModeTvHint() {
        return leaseModeTvHint;
    }

    public void setLeaseModeTvHint(TextView leaseModeTvHint) {
        this.leaseModeTvHint = leaseModeTvHint;
    }

    public TextView getLeaseModeTv() {
        return leaseModeTv;
    }

    public void setLeaseModeTv(TextView leaseModeTv) {
        this.leaseModeTv = leaseModeTv;
    }

    public View getConfigGridviewTopLine() {
        return configGridviewTopLine;
    }

    public void setConfigGridviewTopLine(View configGridviewTopLine) {
        this.configGridviewTopLine = configGridviewTopLine;
    }

    public AutoRelativeLayout getBaseConfigGridviewLayout() {
        return baseConfigGridviewLayout;
    }

    public void setBaseConfigGridviewLayout(AutoRelativeLayout baseConfigGridviewLayout) {
        this.baseConfigGridviewLayout = baseConfigGridviewLayout;
    }

    public NoScrollGridView getBaseConfigGridview() {
        return baseConfigGridview;
    }

    public void setBaseConfigGridview(NoScrollGridView baseConfigGridview) {
        this.baseConfigGridview = baseConfigGridview;
    }

    public LinearLayout getBaseOtherConfigLayout() {
        return baseOtherConfigLayout;
    }

    public void setBaseOtherConfigLayout(LinearLayout baseOtherConfigLayout) {
        this.baseOtherConfigLayout = baseOtherConfigLayout;
    }

    public TextView getRoomOtherConfigHint() {
        return roomOtherConfigHint;
    }

    public void setRoomOtherConfigHint(TextView roomOtherConfigHint) {
        this.roomOtherConfigHint = roomOtherConfigHint;
    }

    public AutoRelativeLayout getConfigGridviewLayout() {
        return configGridviewLayout;
    }

    public void setConfigGridviewLayout(AutoRelativeLayout configGridviewLayout) {
        this.configGridviewLayout = configGridviewLayout;
    }

    public NoScrollGridView getConfigGridview() {
        return configGridview;
    }

    /**
     * Swapping this reference changes which grid the next setConfigGridviewDateBaseRoomConfigBean
     * call fills.
     */
    public void setConfigGridview(NoScrollGridView configGridview) {
        this.configGridview = configGridview;
    }

    public View getView() {
        return view;
    }

    /**
     * This does not change the view hierarchy. It only changes what getView returns.
     */
    public void setView(View view) {
        this.view = view;
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * convert reads mContext at bind time, so a new context also affects colors in an adapter that
     * is already set.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public HouseRoomConfigItemView getHouseRoomConfigView() {
        return houseRoomConfigView;
    }

    public void setHouseRoomConfigView(HouseRoomConfigItemView houseRoomConfigView) {
        this.houseRoomConfigView = houseRoomConfigView;
    }

    public TextView getRoomOtherConfig() {
        return roomOtherConfig;
    }

    public void setRoomOtherConfig(TextView roomOtherConfig) {
        this.roomOtherConfig = roomOtherConfig;
    }

    /**
     * The context is stored before initView because initView inflates with mContext rather than
     * getContext.
     */
    public BaseRoomInfoView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BaseRoomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public BaseRoomInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public BaseRoomInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }


    /**
     * This inflates the layout as children of this view and then caches every child the getters
     * expose. It should run once per instance, which the constructors ensure.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.base_room_info_view, this);
        houseRoomConfigView = (HouseRoomConfigItemView) findViewById(R.id.house_room_config_view);
        roomOtherConfig = (TextView) findViewById(R.id.room_other_config);
        configGridviewLayout = (AutoRelativeLayout) findViewById(R.id.base_config_gridview_layout);
        configGridview = (NoScrollGridView) findViewById(R.id.base_config_gridview);
        propertyTypeLayout = (LinearLayout) findViewById(R.id.property_type_layout);
        propertyTypeTvHint = (TextView) findViewById(R.id.property_type_tv_hint);
        propertyTypeTv = (TextView) findViewById(R.id.property_type_tv);

        apartmentLayout = (LinearLayout) findViewById(R.id.apartment_layout);
        apartmentLayoutTvHint = (TextView) findViewById(R.id.apartment_layout_tv_hint);
        apartmentLayoutTv = (TextView) findViewById(R.id.apartment_layout_tv);

        acreageLayout = (LinearLayout) findViewById(R.id.acreage_layout);
        acreageTvHint = (TextView) findViewById(R.id.acreage_tv_hint);
        acreageTv = (TextView) findViewById(R.id.acreage_tv);

        leaseModeLayout = (LinearLayout) findViewById(R.id.lease_mode_layout);
        leaseModeTvHint = (TextView) findViewById(R.id.lease_mode_tv_hint);
        leaseModeTv = (TextView) findViewById(R.id.lease_mode_tv);
        configGridviewTopLine = findViewById(R.id.config_gridview_top_line);
        baseConfigGridviewLayout = (AutoRelativeLayout) findViewById(R.id.base_config_gridview_layout);
        baseConfigGridview = (NoScrollGridView) findViewById(R.id.base_config_gridview);

        baseOtherConfigLayout = (LinearLayout) findViewById(R.id.base_other_config_layout);
        roomOtherConfigHint = (TextView) findViewById(R.id.room_other_config_hint);
    }

    /**
     * These are the display labels. Index i matches stringArray[i], drawableArray[i] and
     * drawableNormalArray[i], and all four arrays hold 12 entries. A new amenity needs an entry at
     * the same index in every array, or labels and icons will shift out of line.
     */
    public final static String[] nameArray = {
            "床", "衣柜", "窗帘", "梳妆台", "空调",
            "热水器", "冰箱", "洗衣机", "电视", "宽带",
            "办公桌", "沙发"
    };
    /**
     * These are the codes that a bean's nameSrc is compared against. The comparison goes through
     * List.indexOf, so a match must be exact and case-sensitive.
     */
    public final static String[] stringArray = {
            "BED", "ROBE", "BLINDS", "DRESSER", "AIRCON",
            "WATER-HEATER", "FRIDGES", "WASHER", "TV", "INTERNET",
            "DESK", "SOFA"
    };
    /**
     * The icon shown for states 0, 2 and 3.
     */
    public final static int[] drawableArray = {
            R.drawable.bed_pressed, R.drawable.wardrobe_pressed, R.drawable.window_curtains_pressed,
            R.drawable.dresser_pressed, R.drawable.air_conditioner_presed, R.drawable.heater_pressed,
            R.drawable.icebox_pressed, R.drawable.washer_pressed, R.drawable.tv_pressed,
            R.drawable.wifi_pressed, R.drawable.desk_pressed, R.drawable.sofa_pressed
    };
    /**
     * The icon shown only for state 1.
     */
    public final static int[] drawableNormalArray = {
            R.drawable.bed_normal, R.drawable.wardrobe_normal, R.drawable.window_curtains_normal,
            R.drawable.dresser_normal, R.drawable.air_conditioner_normal, R.drawable.heater_normal,
            R.drawable.icebox_normal, R.drawable.washer_normal, R.drawable.tv_normal,
            R.drawable.wifi_normal, R.drawable.desk_normal, R.drawable.sofa_normal
    };

    /**
     * This builds one bean per input string, in the same order, and keeps duplicates. Only nameSrc
     * is set, so callers must assign states afterwards. Codes are not checked against stringArray
     * here, and an empty list gives an empty result.
     */
    public List<BaseRoomConfigBean> getBaseRoomConfigBeanTypeList(List<String> listDate) {
        List<BaseRoomConfigBean> configBeanList = new ArrayList<>();
        // Copying with the ArrayList constructor throws NullPointerException on a null list, so
        // null input fails here rather than producing an empty result.
        List<String> unionFlist = new ArrayList<>(listDate);
        for (int i = 0; i < unionFlist.size(); i++) {
            BaseRoomConfigBean b = new BaseRoomConfigBean();
            b.setNameSrc(unionFlist.get(i));
            configBeanList.add(b);
        }
        return configBeanList;
    }

    /**
     * Fills the config grid; the icon and text style of each item depend on its state.
     */
    public void setConfigGridviewDateBaseRoomConfigBean(List<BaseRoomConfigBean> listDate) {
        // This is a fixed-size list view backed by stringArray, used so codes can be found with
        // indexOf.
        final List<String> list = Arrays.asList(stringArray);
        // Every call installs a fresh adapter over the list it is given, replacing any earlier
        // one.
        configGridview.setAdapter(new Adapter<BaseRoomConfigBean>(mContext, listDate, new int[]{R.layout.config_tag_adapter_tem}) {
            @Override
            protected void convert(AdapterHelper helper, BaseRoomConfigBean item) {
                TextView nametv = helper.getView(R.id.tv);
                ImageView drawableiv = helper.getView(R.id.iv);
                // When a code is not among stringArray, nothing is set, so the item shows the
                // layout's defaults.
                if (list.indexOf(item.getNameSrc()) != -1) {
                    // For example, nameSrc "TV" is found at index 8, so the label is nameArray[8]
                    // and the icon comes from index 8 of the chosen drawable array.
                    nametv.setText(nameArray[list.indexOf(item.getNameSrc())]);
                    if (item.getState() == 0) {
                        // setFlags replaces every paint flag, so a strike-through applied by an
                        // earlier state-1 binding of this TextView is cleared here. The anti-alias
                        // flag is cleared with it.
                        nametv.getPaint().setFlags(0);
                        drawableiv.setImageResource(drawableArray[list.indexOf(item.getNameSrc())]);
                        nametv.setTextColor(mContext.getResources().getColor(R.color.color_909090));
                    } else if (item.getState() == 1) {
                        // Anti-aliasing is requested together with the strike because setFlags
                        // overwrites rather than adds flags.
                        nametv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        drawableiv.setImageResource(drawableNormalArray[list.indexOf(item.getNameSrc())]);
                        nametv.setTextColor(mContext.getResources().getColor(R.color.color_909090));

                    } else if (item.getState() == 2) {
                        nametv.getPaint().setFlags(0);

                        nametv.setTextColor(mContext.getResources().getColor(R.color.orange));
                        drawableiv.setImageResource(drawableArray[list.indexOf(item.getNameSrc())]);
                    } else if (item.getState() == 3) {
                        nametv.getPaint().setFlags(0);

                        nametv.setTextColor(mContext.getResources().getColor(R.color.color_909090));
                        drawableiv.setImageResource(drawableArray[list.indexOf(item.getNameSrc())]);
                    }
                }
            }
        });
    }

}
