/*
 * Shows a form for one tenant's details and sends the result back to the screen that opened it.
 * The launching Intent supplies a TenantInfoBean and a request code. The form is filled from the
 * bean's ContractUser, and on save checked() writes the edited name, mobile, ID number and
 * relationship back into that user before the presenter saves it. The adult/child choice is held
 * in isChild and on the ContractUser, and it decides whether the mobile number is required. On a
 * successful save, setResult returns the bean to the caller and closes the screen.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code19.library.SystemUtils;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.utils.NameLengthFilter;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.community.R;
import com.obdania.community.mode.beans.ContractUser;
import com.obdania.community.mode.beans.DoorInfoBean;
import com.obdania.community.mode.beans.TenantInfoBean;
import com.obdania.community.presenter.AddHouseRentTenantInfoPresenter;
import com.obdania.community.presenter.IAddHouseRentTenantInfoView;
import com.obdania.community.utils.AppRentUtils;
import com.jph.takephoto.model.TResult;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * 租客信息填写页面
 */
public class AddHouseRentTenantInfoActivity extends BaseTakePhotoActivity<AddHouseRentTenantInfoPresenter> implements IAddHouseRentTenantInfoView {

    public final static int SAVE_ADD_RESULTCODE = 9090;
    public final static int DELETE_RESULTCODE = 8080;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.add_house_rent_info_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tenantname_hint)
    TextView tenantnameHint;
    @BindView(R.id.tenantname_edit)
    EditText tenantnameEdit;
    @BindView(R.id.tenant_phone_tv)
    TextView tenantPhoneTv;
    @BindView(R.id.tenant_phone_edit)
    EditText tenantPhoneEdit;
    @BindView(R.id.tenant_idcard_number_tv)
    TextView tenantIdcardNumberTv;
    @BindView(R.id.tenant_idcard_number_edit)
    EditText tenantIdcardNumberEdit;
    @BindView(R.id.door_info_tv)
    TextView doorInfoTv;
    @BindView(R.id.door_info)
    TextView doorInfo;
    @BindView(R.id.tenant_phone_view)
    RelativeLayout tenantPhoneView;
    @BindView(R.id.tenant_idcard_number_view)
    RelativeLayout tenantIdcardNumberView;
    @BindView(R.id.door_info_EditText)
    EditText doorInfoEditText;
    @BindView(R.id.bootom_children_layout)
    AutoLinearLayout bootomChildrenLayout;
    @BindView(R.id.person_type)
    TextView personType;
    @BindView(R.id.person_type_xin)
    TextView personTypeXin;
    @BindView(R.id.tenantname_xin)
    TextView tenantnameXin;
    @BindView(R.id.tenant_phone_xin)
    TextView tenantPhoneXin;
    @BindView(R.id.tenant_idcard_number_xin)
    TextView tenantIdcardNumberXin;
    @BindView(R.id.relationship_hint_xin)
    TextView relationshipHintXin;
    @BindView(R.id.relationship_hint)
    TextView relationshipHint;
    @BindView(R.id.relationship_tv)
    TextView relationshipTv;
    @BindView(R.id.relationship_layout)
    AutoRelativeLayout relationshipLayout;

    //开门信息
    private DoorInfoBean doorInfoBean;

    private ArrayList<String> peopleslist = new ArrayList<String>();
    protected OptionsPickerView optionsRelationship;
    private List<String> listRelationships;//与租客的关系
    /**
     * The tenant's stored relationship, or empty until the user picks one. checked() copies it
     * unchanged, so an empty string is saved when there is none.
     */
    private String mRelationship = "";

    private ContractUser mContractUser;//租客信息
    private int id;//租客id
    private TenantInfoBean mTenantInfoBean;//【参数】传递过来的参数

    private OptionsPickerView tenantTypeOPV;


    private int select_onclick;

    /**
     * The tenant type picker stores its selected index directly here, so the first entry of
     * R.array.tenant_types must be the adult one and the second the child one.
     */
    private int isChild = 0;//租客类型，0为成人，1为儿童

    /**
     * Read from the Intent, with 2 when the extra is missing. It chooses the toolbar style, forces
     * adult when it is 111, and is sent back as the result code in setResult.
     */
    private int requestCode;//请求代码

    /**
     * Starts the form for a result and also stores requestCode as an extra, so the screen can echo
     * it back as its result code. The bean must not be null, because initPresenter calls getId()
     * on it without a check.
     */
    public static void toAddHouseRentTenantInfoActivity(Activity context, TenantInfoBean tenantInfoBean, int requestCode) {
        Intent intent = new Intent(context, AddHouseRentTenantInfoActivity.class);
        intent.putExtra("TenantInfoBean_key", tenantInfoBean);
        intent.putExtra("requestCode_key", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_house_rent_tenant_info_activity_layout;
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    protected void initPresenter() {
        setTheme(R.style.ActionSheetStyleiOS7);
        if (null != getIntent()) {
            requestCode = getIntent().getIntExtra("requestCode_key", 2);
            mTenantInfoBean = (TenantInfoBean) getIntent().getSerializableExtra("TenantInfoBean_key");
            id = mTenantInfoBean.getId();
            mContractUser = mTenantInfoBean.getContractUser();
            // Only request code 222 with a non-negative getAddDelete() uses initToolBar; every
            // other case, including a missing extra that falls back to 2, uses initToolBarAsHome.
            if (requestCode == 222) {
                if (mTenantInfoBean.getAddDelete() < 0) {
                    initToolBarAsHome(getString(R.string.tenant_management), toolbar, toolbarTitle);
                } else {
                    initToolBar(getString(R.string.tenant_management), toolbar, toolbarTitle);
                }
            } else {
                initToolBarAsHome(getString(R.string.tenant_management), toolbar, toolbarTitle);
            }
        }
        // The presenter is created only after the Intent fields are read, so requestCode, id and
        // mContractUser are already set when presenter.init() runs.
        presenter = new AddHouseRentTenantInfoPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        //租客类型
        tenantTypeOPV = new OptionsPickerView<>(mActivity);
        // Picking index 0 shows "成人" and any other index shows "儿童". The index itself is stored as
        // isChild and on mContractUser, and the asterisk on the mobile field is then refreshed to
        // match.
        AppRentUtils.initOptionsPickerViewNotListener(tenantTypeOPV,
                Arrays.asList(getResources().getStringArray(R.array.tenant_types)),
                "",
                "",
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        personType.setText(options1 == 0 ? "成人" : "儿童");
                        isChild = options1;
                        mContractUser.setIsChild(isChild);
                        setIsChildVisibilityView();
                    }
                });
        // Fills the form from the incoming bean before the user can edit it.
        setViewValues();

        //与租客的关系opv
        listRelationships = Arrays.asList(getResources().getStringArray(R.array.relationship_form_array));
        optionsRelationship = new OptionsPickerView<>(mActivity);
        AppRentUtils.initOptionsPickerViewNotListener(optionsRelationship, listRelationships, "", "", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The stored value and the label both come from the same list index, so the saved
                // relationship is exactly the string the user saw.
                mRelationship = listRelationships.get(options1);
                relationshipTv.setText(listRelationships.get(options1));
            }
        });
        relationshipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so it does not sit over the picker.
                SystemUtils.closeSoftInput(mActivity);
                AppRentUtils.showOptionsPickerView(optionsRelationship);
            }
        });

        //租客名称输入限制
        tenantnameEdit.setFilters(new InputFilter[]{new NameLengthFilter(16, mActivity, "昵称不能超过8个中文或16个英文")});
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating anything, so the toolbar shows no menu items.
        return true;
    }

    /**
     * 请求代码为111时固定为成人，否则按租客类型设置手机号必填标记
     */
    public void setVisibilityView() {
        // For 111 only the ContractUser's child flag is set to adult here. The mobile marker is
        // updated by the setIsChildVisibilityView call at the end of setViewValues.
        if (requestCode == 111) {
            if (mContractUser != null) {
                mContractUser.setIsChild(0);
            }
        } else {
            setIsChildVisibilityView();
        }
    }

    /**
     * 成人时显示手机号必填标记，儿童时隐藏
     */
    private void setIsChildVisibilityView() {
        // INVISIBLE rather than GONE keeps the asterisk's space, so the row does not shift when
        // the tenant type changes.
        if (isChild == 0) {
            tenantPhoneXin.setVisibility(View.VISIBLE);
        } else {
            tenantPhoneXin.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Copies the incoming ContractUser into the form fields. With no bean or no user the fields
     * stay as laid out, and only the mobile marker is set from isChild, which is 0 by default.
     */
    protected void setViewValues() {

        if (mTenantInfoBean != null) {//有租户信息
            mContractUser = mTenantInfoBean.getContractUser();
            //0：成人  1：儿童
            if (mContractUser != null) {
                isChild = mContractUser.getIsChild();
            }
            personType.setText(isChild == 0 ? "成人" : "儿童");
            setVisibilityView();

            if (mContractUser != null) {
                //0：成人  1：儿童
                isChild = mContractUser.getIsChild();

                //有刷卡ID时显示已填写
                if (!TextUtils.isEmpty(mContractUser.getCardNumber())) {
                    // A non-empty card number is wrapped in a DoorInfoBean, and the field shows
                    // only the already-filled label, not the number itself. An empty card number
                    // clears the text and shows the "未绑定" hint.
                    doorInfoBean = new DoorInfoBean();
                    doorInfoBean.setDoorNumer(mContractUser.getCardNumber());
                    doorInfo.setText(getString(R.string.already_fill));
                } else {
                    doorInfo.setText("");
                    doorInfo.setHint("未绑定");
                }

                //租客名称
                tenantnameEdit.setText(mContractUser.getFullname());
                //电话
                tenantPhoneEdit.setText(mContractUser.getMobile());
                //身份证
                tenantIdcardNumberEdit.setText(mContractUser.getIdNumber());
                //与租客的关系
                if (!TextUtils.isEmpty(mContractUser.getRelationship())) {
                    // An empty stored relationship leaves mRelationship as an empty string and the
                    // label unchanged.
                    mRelationship = mContractUser.getRelationship();
                    relationshipTv.setText(mRelationship);
                }

            }

        }
        //根据租客类型设置手机号必填标记
        setIsChildVisibilityView();
    }


    /**
     * 校验输入并写入租客信息
     *
     * @return 输入是否有效
     */
    public boolean checked() {
        // Checks run in the order name, mobile, ID number, and stop at the first failure, so only
        // one error is shown at a time. Fields already accepted stay written to mContractUser even
        // when a later field fails. A name of only spaces passes the empty check and is then saved
        // trimmed to an empty string.
        boolean isValue = true;
        //用户名称
        String name = tenantnameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            tenantnameEdit.setError(getString(R.string.tenantname_hint));
            toastShow(R.string.tenantname_hint);
            return false;
        } else {
            mContractUser.setFullname(name.trim());
        }

        String phone = tenantPhoneEdit.getText().toString();
        // An adult must give a mobile that VerificationUtils.checkMobile accepts. For a child, an
        // empty mobile is saved as an empty string and only a non-empty one is validated. In both
        // cases the value is checked untrimmed and saved trimmed.
        if (isChild == 0) {
            if (!VerificationUtils.checkMobile(phone) || TextUtils.isEmpty(phone)) {//判断手机号
                tenantPhoneEdit.setError(getString(R.string.mobile_error));
                toastShow(R.string.mobile_error);
                return false;
            } else {
                mContractUser.setMobile(phone.trim());
            }
        } else {
            if (TextUtils.isEmpty(phone)) {//手机号为空时
                mContractUser.setMobile("");
            } else if (!VerificationUtils.checkMobile(phone)) {
                tenantPhoneEdit.setError(getString(R.string.mobile_error));
                toastShow(R.string.mobile_error);
                return false;
            } else {
                mContractUser.setMobile(phone.trim());
            }
        }

        // The text is upper-cased before validation, so letters typed in lower case are checked
        // and stored in upper case. An empty field means no ID and is saved as an empty string.
        String idcardHint = tenantIdcardNumberEdit.getText().toString().toUpperCase();
        if (TextUtils.isEmpty(idcardHint)) {//身份证为空时
            mContractUser.setIdNumber("");
        } else if (!VerificationUtils.checkIdCard(idcardHint)) {
            tenantIdcardNumberEdit.setError(getString(R.string.idcard_error));
            toastShow(R.string.idcard_error);
            return false;
        } else {
            mContractUser.setIdNumber(idcardHint.trim());
        }

        mContractUser.setRelationship(mRelationship);
        return isValue;
    }

    @OnClick({R.id.door_info_tv, R.id.door_info, R.id.person_type, R.id.bootom_children_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_type:
                //租客类型
                SystemUtils.closeSoftInput(mActivity);
                AppRentUtils.showOptionsPickerView(tenantTypeOPV);
                break;
            case R.id.bootom_children_layout:
                //保存租客信息

                if (checked()) {
                    // Saving happens only after checked() passes, because checked() is what writes
                    // the form into mContractUser. The presenter then receives that user together
                    // with the bean's id.
                    if (null != mContractUser) {
                        presenter.addTenant(mContractUser, mTenantInfoBean.getId());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        result.getImage();
    }

    @Override
    public void uploadImage(int code, String msg, String urlName) {
    }

    @Override
    public void showImageProgress() {
        switch (select_onclick) {

        }
    }


    @Override
    public void dimessImageProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showSaveProgress() {
        showProgressDialog("正在保存中···");
    }

    @Override
    public void dimessSaveProgress() {
        dismissProgressDialog();
    }

    /**
     * On success, the relateId from the save is set on the bean's ContractUser, and the whole bean
     * goes back under the same extra key used to launch the screen. Any non-empty message is shown
     * as a toast whether or not the save succeeded, and a failed save leaves the screen open for
     * correction.
     */
    @Override
    public void setResult(int code, String msg, int relateId) {
        if (code == AppConfig.RESULT_SUCCESS) {
            Intent intent = new Intent();
            mTenantInfoBean.getContractUser().setRelateId(relateId);
            intent.putExtra("TenantInfoBean_key", mTenantInfoBean);
            // This is the two-argument Activity.setResult, not a recursive call. The request code
            // doubles as the result code the caller receives.
            setResult(requestCode, intent);
            finish();
        }
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.d("devlog", "onActivityResult--->" + resultCode + "----->data---" + data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's layout through
        // the matching _ViewBinding class.
        ButterKnife.bind(this);
    }

}
