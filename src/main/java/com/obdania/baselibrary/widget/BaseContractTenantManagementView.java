/*
 * Builds a tenant-management panel by inflating one layout into this AutoLinearLayout and holding
 * references to its rows. The rows are name, phone, id card number with an ImageButton beside it,
 * door number, a door SwitchButton, and an expired text view. Every constructor records the
 * Context and then runs initView, which inflates the layout and resolves each child by id. The
 * panel itself sets no listeners or text, so callers drive everything through the getters. The
 * setters only swap the stored reference and do not touch the inflated views.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BaseContractTenantManagementView extends AutoLinearLayout {
    /**
     * Set to the result of inflate, which is this container itself because a root is passed;
     * findViewById is called on this rather than on view.
     */
    private View view;
    private TextView expiredTv;
    private Context mContext;
    /**
     * Toggle widget from the com.kyleduo.switchbutton library, found under R.id.door_switch_btn;
     * the cast needs that XML element to be a SwitchButton.
     */
    private SwitchButton doorSwitchBtn;
    private AutoRelativeLayout nameLayout;
    private TextView nameHint;
    private TextView nameTv;
    private AutoLinearLayout phoneLayout;
    private TextView phoneHint;
    private TextView phoneTv;
    /**
     * Row container, label and value for the id card number; the value view starts with whatever
     * the layout defines until a caller sets text on it.
     */
    private AutoRelativeLayout idcardLayout;
    private TextView idcardNumberHint;
    private TextView idcardNumber;
    /**
     * ImageButton in the id card row; no click listener is attached here, so any behavior on tap
     * must be wired by the caller through the getter.
     */
    private ImageButton showIdCardNumIv;
    private AutoRelativeLayout doorNumberLayout;
    private TextView doorNumberHint;
    private TextView doorNumber;

    public TextView getExpiredTv() {
        return expiredTv;
    }

    public void setExpiredTv(TextView expiredTv) {
        this.expiredTv = expiredTv;
    }

    /**
     * Returns the switch found at inflation; callers that attach a checked-change listener should
     * do it before setting the checked state if they do not want it to fire.
     */
    public SwitchButton getDoorSwitchBtn() {
        return doorSwitchBtn;
    }

    public void setDoorSwitchBtn(SwitchButton doorSwitchBtn) {
        this.doorSwitchBtn = doorSwitchBtn;
    }

    public AutoRelativeLayout getNameLayout() {
        return nameLayout;
    }

    public void setNameLayout(AutoRelativeLayout nameLayout) {
        this.nameLayout = nameLayout;
    }

    public TextView getNameHint() {
        return nameHint;
    }

    public void setNameHint(TextView nameHint) {
        this.nameHint = nameHint;
    }

    public TextView getNameTv() {
        return nameTv;
    }

    public void setNameTv(TextView nameTv) {
        this.nameTv = nameTv;
    }

    public AutoLinearLayout getPhoneLayout() {
        return phoneLayout;
    }

    public void setPhoneLayout(AutoLinearLayout phoneLayout) {
        this.phoneLayout = phoneLayout;
    }

    public TextView getPhoneHint() {
        return phoneHint;
    }

    public void setPhoneHint(TextView phoneHint) {
        this.phoneHint = phoneHint;
    }

    public TextView getPhoneTv() {
        return phoneTv;
    }

    public void setPhoneTv(TextView phoneTv) {
        this.phoneTv = phoneTv;
    }

    public AutoRelativeLayout getIdcardLayout() {
        return idcardLayout;
    }

    public void setIdcardLayout(AutoRelativeLayout idcardLayout) {
        this.idcardLayout = idcardLayout;
    }

    public TextView getIdcardNumberHint() {
        return idcardNumberHint;
    }

    public void setIdcardNumberHint(TextView idcardNumberHint) {
        this.idcardNumberHint = idcardNumberHint;
    }

    public TextView getIdcardNumber() {
        return idcardNumber;
    }

    public void setIdcardNumber(TextView idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    /**
     * Exposes the id card row button so callers can attach a click listener or change its image.
     */
    public ImageButton getShowIdCardNumIv() {
        return showIdCardNumIv;
    }

    public void setShowIdCardNumIv(ImageButton showIdCardNumIv) {
        this.showIdCardNumIv = showIdCardNumIv;
    }

    public AutoRelativeLayout getDoorNumberLayout() {
        return doorNumberLayout;
    }

    public void setDoorNumberLayout(AutoRelativeLayout doorNumberLayout) {
        this.doorNumberLayout = doorNumberLayout;
    }

    public TextView getDoorNumberHint() {
        return doorNumberHint;
    }

    public void setDoorNumberHint(TextView doorNumberHint) {
        this.doorNumberHint = doorNumberHint;
    }

    public TextView getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(TextView doorNumber) {
        this.doorNumber = doorNumber;
    }

    /**
     * Code-only constructor; it assigns mContext first because initView passes it to
     * LayoutInflater.from.
     */
    public BaseContractTenantManagementView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * XML constructor; attrs reach only the superclass, and the children still come from the
     * inflated layout.
     */
    public BaseContractTenantManagementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public BaseContractTenantManagementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public BaseContractTenantManagementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    /**
     * Inflates the layout into this view and looks up fifteen children by id. Any id absent from
     * the layout leaves its field null, and a type mismatch with a cast throws ClassCastException
     * during construction.
     */
    private void initView() {
        // Attaching to this is what makes the children reachable by the findViewById calls below;
        // without a root the inflated tree would stay detached.
        view = LayoutInflater.from(mContext).inflate(R.layout.base_contract_tenant_management_view, this);
        nameLayout = (AutoRelativeLayout) findViewById(R.id.name_layout);
        nameHint = (TextView) findViewById(R.id.name_hint);
        nameTv = (TextView) findViewById(R.id.name_tv);
        phoneLayout = (AutoLinearLayout) findViewById(R.id.phone_layout);
        phoneHint = (TextView) findViewById(R.id.phone_hint);
        phoneTv = (TextView) findViewById(R.id.phone_tv);
        idcardLayout = (AutoRelativeLayout) findViewById(R.id.idcard_layout);
        idcardNumberHint = (TextView) findViewById(R.id.idcard_number_hint);
        idcardNumber = (TextView) findViewById(R.id.idcard_number);
        // Cast to ImageButton, so the XML element for show_id_card_num_iv must be an ImageButton
        // or a subclass of it.
        showIdCardNumIv = (ImageButton) findViewById(R.id.show_id_card_num_iv);
        doorNumberLayout = (AutoRelativeLayout) findViewById(R.id.door_number_layout);
        doorNumberHint = (TextView) findViewById(R.id.door_number_hint);
        doorNumber = (TextView) findViewById(R.id.door_number);
        // Looked up after the door number row, although the lookup order does not matter, since
        // each lookup searches the whole subtree independently.
        doorSwitchBtn = (SwitchButton) findViewById(R.id.door_switch_btn);
        // Last lookup; expiredTv is the only field here that has no matching layout or hint field.
        expiredTv = (TextView) findViewById(R.id.expired_tv);
    }
}
