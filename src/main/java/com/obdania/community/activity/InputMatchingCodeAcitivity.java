/*
 * Takes a numeric matching code from the user and asks the presenter for the contract it belongs
 * to. mCode is shared state: onClick parses it before the request, and setResult copies it into
 * the returned bean. A successful lookup opens InputCodeToContractActivity with that bean. When
 * that screen returns a bean under request code 8989, onActivityResult passes it to this screen's
 * own caller and closes.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.community.R;
import com.obdania.community.activity.IView.InputMatchingCodeIView;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.presenter.InputMatchingCodePresenter;
import com.zhy.autolayout.AutoLinearLayout;
import com.obdania.community.config.AppConfig;

public class InputMatchingCodeAcitivity extends ToolbarBaseActivity<InputMatchingCodePresenter> implements InputMatchingCodeIView {

  /**
   * Request code used when other screens start this one.
   */
  public static final int inputmactchingRequstCode = 9898;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.right_lable)
  TextView rightLable;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.input_matching_edit)
  EditText inputMatchingEdit;
  @BindView(R.id.input_matching_edit_layout)
  AutoLinearLayout inputMatchingEditLayout;
  @BindView(R.id.input_matching_code_hint_tv)
  TextView inputMatchingCodeHintTv;
  @BindView(R.id.next_save_tv)
  TextView nextSaveTv;
  @BindView(R.id.next_save_layout)
  AutoLinearLayout nextSaveLayout;
  @BindView(R.id.bootom_input_matching_layout)
  AutoLinearLayout bootomInputMatchingLayout;
  /**
   * Holds the last code that parsed. Because parseInt throws before the assignment, a failed parse
   * leaves the previous value in place.
   */
  private int mCode = 0;

  /**
   * HTML markup with line breaks and font colours, rendered through Html.fromHtml in initView.
   */
  private String hintString = "若您是<font color=\"#fc6923\" >承租人</font>：匹配码将由房东提供 " +
          " <br>若您是<font color=\"#fc6923\">同住人</font>：匹配码将由承租人提供 " +
          "<br> （承租人可在 <font   color=\"#2599fa\">我的租约</font>－<font  color=\"#2599fa\">租客管理</font> 中为同住人发放匹配码）";

  /**
   * The context is cast to Activity, so it must be one. The result arrives in that activity's
   * onActivityResult with request code 9898.
   */
  public static void toInputMatchingCodeAcitivity(Context context) {
    Intent intent = new Intent(context, InputMatchingCodeAcitivity.class);
    ((Activity) context).startActivityForResult(intent, inputmactchingRequstCode);
  }


  public static void toInputMatchingCodeAcitivity(Context context, boolean isfinish) {
    Intent intent = new Intent(context, InputMatchingCodeAcitivity.class);
    ((Activity) context).startActivityForResult(intent, inputmactchingRequstCode);
    // When isfinish is true, the calling activity is finished right after the start request is
    // issued.
    if (isfinish) {
      ((Activity) context).finish();
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.input_matching_code_acitivity_layout;
  }

  @Override
  protected void initPresenter() {
    presenter = new InputMatchingCodePresenter(this, this);
    presenter.init();
  }

  @Override
  public void initView() {
    initToolBarAsHome(getString(R.string.add_add), toolbar, toolbarTitle);
    inputMatchingCodeHintTv.setText(Html.fromHtml(hintString));
  }


  @Override
  protected void setNotStatusBar() {

  }

  @OnClick(R.id.next_save_layout)
  public void onClick() {
    // Input that is not an int, or is out of int range, fails parseInt. Then no request is sent
    // and the input hint is shown.
    String temp = inputMatchingEdit.getText().toString();
    if (!TextUtils.isEmpty(temp)) {
      try {
        mCode = Integer.parseInt(temp);
        presenter.getContractByRedeemCode(mCode);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        toastShow(R.string.input_matching_code_hint);
      }

    } else {
      toastShow(R.string.input_matching_code_hint);
    }
  }

  @Override
  public void showDialog() {
    showProgressDialog("正在努力匹配中···");

  }

  @Override
  public void dimessDialog() {
    dismissProgressDialog();
  }

  /**
   * A non-empty message is shown whatever the code. Only RESULT_SUCCESS moves on, and otherwise
   * the user stays here to correct the code.
   */
  @Override
  public void setResult(String msg, int code, ContractBean contractBean) {
    if (!TextUtils.isEmpty(msg)) {
      toastShow(msg);
    }
    if (code == AppConfig.RESULT_SUCCESS) {
      // Copies the parsed code into the bean. InputCodeToContractActivity later sends it with the
      // save request, using getRedeemCode.
      contractBean.setRedeemCode(mCode);
      InputCodeToContractActivity.toInputCodeToContractActivity(mActivity, contractBean);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for request code 8989 that carry a ContractBean are passed on. They are
    // returned under 8989, and this screen closes.
    if (requestCode == InputCodeToContractActivity.requestCode) {
      if (data != null) {
        ContractBean tempcontractBean = (ContractBean) data.getSerializableExtra("ContractBean_key");
        if (tempcontractBean != null) {
          Intent intent = new Intent();
          intent.putExtra("ContractBean_key", tempcontractBean);
          setResult(requestCode, intent);
          finish();
        }
      }
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
