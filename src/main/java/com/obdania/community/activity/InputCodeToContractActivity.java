/*
 * Shows the details of a contract passed in by the caller and collects a tenant's name, ID number
 * and optional relationship to redeem a matching code against that contract. initView reads the
 * ContractBean from the intent and fills the labels, then sets up the hidden agreement row, the
 * relationship picker and a name filter. On the save tap the input is checked and confirmed in a
 * dialog, and then the presenter submits it. The presenter answers through setResult(String, int,
 * ContractBean). On success that stores the contract in the application object, returns it under
 * code 8989 and closes the screen.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.code19.library.SystemUtils;
import com.obdania.baselibrary.bean.ManagerBean;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.NameLengthFilter;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IInputCodeToContractView;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.presenter.InputCodeToContractPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Arrays;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class InputCodeToContractActivity extends ToolbarBaseActivity<InputCodeToContractPresenter> implements IInputCodeToContractView {

  /**
   * Serves both as the request code for starting this screen and as the result code passed to
   * setResult, so the caller sees 8989 in both requestCode and resultCode.
   */
  public static final int requestCode = 8989;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.right_lable)
  TextView rightLable;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.room_name)
  TextView roomName;
  @BindView(R.id.rent_hint)
  TextView rentHint;
  @BindView(R.id.rent)
  TextView rent;
  @BindView(R.id.pay_rent_day_hint)
  TextView payRentDayHint;
  @BindView(R.id.pay_rent_day)
  TextView payRentDay;
  @BindView(R.id.contract_date_hint)
  TextView contractDateHint;
  @BindView(R.id.contract_date)
  TextView contractDate;
  @BindView(R.id.contract_context_layout)
  AutoRelativeLayout contractContextLayout;
  @BindView(R.id.input_name_edit)
  EditText inputNameEdit;
  @BindView(R.id.input_name_edit_layout)
  AutoLinearLayout inputNameEditLayout;
  @BindView(R.id.input_idcard_edit)
  EditText inputIdcardEdit;
  @BindView(R.id.input_idcard_edit_layout)
  AutoLinearLayout inputIdcardEditLayout;
  @BindView(R.id.next_save_tv)
  TextView nextSaveTv;
  @BindView(R.id.next_save_layout)
  AutoLinearLayout nextSaveLayout;
  @BindView(R.id.bootom_input_matching_layout)
  AutoLinearLayout bootomInputMatchingLayout;
  @BindView(R.id.admin_tv)
  TextView adminTv;
  @BindView(R.id.agreementView)
  AgreementView agreementView;
  @BindView(R.id.admin_tv_layout)
  AutoLinearLayout adminTvLayout;

  @BindView(R.id.relationship_hint)
  TextView relationshipHint;
  @BindView(R.id.relationship_tv)
  TextView relationshipTv;
  @BindView(R.id.relationship_layout)
  AutoLinearLayout relationshipLayout;
  /**
   * Mirrors the agreement checkbox and gates onClick. It starts true, and the agreement view is
   * hidden in initView, so it stays true unless that view is shown again.
   */
  private boolean agreementViewCheckbox = true;
  private List<String> listRelationships;
  protected OptionsPickerView optionsRelationship;
  /**
   * Stays empty until a picker choice is made, and is then sent to the presenter as is. An empty
   * string is submitted when the relationship row is hidden or nothing was picked.
   */
  private String mRelationship = "";

  /**
   * Read from the intent in initView. onClick takes its contract id and redeem code from it for
   * the save request.
   */
  protected ContractBean mContractBean;

  /**
   * The context is cast to Activity, so it must be one. The result comes back to that activity's
   * onActivityResult with request code 8989, and the bean travels under "ContractBean_key".
   */
  public static void toInputCodeToContractActivity(Context context, ContractBean contractBean) {
    Intent intent = new Intent(context, InputCodeToContractActivity.class);
    intent.putExtra("ContractBean_key", contractBean);
    ((Activity) context).startActivityForResult(intent, requestCode);
  }


  @Override
  protected int getLayoutResId() {
    return R.layout.input_code_to_contract_activity_layout;
  }

  @Override
  protected void initPresenter() {
    // The presenter receives this activity as both of its arguments and is initialised at once.
    presenter = new InputCodeToContractPresenter(this, this);
    presenter.init();
  }

  @Override
  public void initView() {
    initToolBarAsHome(getString(R.string.add_add), toolbar, toolbarTitle);
    // If the extra is absent, getSerializableExtra gives null and setContractBeanView leaves the
    // labels untouched.
    if (getIntent() != null) {
      mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean_key");
      setContractBeanView();
    }
    agreementView.getTvHint().setText("已阅读并同意");
    agreementView.getCheckbox().setVisibility(View.VISIBLE);
    agreementView.getCheckbox().setChecked(true);
    agreementViewCheckbox = true;
    agreementView.getCheckbox().setOnCheckedChangeListener(new
                        CompoundButton.OnCheckedChangeListener() {
                          @Override
                          public void onCheckedChanged(CompoundButton buttonView, boolean
                                  isChecked) {
                            agreementViewCheckbox = isChecked;
                          }
                        });
    agreementView.getTvClick().setText(getString(R.string.lease_information_annex));
    agreementView.getTvClick().setVisibility(View.GONE);
    agreementView.getTvClickTwo().setVisibility(View.VISIBLE);
    agreementView.getTvClickTwo().setText(getString(R.string.household_information));
    agreementView.getTvClickTwo().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PDFWebViewActivity.toPDFWebViewActivity(mActivity, 3);
      }
    });
    // The agreement row is configured and then hidden, so its checkbox, which starts checked,
    // cannot be changed by the user.
    agreementView.setVisibility(View.GONE);

    // The picker's first index selects from this list, so its order must match the picker's
    // options.
    listRelationships = Arrays.asList(getResources().getStringArray(R.array.relationship_form_array));
    optionsRelationship = new OptionsPickerView<>(mActivity);
    AppRentUtils.initOptionsPickerViewNotListener(optionsRelationship, listRelationships, "", "", new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3) {
        // The same list entry is both kept for submission and shown in the label.
        mRelationship = listRelationships.get(options1);
        relationshipTv.setText(listRelationships.get(options1));
      }
    });

    relationshipTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Hides the soft keyboard before the picker is shown.
        SystemUtils.closeSoftInput(mActivity);
        AppRentUtils.showOptionsPickerView(optionsRelationship);
      }
    });


    // The name field is limited through NameLengthFilter with a limit of 16 and the message shown
    // when the limit is exceeded.
    inputNameEdit.setFilters(new InputFilter[]{new NameLengthFilter(16, mActivity, "姓名不能超过8个中文或16个英文")});
  }


  /**
   * The address is set only when the house, unit and community are all present. The names are
   * joined with no separator, so community "A", unit "1" and house "101" give "A1101". The manager
   * row is shown only when a full name exists.
   */
  private void setContractBeanView() {
    if (mContractBean != null) {
      HouseBean houseBean = mContractBean.getHouse();
      if (houseBean != null) {
        UnitBean unitBean = houseBean.getUnit();
        if (unitBean != null) {
          CommunityBean communityBean = unitBean.getCommunity();
          if (communityBean != null) {
            String adds = communityBean.getName() + unitBean.getName() + houseBean.getName();
            roomName.setText(adds);
          }
        }

        ManagerBean managerBean = houseBean.getManager();
        if (managerBean != null && !TextUtils.isEmpty(managerBean.getFullname())) {
          adminTvLayout.setVisibility(View.VISIBLE);
          adminTv.setText(managerBean.getFullname());
        } else {
          adminTvLayout.setVisibility(View.GONE);
        }
      }
      // A null rent shows the no_input string, and otherwise the amount with "元" appended.
      if (mContractBean.getRent() != null) {
        rent.setText(mContractBean.getRent() + "元");
      } else {
        rent.setText(R.string.no_input);
      }
      // The billing day is shown followed by "号", and the two contract dates are shown joined by
      // "至", giving "S至E" for start S and end E.
      payRentDay.setText(mContractBean.getBillingDay() + "号");
      contractDate.setText(mContractBean.getStartDate() + "至" + mContractBean.getEndDate());

      // The relationship row appears only when the contract has a bUser. Otherwise mRelationship
      // stays empty.
      if (mContractBean.getbUser() != null) {
        relationshipLayout.setVisibility(View.VISIBLE);
      } else {
        relationshipLayout.setVisibility(View.GONE);
      }

    }
  }

  @Override
  protected void setNotStatusBar() {

  }

  @OnClick(R.id.next_save_layout)
  public void onClick() {

    // Checks run in order: agreement flag, non-empty name, then matcherRealName. Only then does
    // the confirm dialog appear. The ID number is passed on unchecked and may be empty.
    if (agreementViewCheckbox) {
      final String name = inputNameEdit.getText().toString();
      final String idNumber = inputIdcardEdit.getText().toString();
      if (TextUtils.isEmpty(name)) {
        toastShow(R.string.input_lessee_hint);
      } else {
        if (VerificationUtils.matcherRealName(name)) {
          AlertDialogAppShow.show(mActivity, "提示", "确定添加租约吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Runs only when the positive button is pressed. The presenter reports its outcome
              // through setResult below.
              presenter.saveRedeemByContract(mContractBean.getContractId(), mContractBean.getRedeemCode(), name, idNumber, mRelationship);
            }
          }, null);

        } else {
          toastShow("请填写正确的姓名");
        }
      }
    } else {
      // Reached only when the agreement flag is false. The dialog's button just dismisses it.
      AlertDialogAppShow.show(mActivity, getResources().getString(R.string.hint), "请先阅读并同意" + getString(R.string.household_information), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
    }

  }

  @Override
  public void showP() {
    showProgressDialog("正在添加中···");
  }

  @Override
  public void dimessP() {
    dismissProgressDialog();
  }

  /**
   * Overloads Activity.setResult for the presenter's callback. A non-empty message is shown
   * whatever the code. Any code other than RESULT_SUCCESS leaves the screen open so the user can
   * try again.
   */
  @Override
  public void setResult(String msg, int code, ContractBean contractBean) {
    if (!TextUtils.isEmpty(msg)) {
      toastShow(msg);
    }
    if (code == AppConfig.RESULT_SUCCESS) {

      // The returned contract, its case serial and its id are stored in the application object
      // before the screen closes.
      CommunityApplication.getInstance().setContractBean(contractBean);
      CommunityApplication.getInstance().setCaseSerial(contractBean.getCaseSerial());
      CommunityApplication.getInstance().setContractID(contractBean.getContractId());

      Intent intent = new Intent();
      intent.putExtra("ContractBean_key", contractBean);
      // Calls Activity.setResult with 8989 as the result code and the bean under
      // "ContractBean_key", which InputMatchingCodeAcitivity forwards.
      setResult(requestCode, intent);

      //回调刷新公寓
      CommunityInfoActivity.setRefresh(mActivity, CommunityInfoActivity.class.getName());
      //回调刷新选择租约页面
      SelectContractActivity.setRefresh(mActivity, SelectContractActivity.class.getName());
      // Finishing after the result is set delivers the bean to the starting activity.
      finish();
    }


  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must follow super.onCreate. Until it runs, every @BindView field is null.
    ButterKnife.bind(this);
  }
}
