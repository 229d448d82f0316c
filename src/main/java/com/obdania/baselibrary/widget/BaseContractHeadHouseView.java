/*
 * Header view for a signing screen that inflates a fixed layout into itself and exposes the title,
 * authentication, room number, controller, phone and address rows through getter and setter pairs.
 * Every constructor records the context and then calls initView, which inflates first and only
 * then binds each child to a field by id. Callers read the children through the getters and fill
 * or wire them themselves. The setters swap only the stored reference and leave the inflated
 * hierarchy unchanged.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;

/**
 * 签约时候的房源头部View
 */
public class BaseContractHeadHouseView extends LinearLayout {

    /**
     * Holds the value inflate returns with this as root; the layout is attached on inflation, so
     * that value is this same view.
     */
    private View view;
    //认证layout
    private LinearLayout authenticationLayout;
    //标题
    private TextView title;
    //id认证状态
    private TextView authentication;
    //房间号
    private TextView   roomNum;
    //控制器Layout
    private RelativeLayout controllerLayout;
    //控制器文字
    private TextView baseControllerHint;
    //控制器联系人
    private TextView baseControllerTv;
    //电话号码Layout
    private RelativeLayout phoneNumberLayout;
    //电话文字
    private TextView basePhoneNumberHint;
    //电话tv
    private TextView basePhoneNumberTv;
    //房源Hint
    private TextView baseHouseAddressHint;
    //房源地址
    private TextView baseHouseAddressTv;
    //打电话
    private ImageView callPhoneIcon;
    //地址定位
    private ImageView addressLocation;

    /**
     * Needed by initView to get a LayoutInflater, and left protected so subclasses can reach it.
     */
    protected Context mContext;

    public ImageView getAddressLocation() {
        return addressLocation;
    }

    /**
     * Replaces only the field: the image already in the layout stays in place, and later calls to
     * the getter return the new object instead.
     */
    public void setAddressLocation(ImageView addressLocation) {
        this.addressLocation = addressLocation;
    }

    public ImageView getCallPhoneIcon() {
        return callPhoneIcon;
    }

    public void setCallPhoneIcon(ImageView callPhoneIcon) {
        this.callPhoneIcon = callPhoneIcon;
    }

    public View getView() {
        return view;
    }

    /**
     * Overwriting this reference neither removes nor re-adds any children.
     */
    public void setView(View view) {
        this.view = view;
    }

    public LinearLayout getAuthenticationLayout() {
        return authenticationLayout;
    }

    public void setAuthenticationLayout(LinearLayout authenticationLayout) {
        this.authenticationLayout = authenticationLayout;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public TextView getAuthentication() {
        return authentication;
    }

    public void setAuthentication(TextView authentication) {
        this.authentication = authentication;
    }

    public TextView getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(TextView roomNum) {
        this.roomNum = roomNum;
    }

    public RelativeLayout getControllerLayout() {
        return controllerLayout;
    }

    public void setControllerLayout(RelativeLayout controllerLayout) {
        this.controllerLayout = controllerLayout;
    }

    public TextView getBaseControllerHint() {
        return baseControllerHint;
    }

    public void setBaseControllerHint(TextView baseControllerHint) {
        this.baseControllerHint = baseControllerHint;
    }

    public TextView getBaseControllerTv() {
        return baseControllerTv;
    }

    public void setBaseControllerTv(TextView baseControllerTv) {
        this.baseControllerTv = baseControllerTv;
    }

    public RelativeLayout getPhoneNumberLayout() {
        return phoneNumberLayout;
    }

    public void setPhoneNumberLayout(RelativeLayout phoneNumberLayout) {
        this.phoneNumberLayout = phoneNumberLayout;
    }

    public TextView getBasePhoneNumberHint() {
        return basePhoneNumberHint;
    }

    public void setBasePhoneNumberHint(TextView basePhoneNumberHint) {
        this.basePhoneNumberHint = basePhoneNumberHint;
    }

    public TextView getBasePhoneNumberTv() {
        return basePhoneNumberTv;
    }

    public void setBasePhoneNumberTv(TextView basePhoneNumberTv) {
        this.basePhoneNumberTv = basePhoneNumberTv;
    }

    public TextView getBaseHouseAddressHint() {
        return baseHouseAddressHint;
    }

    public void setBaseHouseAddressHint(TextView baseHouseAddressHint) {
        this.baseHouseAddressHint = baseHouseAddressHint;
    }

    public TextView getBaseHouseAddressTv() {
        return baseHouseAddressTv;
    }

    public void setBaseHouseAddressTv(TextView baseHouseAddressTv) {
        this.baseHouseAddressTv = baseHouseAddressTv;
    }

    /**
     * Constructor for instances created in code; the context must be stored before initView, which
     * inflates with it.
     */
    public BaseContractHeadHouseView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * Constructor used when the view is inflated from XML; attrs go to LinearLayout, then the same
     * initialization runs.
     */
    public BaseContractHeadHouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * The style attribute is only passed to the superclass; inflation and binding are the same as
     * in the other constructors.
     */
    public BaseContractHeadHouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflation has to come first: the lookups below search this view's children, and before
        // inflation every one of them would return null.
        view = LayoutInflater.from(mContext).inflate(R.layout.base_contract_head_house_view_layout, this);
        // Each cast must match the element type declared in the layout, otherwise a
        // ClassCastException is thrown while the view is being built.
        authenticationLayout = (LinearLayout) this.findViewById(R.id.authentication_layout);
        title = (TextView) this.findViewById(R.id.title);
        authentication = (TextView) this.findViewById(R.id.authentication);
        roomNum = (TextView) this.findViewById(R.id.room_num);
        controllerLayout = (RelativeLayout) this.findViewById(R.id.controller_layout);
        baseControllerHint = (TextView) this.findViewById(R.id.base_controller_hint);
        baseControllerTv = (TextView) this.findViewById(R.id.base_controller_tv);
        phoneNumberLayout = (RelativeLayout) this.findViewById(R.id.phone_number_layout);
        basePhoneNumberHint = (TextView) this.findViewById(R.id.base_phone_number_hint);
        basePhoneNumberTv = (TextView) this.findViewById(R.id.base_phone_number_tv);
        baseHouseAddressHint = (TextView) this.findViewById(R.id.base_house_address_hint);
        baseHouseAddressTv = (TextView) this.findViewById(R.id.base_house_address_tv);
        callPhoneIcon = (ImageView) this.findViewById(R.id.call_phone_icon);
        // An id that is absent from the layout leaves its field null, and the matching getter then
        // returns null.
        addressLocation = (ImageView) this.findViewById(R.id.address_location);
    }
}
