/*
 * Builds one tenant entry by inflating house_tenant_info_item into this LinearLayout and caching
 * its child views in fields. Each constructor stores the context and then calls initView, so the
 * getters return the inflated views as soon as construction ends. Callers fill in and wire up the
 * entry through the getters, because the class itself sets no text, listeners or visibility. The
 * setters only swap the cached reference and leave the inflated layout unchanged.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.community.R;
import com.kyleduo.switchbutton.SwitchButton;

public class HouseTenantInfoItemView  extends LinearLayout{
	private TextView doornumbertv;
	private TextView doornumberhint;
	private SwitchButton doorswitchbtn;
	private Button clinkviewdeposit;
	/**
	 * Looked up from call_phone_iv, the same id that callPhoneIv uses, so after initView both
	 * fields hold one and the same view.
	 */
	private ImageView callphoneiv;
	private LinearLayout leftlinelayout;
	private ImageView callPhoneIv;
	private Button seeelectroniccontract;
	private Button seeidcardnumber;
	private TextView idcardnumber;
	private TextView tenantphone;
	private TextView updatetv;
	private LinearLayout tenantnumlayout;
	private TextView tenantnum;
	/**
	 * Resolved from tenant_num_hint, the same id as tenantNumHint, so the two fields start out
	 * pointing at one view.
	 */
	private TextView tenantnumhint;
	private TextView tenantnametv;
	/**
	 * Kept so initView can inflate the layout with it.
	 */
	private Context mContext;
	private LinearLayout seeElectronicDepositLayout;
	private LinearLayout doorLayout;
	private LinearLayout childLayout;
	private TextView tenantNameTvHint;
	private TextView tenantNumHint;
	private TextView tenantphoneHint;
	private TextView idcardNumberHint;
	private TextView doorSwitchBtnTv;
	private LinearLayout doorSwitchBtnLayout;
	/**
	 * Typed as a plain View and found without a cast, so any view type under door_space_v fits.
	 */
	private View doorSpaceV;
	public View getDoorSpaceV() {
		return doorSpaceV;
	}
	/**
	 * Like every setter here, this replaces only the cached field. The view already in the layout
	 * stays in place and is no longer reachable through the getter.
	 */
	public void setDoorSpaceV(View doorSpaceV) {
		this.doorSpaceV = doorSpaceV;
	}
	public TextView getDoorSwitchBtnTv() {
		return doorSwitchBtnTv;
	}
	public void setDoorSwitchBtnTv(TextView doorSwitchBtnTv) {
		this.doorSwitchBtnTv = doorSwitchBtnTv;
	}
	public LinearLayout getDoorSwitchBtnLayout() {
		return doorSwitchBtnLayout;
	}
	public void setDoorSwitchBtnLayout(LinearLayout doorSwitchBtnLayout) {
		this.doorSwitchBtnLayout = doorSwitchBtnLayout;
	}
	public TextView getTenantNameTvHint() {
		return tenantNameTvHint;
	}
	public void setTenantNameTvHint(TextView tenantNameTvHint) {
		this.tenantNameTvHint = tenantNameTvHint;
	}
	public TextView getTenantNumHint() {
		return tenantNumHint;
	}
	public void setTenantNumHint(TextView tenantNumHint) {
		this.tenantNumHint = tenantNumHint;
	}
	public TextView getTenantphoneHint() {
		return tenantphoneHint;
	}
	public void setTenantphoneHint(TextView tenantphoneHint) {
		this.tenantphoneHint = tenantphoneHint;
	}
	public TextView getIdcardNumberHint() {
		return idcardNumberHint;
	}
	public void setIdcardNumberHint(TextView idcardNumberHint) {
		this.idcardNumberHint = idcardNumberHint;
	}
	public LinearLayout getDoorLayout() {
		return doorLayout;
	}
	public void setDoorLayout(LinearLayout doorLayout) {
		this.doorLayout = doorLayout;
	}
	public LinearLayout getChildLayout() {
		return childLayout;
	}
	public void setChildLayout(LinearLayout childLayout) {
		this.childLayout = childLayout;
	}
	public LinearLayout getSeeElectronicDepositLayout() {
		return seeElectronicDepositLayout;
	}
	public void setSeeElectronicDepositLayout(
			LinearLayout seeElectronicDepositLayout) {
		this.seeElectronicDepositLayout = seeElectronicDepositLayout;
	}
	public LinearLayout getLeftlinelayout() {
		return leftlinelayout;
	}
	public void setLeftlinelayout(LinearLayout leftlinelayout) {
		this.leftlinelayout = leftlinelayout;
	}
	public ImageView getCallphoneiv() {
		return callphoneiv;
	}
	public void setCallphoneiv(ImageView callphoneiv) {
		this.callphoneiv = callphoneiv;
	}
	public Button getClinkviewdeposit() {
		return clinkviewdeposit;
	}
	public void setClinkviewdeposit(Button clinkviewdeposit) {
		this.clinkviewdeposit = clinkviewdeposit;
	}
	public SwitchButton getDoorswitchbtn() {
		return doorswitchbtn;
	}
	public void setDoorswitchbtn(SwitchButton doorswitchbtn) {
		this.doorswitchbtn = doorswitchbtn;
	}
	public TextView getDoornumberhint() {
		return doornumberhint;
	}
	public void setDoornumberhint(TextView doornumberhint) {
		this.doornumberhint = doornumberhint;
	}
	public TextView getDoornumbertv() {
		return doornumbertv;
	}
	public void setDoornumbertv(TextView doornumbertv) {
		this.doornumbertv = doornumbertv;
	}
	public ImageView getCallPhoneIv() {
		return callPhoneIv;
	}
	public void setCallPhoneIv(ImageView callPhoneIv) {
		this.callPhoneIv = callPhoneIv;
	}
	public TextView getTenantnametv() {
		return tenantnametv;
	}
	public void setTenantnametv(TextView tenantnametv) {
		this.tenantnametv = tenantnametv;
	}
	public TextView getTenantnumhint() {
		return tenantnumhint;
	}
	public void setTenantnumhint(TextView tenantnumhint) {
		this.tenantnumhint = tenantnumhint;
	}
	public TextView getTenantnum() {
		return tenantnum;
	}
	public void setTenantnum(TextView tenantnum) {
		this.tenantnum = tenantnum;
	}
	public LinearLayout getTenantnumlayout() {
		return tenantnumlayout;
	}
	public void setTenantnumlayout(LinearLayout tenantnumlayout) {
		this.tenantnumlayout = tenantnumlayout;
	}
	public TextView getUpdatetv() {
		return updatetv;
	}
	public void setUpdatetv(TextView updatetv) {
		this.updatetv = updatetv;
	}
	public TextView getTenantphone() {
		return tenantphone;
	}
	public void setTenantphone(TextView tenantphone) {
		this.tenantphone = tenantphone;
	}
	public TextView getIdcardnumber() {
		return idcardnumber;
	}
	public void setIdcardnumber(TextView idcardnumber) {
		this.idcardnumber = idcardnumber;
	}
	public Button getSeeidcardnumber() {
		return seeidcardnumber;
	}
	public void setSeeidcardnumber(Button seeidcardnumber) {
		this.seeidcardnumber = seeidcardnumber;
	}
	public Button getSeeelectroniccontract() {
		return seeelectroniccontract;
	}
	public void setSeeelectroniccontract(Button seeelectroniccontract) {
		this.seeelectroniccontract = seeelectroniccontract;
	}
	/**
	 * For creating the view in code. All three constructors store the context before initView,
	 * because inflation reads mContext.
	 */
	public HouseTenantInfoItemView(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}
	/**
	 * This two-argument form is the one layout inflation calls when the view appears in XML.
	 */
	public HouseTenantInfoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}
	public HouseTenantInfoItemView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}    
	/**
	 * Protected, so a subclass may override it. Such an override runs inside this class's
	 * constructor, before the subclass's own field initializers have run.
	 */
	protected void initView() {
		// With this as the root and attachment on, inflate adds the layout's views under this view
		// and returns this. So view and this search the same tree in the lookups below.
		View view = LayoutInflater.from(mContext).inflate(R.layout.house_tenant_info_item, this);
		// Each cast must match the type declared in the layout or a ClassCastException is thrown.
		// An id absent from the layout leaves the field null.
		doornumbertv = (TextView) view.findViewById(R.id.door_number_tv);
		doornumberhint = (TextView) view.findViewById(R.id.door_number_hint);
		doorswitchbtn = (SwitchButton) view.findViewById(R.id.door_switch_btn);
		clinkviewdeposit = (Button) view.findViewById(R.id.clink_view_deposit);
		callphoneiv = (ImageView) view.findViewById(R.id.call_phone_iv);
		leftlinelayout = (LinearLayout) view.findViewById(R.id.left_line_layout);
		seeelectroniccontract = (Button) view.findViewById(R.id.see_electronic_contract);
		seeidcardnumber = (Button) view.findViewById(R.id.see_idcard_number);
		idcardnumber = (TextView) view.findViewById(R.id.idcard_number);
		tenantphone = (TextView) view.findViewById(R.id.tenantphone);
		updatetv = (TextView) view.findViewById(R.id.update_tv);
		tenantnumlayout = (LinearLayout) view.findViewById(R.id.tenant_num_layout);
		tenantnum = (TextView) view.findViewById(R.id.tenant_num);
		tenantnumhint = (TextView) view.findViewById(R.id.tenant_num_hint);
		tenantnametv = (TextView) view.findViewById(R.id.tenant_name_tv);
		callPhoneIv = (ImageView) view.findViewById(R.id.call_phone_iv);
		seeElectronicDepositLayout = (LinearLayout) view.findViewById(R.id.see_electronic_deposit_layout);
		doorLayout = (LinearLayout) view.findViewById(R.id.door_layout);
		childLayout = (LinearLayout) view.findViewById(R.id.child_layout);
		// Searches this rather than view. Since inflate returned this, the result is the same.
		tenantNameTvHint = (TextView) findViewById(R.id.tenant_name_tv_hint);
		tenantNumHint = (TextView) findViewById(R.id.tenant_num_hint);

		tenantphoneHint = (TextView) findViewById(R.id.tenantphone_hint);
		idcardNumberHint = (TextView) findViewById(R.id.idcard_number_hint);
		doorSwitchBtnTv = (TextView) view.findViewById(R.id.door_switch_btn_tv);
		doorSwitchBtnLayout = (LinearLayout) view.findViewById(R.id.door_switch_btn_layout);
		doorSpaceV = view.findViewById(R.id.door_space_v);
	}
	
}
