/*
 * Fills this LinearLayout with the house_room_info_item layout and caches its children: value text
 * views, ten text views whose ids end in _hint, a LinearLayout at next_time_rent_layout, and six
 * LabeText rows whose captions are written in code. Each constructor stores the context in
 * mContext and then calls initView, which inflates from that field, so the assignment has to come
 * first. After initView the LabeText captions are fixed and every other child shows what the
 * layout resource defines; callers fill in values through the getters. The setters swap only the
 * cached references and leave the inflated views where they are.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.widget.LabeText;
import com.obdania.community.R;

/**
 * Only the three classic View constructors exist here, so unlike HomeShopItemWidget this class
 * offers no form that takes a default style resource.
 */
public class HouseRoomInfoItemView extends LinearLayout {

    //region 变量


    private Context mContext;
    //房间户型
    private TextView apartmentLayoutTv;
    //房间更新信息
    private TextView updateRoomInfoTv;
    //面积 acreageTv
    private TextView acreageTv;
    //租赁模式
    private TextView leaseModeTv;
    //房间租金
    private TextView rentMoneyTv;
    //押金
    private TextView depositTv;
    //付款方式
    private TextView depositFormTv;
    //租赁时间
    private TextView rentTimeTv;
    //合同到期
    private TextView expirationDateOfContractTv;
    //下次可租
    private LinearLayout nextTimeRentLayout;
    //下次可租
    private TextView nextTimeRentTv;
    //其他费用
    private TextView costDescription;

    /**
     * These six rows get their caption text from initView rather than from the layout; the rest of
     * each row is left as the layout defines it.
     */
    private LabeText costWater; //水费
    private LabeText costElectric;  //电费
    private LabeText costTv; //电视费
    private LabeText costInternet;   //宽带费
    private LabeText costPm;  //物业费
    private LabeText termLableText; //租期


    /**
     * Bound in initView without any text change, one for each value text view above except
     * updateRoomInfoTv.
     */
    private TextView apartmentLayoutTvHint;
    private TextView acreageTvHint;
    private TextView leaseModeTvHint;
    private TextView rentMoneyTvHint;
    private TextView costDescriptionHint;
    private TextView depositTvHint;
    private TextView depositFormTvHint;
    private TextView rentTimeTvHint;
    private TextView expirationDateOfContractTvHint;
    private TextView nextTimeRentTvHint;
    //endregion


    public LabeText getCostWater() {
        // Returns the row bound in initView; writing through getTvLable on it overwrites the
        // caption initView set.
        return costWater;
    }

    /**
     * Replaces only the cached reference; the row inflated into the layout stays attached and
     * keeps its caption, while later getter calls return the new object.
     */
    public void setCostWater(LabeText costWater) {
        this.costWater = costWater;
    }

    public LabeText getCostElectric() {
        return costElectric;
    }

    public void setCostElectric(LabeText costElectric) {
        this.costElectric = costElectric;
    }

    public LabeText getCostTv() {
        return costTv;
    }

    public void setCostTv(LabeText costTv) {
        this.costTv = costTv;
    }

    public LabeText getCostInternet() {
        return costInternet;
    }

    public void setCostInternet(LabeText costInternet) {
        this.costInternet = costInternet;
    }

    public LabeText getCostPm() {
        return costPm;
    }

    public void setCostPm(LabeText costPm) {
        this.costPm = costPm;
    }

    public TextView getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(TextView costDescription) {
        this.costDescription = costDescription;
    }

    public LabeText getTermLableText() {
        return termLableText;
    }

    public void setTermLableText(LabeText termLableText) {
        this.termLableText = termLableText;
    }

    public TextView getApartmentLayoutTv() {
        return apartmentLayoutTv;
    }

    public void setApartmentLayoutTv(TextView apartmentLayoutTv) {
        this.apartmentLayoutTv = apartmentLayoutTv;
    }

    public TextView getUpdateRoomInfoTv() {
        return updateRoomInfoTv;
    }

    public void setUpdateRoomInfoTv(TextView updateRoomInfoTv) {
        this.updateRoomInfoTv = updateRoomInfoTv;
    }

    public TextView getAcreageTv() {
        return acreageTv;
    }

    public void setAcreageTv(TextView acreageTv) {
        this.acreageTv = acreageTv;
    }

    public TextView getLeaseModeTv() {
        return leaseModeTv;
    }

    public void setLeaseModeTv(TextView leaseModeTv) {
        this.leaseModeTv = leaseModeTv;
    }

    public TextView getRentMoneyTv() {
        return rentMoneyTv;
    }

    public void setRentMoneyTv(TextView rentMoneyTv) {
        this.rentMoneyTv = rentMoneyTv;
    }

    public TextView getDepositTv() {
        return depositTv;
    }

    public void setDepositTv(TextView depositTv) {
        this.depositTv = depositTv;
    }

    public TextView getDepositFormTv() {
        return depositFormTv;
    }

    public void setDepositFormTv(TextView depositFormTv) {
        this.depositFormTv = depositFormTv;
    }

    public TextView getRentTimeTv() {
        return rentTimeTv;
    }

    public void setRentTimeTv(TextView rentTimeTv) {
        this.rentTimeTv = rentTimeTv;
    }

    public TextView getExpirationDateOfContractTv() {
        return expirationDateOfContractTv;
    }

    public void setExpirationDateOfContractTv(TextView expirationDateOfContractTv) {
        this.expirationDateOfContractTv = expirationDateOfContractTv;
    }

    public LinearLayout getNextTimeRentLayout() {
        return nextTimeRentLayout;
    }

    public void setNextTimeRentLayout(LinearLayout nextTimeRentLayout) {
        this.nextTimeRentLayout = nextTimeRentLayout;
    }

    public TextView getNextTimeRentTv() {
        return nextTimeRentTv;
    }

    public void setNextTimeRentTv(TextView nextTimeRentTv) {
        this.nextTimeRentTv = nextTimeRentTv;
    }

    public TextView getApartmentLayoutTvHint() {
        return apartmentLayoutTvHint;
    }

    public void setApartmentLayoutTvHint(TextView apartmentLayoutTvHint) {
        this.apartmentLayoutTvHint = apartmentLayoutTvHint;
    }

    public TextView getAcreageTvHint() {
        return acreageTvHint;
    }

    public void setAcreageTvHint(TextView acreageTvHint) {
        this.acreageTvHint = acreageTvHint;
    }

    public TextView getLeaseModeTvHint() {
        return leaseModeTvHint;
    }

    public void setLeaseModeTvHint(TextView leaseModeTvHint) {
        this.leaseModeTvHint = leaseModeTvHint;
    }

    public TextView getRentMoneyTvHint() {
        return rentMoneyTvHint;
    }

    public void setRentMoneyTvHint(TextView rentMoneyTvHint) {
        this.rentMoneyTvHint = rentMoneyTvHint;
    }

    public TextView getCostDescriptionHint() {
        return costDescriptionHint;
    }

    public void setCostDescriptionHint(TextView costDescriptionHint) {
        this.costDescriptionHint = costDescriptionHint;
    }

    public TextView getDepositTvHint() {
        return depositTvHint;
    }

    public void setDepositTvHint(TextView depositTvHint) {
        this.depositTvHint = depositTvHint;
    }

    public TextView getDepositFormTvHint() {
        return depositFormTvHint;
    }

    public void setDepositFormTvHint(TextView depositFormTvHint) {
        this.depositFormTvHint = depositFormTvHint;
    }

    public TextView getRentTimeTvHint() {
        return rentTimeTvHint;
    }

    public void setRentTimeTvHint(TextView rentTimeTvHint) {
        this.rentTimeTvHint = rentTimeTvHint;
    }

    public TextView getExpirationDateOfContractTvHint() {
        return expirationDateOfContractTvHint;
    }

    public void setExpirationDateOfContractTvHint(TextView expirationDateOfContractTvHint) {
        this.expirationDateOfContractTvHint = expirationDateOfContractTvHint;
    }

    public TextView getNextTimeRentTvHint() {
        return nextTimeRentTvHint;
    }

    public void setNextTimeRentTvHint(TextView nextTimeRentTvHint) {
        this.nextTimeRentTvHint = nextTimeRentTvHint;
    }




    public HouseRoomInfoItemView(Context context) {
        super(context);
        // Must precede initView, which builds its inflater from mContext; with these two lines
        // swapped, inflation would receive a null context.
        mContext = context;
        initView();
    }

    public HouseRoomInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public HouseRoomInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    /**
     * Inflates the layout, binds every field and writes the LabeText captions; it is meant to run
     * once per instance, because each call attaches another copy of the layout's views.
     */
    private void initView() {
        // inflate with this as root and attaching on returns this, so view.findViewById here and
        // the plain findViewById calls further down search the same tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.house_room_info_item, this);
        // A missing id leaves the field null because casting null succeeds, while an id that
        // points at a view of another class throws ClassCastException during construction.
        apartmentLayoutTv = (TextView) view.findViewById(R.id.apartment_layout_tv);
        updateRoomInfoTv = (TextView) view.findViewById(R.id.update_room_info_tv);
        acreageTv = (TextView) view.findViewById(R.id.acreage_tv);
        leaseModeTv = (TextView) view.findViewById(R.id.lease_mode_tv);
        rentMoneyTv = (TextView) view.findViewById(R.id.rent_money_tv);
        depositTv = (TextView) view.findViewById(R.id.deposit_tv);
        depositFormTv = (TextView) view.findViewById(R.id.deposit_form_tv);
        rentTimeTv = (TextView) view.findViewById(R.id.rent_time_tv);
        expirationDateOfContractTv = (TextView) view.findViewById(R.id.expiration_date_of_contract_tv);
        nextTimeRentLayout = (LinearLayout) view.findViewById(R.id.next_time_rent_layout);
        nextTimeRentTv = (TextView) view.findViewById(R.id.next_time_rent_tv);

        // Each LabeText is dereferenced right after its lookup, so a layout missing costWater,
        // costElectric, costTv, costInternet, costPm or term_lable_text fails with a
        // NullPointerException during construction, unlike the plain text views, which just stay
        // null.
        costWater= (LabeText) findViewById(R.id.costWater);
        costWater.getTvLable().setText("水费单价(元/立方)：");

        costElectric= (LabeText) findViewById(R.id.costElectric);
        costElectric.getTvLable().setText("电费单价(元/度)：");

        costTv= (LabeText) findViewById(R.id.costTv);
        costTv.getTvLable().setText("电视费(元/月)：");

        costInternet= (LabeText) findViewById(R.id.costInternet);
        costInternet.getTvLable().setText("宽带费(元/月)：");

        costPm= (LabeText) findViewById(R.id.costPm);
        costPm.getTvLable().setText("其他费用(元/月)：");

        // costDescription gets no caption from code, unlike the LabeText rows around it; its text
        // comes from the layout or from callers.
        costDescription= (TextView) findViewById(R.id.costDescription);
        // Bound from term_lable_text and captioned in the same way as the cost rows.
        termLableText = (LabeText) findViewById(R.id.term_lable_text);
        termLableText.getTvLable().setText("租期(月)：");


        // The hint views are only bound, never written, so they show the layout's text until a
        // caller changes it through the getters.
        apartmentLayoutTvHint = (TextView) findViewById(R.id.apartment_layout_tv_hint);
        acreageTvHint = (TextView) findViewById(R.id.acreage_tv_hint);
        leaseModeTvHint = (TextView) findViewById(R.id.lease_mode_tv_hint);
        rentMoneyTvHint = (TextView) findViewById(R.id.rent_money_tv_hint);
        costDescriptionHint  = (TextView) findViewById(R.id.costDescription_hint);
        depositTvHint = (TextView) findViewById(R.id.deposit_tv_hint);
        depositFormTvHint = (TextView) findViewById(R.id.deposit_form_tv_hint);
        rentTimeTvHint = (TextView) findViewById(R.id.rent_time_tv_hint);
        expirationDateOfContractTvHint = (TextView) findViewById(R.id.expiration_date_of_contract_tv_hint);
        nextTimeRentTvHint = (TextView) findViewById(R.id.next_time_rent_tv_hint);


    }
}
