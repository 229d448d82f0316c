/*
 * Shows the people on a rental contract passed in through the intent: the signing party as the
 * first row, then the co-tenants, each with ID number, phone, relationship and door-access status.
 * When the logged-in user is the signer and the contract state is 2, the screen lets them add
 * co-tenants through AddHouseRentTenantInfoActivity, delete them through the presenter, and fill
 * in their own ID number. In that case it also fetches or requests a join code, shown in a list
 * footer with a countdown. The presenter reports back through the IView callbacks. Those callbacks
 * share mContractBean, adapter, deletePosition and the static time counter that WeakRunnable ticks
 * on handler.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.CodeJoinOrDisplayView;
import com.obdania.baselibrary.widget.InputIDCardDialogView;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ResidentActivityIView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractDepositImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.ContractUser;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.RedeemCodebean;
import com.obdania.community.mode.beans.TenantInfoBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.ResidentActivityPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.kyleduo.switchbutton.SwitchButton;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * 同住人信息
 */
public class ResidentActivity extends ToolbarBaseActivity<ResidentActivityPresenter> implements ResidentActivityIView {

    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.other_tenant_lv)
    ListView otherTenantLv;
    @BindView(R.id.empty_error_view)
    EmptyOrErrorView emptyOrErrorView;

    /**
     * Row whose delete was confirmed in the dialog; setResult removes this exact object from the
     * adapter when the presenter reports success.
     */
    private ContractUser deletePosition = null;

    /**
     * Contract read from the intent in initView; the adapter rows, door layouts and button rules
     * all read it.
     */
    private ContractBean mContractBean;
    List<ContractUser> list;
    private ContractUser selectPosition = null;
    /**
     * Stays null until setNewDatedapter builds it; onActivityResult and setResult check for null
     * before using it.
     */
    Adapter adapter;
    CodeJoinOrDisplayView codeJoinOrDisplayView;

    /**
     * Casts context to Activity, so callers must pass an Activity context or the cast throws
     * ClassCastException. The contract travels as a Serializable extra under "ContractBean_key",
     * which initView reads back.
     */
    public static void toResidentActivity(Context context, ContractBean contractBean) {
        Intent intent = new Intent(context, ResidentActivity.class);
        intent.putExtra("ContractBean_key", contractBean);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.resident_activity_layout;
    }


    @Override
    protected void initPresenter() {
        // The presenter gets this activity both as context and as the ResidentActivityIView that
        // receives its results.
        presenter = new ResidentActivityPresenter(this, this);
        presenter.init();
    }

    @BindView(R.id.mass_notice_toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @Override
    public void initView() {
        rightLable.setText("添加");
        initToolBarAsHome(this.getString(R.string.tenant_management), toolbar, toolbarTitle);
        // Created before the intent is read, because the apply-button listener below and
        // setJoinCode use it even when it is never added as a footer.
        codeJoinOrDisplayView = new CodeJoinOrDisplayView(mActivity);
        if (getIntent() != null) {
            // If the extra is missing, mContractBean stays null and the list setup is skipped.
            mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean_key");
            if (mContractBean != null) {
                KLog.d("Resident", JSON.toJSON(mContractBean));
                // The signer is added first so that row 0 is always rendered with the signer
                // layout; co-tenants follow in contract order.
                ContractUser bUser = mContractBean.getbUser();
                list = new ArrayList<>();
                list.add(bUser);
                List<ContractUser> temps = mContractBean.getTenants();
                if (temps != null && temps.size() > 0) {
                    list.addAll(temps);
                }

                if (list != null && list.size() > 0) {
                    setNewDatedapter(list);
                    otherTenantLv.setVisibility(View.VISIBLE);
                    emptyOrErrorView.setVisibility(View.GONE);
                } else {
                    emptyOrErrorView.setMode(2);
                    otherTenantLv.setVisibility(View.GONE);
                    emptyOrErrorView.setVisibility(View.VISIBLE);
                }


                // A join code is fetched only for a saved contract (id > 0) in state 2 whose
                // signer is the logged-in user. Only then is the footer showing it attached to the
                // list.
                if ((mContractBean.getContractId() > 0 && mContractBean.getState() == 2) && mContractBean.getbUser().getUid() == CommunityApplication.getInstance().getmUserBean().getUid()) {//已经签约同住人
                    presenter.getJoinCode(mContractBean.getContractId());
                    if (codeJoinOrDisplayView != null) {
                        otherTenantLv.addFooterView(codeJoinOrDisplayView);
                    }


                }


            }
        }
        // 添加同住人
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen gets the contract id and an empty ContractUser to fill in.
                // Request code 222 matches the result code onActivityResult checks.
                TenantInfoBean tenantInfoBean = new TenantInfoBean();
                tenantInfoBean.setId(mContractBean.getContractId());
                tenantInfoBean.setAddDelete(-1);
                tenantInfoBean.setContractUser(new ContractUser());
                AddHouseRentTenantInfoActivity.toAddHouseRentTenantInfoActivity(ResidentActivity.this, tenantInfoBean, 222);
            }
        });
        if (mContractBean != null) {
            // In state 2 the add label is shown; in any other state it keeps its space but is
            // hidden.
            if (mContractBean.getState() == 2) {
                rightLable.setVisibility(View.VISIBLE);
            } else {
                rightLable.setVisibility(View.INVISIBLE);
            }
        }
        //申请匹配码
        codeJoinOrDisplayView.getBtnApply().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; only a positive answer on a saved contract (id > 0)
                // triggers presenter.createJoinCode, whose outcome arrives in setJoinCodeResult.
                AlertDialogAppShow.show(mActivity, mActivity.getResources().getString(R.string.hint), "确定申请匹配码吗", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mContractBean != null && mContractBean.getContractId() > 0) {
                            presenter.createJoinCode(mContractBean.getContractId());
                        }
                    }


                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }


                });

            }
        });

        // Runs after the state check above, so a logged-in user who is not the signer never sees
        // the add label, even in state 2.
        if (mContractBean.getbUser() != null && mContractBean.getbUser().getUid() != CommunityApplication.getInstance().getmUserBean().getUid()) {
            rightLable.setVisibility(View.GONE);
        }
        // Built last in initView; setJoinCode posts the countdown to this handler, and onDestroy
        // clears it.
        handler = new HandlerCodeJoinOr(mActivity);
    }

    @Override
    protected void setNotStatusBar() {
    }

    /**
     * Builds the adapter over the given list and shows it, or shows the empty view when the list
     * is null or empty. The row layout depends on position: row 0 is the signer, all later rows
     * are co-tenants.
     */
    private void setNewDatedapter(List<ContractUser> mTenants) {
        if (mTenants != null && mTenants.size() > 0) {
            adapter = new Adapter<ContractUser>(mActivity, mTenants, new int[]{R.layout.tenant_management_item_layout}) {
                @Override
                protected void convert(AdapterHelper helper, ContractUser item) {
                    // Only the first row gets the top spacer.
                    if (helper.getPosition() == 0) {
                        helper.getView(R.id.top_sp_v).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.top_sp_v).setVisibility(View.GONE);
                    }
                    helper.setText(R.id.name_tv, item.getFullname());
                    // The send-card and show-ID controls are hidden on every row.
                    helper.getView(R.id.send_delete_card_tv).setVisibility(View.GONE);
                    helper.getView(R.id.show_id_card_num_iv).setVisibility(View.GONE);
                    //第一项为签约人
                    if (helper.getPosition() == 0) {
                        helper.getView(R.id.delete_ibtn).setVisibility(View.GONE);
                        helper.getView(R.id.lease_text_layout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.person_type_layout).setVisibility(View.GONE);
                        helper.getView(R.id.idcard_layout).setVisibility(View.VISIBLE);
                        //完善身份证
                        UserBean loginUser = CommunityApplication.getInstance().getmUserBean();
                        // Only the signer, viewing their own row, sees the button to complete the
                        // ID number. It is hidden again below once an ID number exists.
                        if (loginUser.getUid() == item.getUid()) {
                            helper.getView(R.id.perfect_btn).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.perfect_btn).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.perfect_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final InputIDCardDialogView inputIDCardDialogView = new InputIDCardDialogView(ResidentActivity.this.getBaseContext());
                                AlertDialogAppShow.showCustomView(mActivity, getString(R.string.hint), "请填写身份证号码", inputIDCardDialogView, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // An empty entry or a failed VerificationUtils.checkIdCard
                                        // shows a toast and returns without sending anything.
                                        String idcardHint = inputIDCardDialogView.getInputIdCardEdit().getText().toString();
                                        if (TextUtils.isEmpty(idcardHint)) {
                                            toastShow(R.string.input_idcard);
                                            return;
                                        }
                                        if (!VerificationUtils.checkIdCard(idcardHint)) {
                                            toastShow(R.string.idcard_error);
                                            return;
                                        }
                                        showProgressDialog("正在提交身份证信息···");
                                        ContractDepositImpl contractDeposit = new ContractDepositImpl();
                                        // The server record is addressed by the row's relateId,
                                        // not its uid.
                                        contractDeposit.updateTenant(item.getRelateId(), idcardHint, new CallBackListener() {
                                            @Override
                                            public void onSuccess(Object json) {
                                                BaseBean baseBean = JSON.parseObject(json.toString(), BaseBean.class);
                                                if (baseBean != null) {
                                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                        toastShow("提交成功");
                                                        // The ID is written into the row object before the
                                                        // refresh, so the redraw shows the masked number and
                                                        // hides the perfect button.
                                                        item.setIdNumber(idcardHint);
                                                        notifyDataSetChanged();
                                                    } else {
                                                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                                            toastShow(baseBean.getMessage());
                                                        }
                                                    }
                                                }
                                                // The progress dialog is dismissed in onSuccess
                                                // and in onFailure.
                                                dismissProgressDialog();
                                            }

                                            @Override
                                            public void onFailure(Throwable t) {
                                                dismissProgressDialog();
                                                toastShow("提交失败");
                                            }

                                        });

                                    }
                                }, null);
                            }
                        });
                        // With no ID number the signer row shows the "nothing" text. Otherwise it
                        // shows the number masked by idmid8Hide.
                        if (TextUtils.isEmpty(item.getIdNumber())) {
                            helper.setText(R.id.idcard_number, R.string.nothing);
                        } else {
                            helper.getView(R.id.perfect_btn).setVisibility(View.GONE);
                            helper.setText(R.id.idcard_number, VerificationUtils.idmid8Hide(item.getIdNumber()));
                        }
                    } else {
                        helper.getView(R.id.perfect_btn).setVisibility(View.GONE);

                        // Co-tenant rows never show the lease text.
                        helper.getView(R.id.lease_text_layout).setVisibility(View.GONE);

                        // The delete button is first hidden, then shown only in state 2, and only
                        // when the logged-in user is the signer. Other users get INVISIBLE, which
                        // keeps the space.
                        if (ResidentActivity.this.mContractBean.getbUser() != null && ResidentActivity.this.mContractBean.getbUser().getUid() == CommunityApplication.getInstance().getmUserBean().getUid()) {
                            helper.getView(R.id.delete_ibtn).setVisibility(View.GONE);
                            if (ResidentActivity.this.mContractBean.getState() == 2) {//已经签约同住人
                                helper.getView(R.id.delete_ibtn).setVisibility(View.VISIBLE);
                                helper.getView(R.id.delete_ibtn).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AlertDialogAppShow.show(ResidentActivity.this.mActivity, "提示", "确定删除此同住人吗？", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The delete request is sent, then the row is
                                                // remembered; setResult removes whatever row
                                                // deletePosition holds when it runs.
                                                presenter.deleteTenant(item.getRelateId());
                                                deletePosition = item;
                                            }
                                        }, null);
                                    }
                                });
                            }
                        } else {
                            helper.getView(R.id.delete_ibtn).setVisibility(View.INVISIBLE);
                        }
                        // Only isChild == 1 marks the row as a child; any other value hides the
                        // label.
                        if (item.getIsChild() == 1) {
                            helper.getView(R.id.person_type_layout).setVisibility(View.VISIBLE);
                            helper.setText(R.id.person_type_tv, R.string.children);
                        } else {
                            helper.getView(R.id.person_type_layout).setVisibility(View.GONE);
                        }
                        // Co-tenants without an ID number lose the whole ID row, unlike the
                        // signer, who shows the "nothing" text.
                        if (!TextUtils.isEmpty(item.getIdNumber())) {
                            helper.getView(R.id.idcard_layout).setVisibility(View.VISIBLE);
                            helper.setText(R.id.idcard_number, VerificationUtils.idmid8Hide(item.getIdNumber()));
                        } else {
                            helper.getView(R.id.idcard_layout).setVisibility(View.GONE);
                        }
                        View viewRelationShop = helper.getView(R.id.relationship_layout);
                        TextView tvRelationship = helper.getView(R.id.relationship_tv);
                        if (!TextUtils.isEmpty(item.getRelationship())) {
                            viewRelationShop.setVisibility(View.VISIBLE);
                            tvRelationship.setText(item.getRelationship());
                        } else {
                            viewRelationShop.setVisibility(View.GONE);
                        }
                    }
                    // Applies to every row, signer included.
                    if (!TextUtils.isEmpty(item.getMobile())) {
                        helper.getView(R.id.phone_layout).setVisibility(View.VISIBLE);
                        helper.setText(R.id.phone_tv, item.getMobile());
                    } else {
                        helper.getView(R.id.phone_layout).setVisibility(View.GONE);
                    }
                    // Door information is drawn last, for every row.
                    setNewDoorLayout(helper, item);

                }
            };
            otherTenantLv.setAdapter(adapter);
            otherTenantLv.setVisibility(View.VISIBLE);
            emptyOrErrorView.setVisibility(View.GONE);
        } else {
            otherTenantLv.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }

    }


    //门牌号和蓝牙门锁的显示
    private void setNewDoorLayout(AdapterHelper helper, ContractUser item) {
        // Any exception while binding the door views is caught and printed. The row keeps whatever
        // was set before the failure.
        try {
            ((AutoRelativeLayout) helper.getView(R.id.door_number_layout)).setVisibility(View.GONE);
            ((AutoRelativeLayout) helper.getView(R.id.door_ble_layout)).setVisibility(View.VISIBLE);
            helper.getView(R.id.door_switch_btn).setVisibility(View.GONE);

            // expireTime is compared with the current time in seconds. Example: expiring one hour
            // ago gives expirdTems = -3600, and days = -3600/86400 + 1 = 0 + 1 = 1, since integer
            // division truncates toward zero. The expirdTems < 0 test is what marks it expired.
            // Two days ago gives -172800/86400 + 1 = -1.
            long expirdTems = item.getExpireTime() - System.currentTimeMillis() / 1000;
            long days = expirdTems / (24 * 60 * 60) + 1;
            SwitchButton mSwitchButton = helper.getView(R.id.door_switch_btn);
            TextView expiredTv = helper.getView(R.id.expired_tv);
            // An expireTime of 0 or less never shows the expired label.
            if (item.getExpireTime() > 0 && (days <= 0 || expirdTems < 0)) {
                expiredTv.setVisibility(View.VISIBLE);
            } else {
                expiredTv.setVisibility(View.GONE);
            }
            // A uid above zero marks the row as matched; otherwise the state text is cleared and
            // hidden but keeps its space.
            if (item.getUid() > 0) {
                helper.setText(R.id.door_ble_state_tv, "已匹配");
                helper.getView(R.id.door_ble_state_tv).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.door_ble_state_tv, "");
                helper.getView(R.id.door_ble_state_tv).setVisibility(View.INVISIBLE);
            }
            // With no contract or no house, none of the door hint texts below are set.
            if (mContractBean != null && mContractBean.getHouse() != null) {
                HouseBean house = mContractBean.getHouse();
                if (house.getUnit() != null) {
                    UnitBean un = house.getUnit();

                    // A lock with a null model is treated like any lock that is not DH02.
                    if (un.getLock() != null && "DH02".equals(un.getLock().getModel())) {//DH02
                        // On DH02 locks an issued card number shows "蓝牙" rather than the number
                        // itself. Without one, the row shows "未开通" and the expiry label and switch
                        // are hidden.
                        if (!TextUtils.isEmpty(item.getCardNumber())) {//已开通
                            helper.setText(R.id.door_ble_hint, R.string.door_number_type);
                            helper.setText(R.id.door_ble_tv, "蓝牙");

                        } else {//未开通
                            helper.setText(R.id.door_ble_hint, R.string.door_number_type);
                            helper.setText(R.id.door_ble_tv, "未开通");
                            expiredTv.setVisibility(View.INVISIBLE);
                            mSwitchButton.setVisibility(View.INVISIBLE);

                        }
                    } else {
                        // Other lock models, and a unit with no lock at all, show the card number
                        // itself as the door number.
                        if (!TextUtils.isEmpty(item.getCardNumber())) {//已经绑定门牌号
                            helper.setText(R.id.door_ble_hint, R.string.door_number);
                            helper.setText(R.id.door_ble_tv, item.getCardNumber());

                        } else {
                            helper.setText(R.id.door_ble_hint, R.string.door_number_type);
                            helper.setText(R.id.door_ble_tv, "未开通");
                            mSwitchButton.setVisibility(View.INVISIBLE);
                            expiredTv.setVisibility(View.INVISIBLE);
                        }


                    }
                } else {
                    // With no unit, the row shows "未开通", and the switch and expiry label are
                    // hidden.
                    helper.setText(R.id.door_ble_hint, R.string.door_number_type);
                    helper.setText(R.id.door_ble_tv, "未开通");
                    mSwitchButton.setVisibility(View.INVISIBLE);
                    expiredTv.setVisibility(View.INVISIBLE);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same door layout rules as setNewDoorLayout, but without the expiry label and without hiding
     * the switch. Here a unit with no lock shows "未开通" even when a card number exists, whereas
     * setNewDoorLayout shows the number.
     */
    private void setDoorLayout(AdapterHelper helper, ContractUser item) {
        ((AutoRelativeLayout) helper.getView(R.id.door_number_layout)).setVisibility(View.GONE);

        AutoRelativeLayout autoRelativeLayout = helper.getView(R.id.door_ble_layout);
        autoRelativeLayout.setVisibility(View.VISIBLE);
        helper.getView(R.id.door_switch_btn).setVisibility(View.GONE);
        if (item.getUid() > 0) {
            helper.setText(R.id.door_ble_state_tv, "已匹配");
            helper.getView(R.id.door_ble_state_tv).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.door_ble_state_tv, "");
            helper.getView(R.id.door_ble_state_tv).setVisibility(View.INVISIBLE);
        }
        if (mContractBean != null && mContractBean.getHouse() != null) {
            HouseBean house = mContractBean.getHouse();
            if (house.getUnit() != null) {
                UnitBean un = house.getUnit();
                if (un.getLock() != null) {

                    if (!TextUtils.isEmpty(un.getLock().getModel()) && un.getLock().getModel().equals("DH02")) {//DH02
                        if (!TextUtils.isEmpty(item.getCardNumber())) {
                            helper.setText(R.id.door_ble_hint, R.string.door_number_type);
                            helper.setText(R.id.door_ble_tv, "蓝牙");

                        } else {//未开通
                            helper.setText(R.id.door_ble_hint, R.string.door_number_type);
                            helper.setText(R.id.door_ble_tv, "未开通");

                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getCardNumber())) {//已经绑定门牌号
                            helper.setText(R.id.door_ble_hint, R.string.door_number);
                            helper.setText(R.id.door_ble_tv, item.getCardNumber());


                        } else {
                            helper.setText(R.id.door_ble_hint, R.string.door_number_type);
                            helper.setText(R.id.door_ble_tv, "未开通");

                        }


                    }
                } else {
                    helper.setText(R.id.door_ble_hint, R.string.door_number_type);
                    helper.setText(R.id.door_ble_tv, "未开通");

                }
            } else {
                helper.setText(R.id.door_ble_hint, R.string.door_number_type);
                helper.setText(R.id.door_ble_tv, "未开通");

            }
        }

    }

    //返回同住人数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code; only 222 with a non-null
        // TenantInfoBean carrying a ContractUser adds a row.
        switch (resultCode) {
            case 222:
                if (data != null) {
                    TenantInfoBean tenantInfoBean = (TenantInfoBean) data.getSerializableExtra("TenantInfoBean_key");
                    if (tenantInfoBean != null && tenantInfoBean.getContractUser() != null) {
                        if (otherTenantLv.getVisibility() != View.VISIBLE) {
                            otherTenantLv.setVisibility(View.VISIBLE);
                            emptyOrErrorView.setVisibility(View.GONE);
                        }
                        // adapter.add appends the new tenant after the existing rows, so the
                        // signer stays at row 0.
                        if (adapter != null) {
                            adapter.add(tenantInfoBean.getContractUser());

                        } else {
                            // With no adapter yet, a new list holds only the new user. It becomes
                            // row 0 and is drawn with the signer layout.
                            list = new ArrayList<>();
                            list.add(tenantInfoBean.getContractUser());
                            setNewDatedapter(list);
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void showDeleteProgress() {
        showProgressDialog("正在删除中···");
    }

    @Override
    public void dimessDeleteProgress() {
        dismissProgressDialog();
    }

    @Override
    public void setResult(int code, String msg) {
        // A successful delete removes the remembered row, and an empty adapter switches to the
        // empty view. The message is toasted whether or not the delete succeeded.
        if (code == AppConfig.RESULT_SUCCESS && adapter != null && deletePosition != null) {
            adapter.remove(deletePosition);
            if (adapter.getAll() != null && adapter.getAll().size() > 0) {
                otherTenantLv.setVisibility(View.VISIBLE);
                emptyOrErrorView.setVisibility(View.GONE);
            } else {
                emptyOrErrorView.setMode(2);
                otherTenantLv.setVisibility(View.GONE);
                emptyOrErrorView.setVisibility(View.VISIBLE);
            }

        }
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }


    @Override
    public void setJoinCode(RedeemCodebean redeemCodebean) {
        // A non-null code hides the apply button and shows the code with its countdown; null shows
        // the apply button instead.
        if (redeemCodebean != null) {
            codeJoinOrDisplayView.getBtnApply().setVisibility(View.GONE);
            codeJoinOrDisplayView.getRedeemCodeTv().setVisibility(View.VISIBLE);
            codeJoinOrDisplayView.getBtnTimeLayout().setVisibility(View.VISIBLE);
            codeJoinOrDisplayView.getEffectiveDescriptionTv().setVisibility(View.VISIBLE);

            codeJoinOrDisplayView.getRedeemCodeTv().setText(redeemCodebean.getRedeemCode() + "");

            // expireTime is multiplied by 1000L, so it is treated as epoch seconds. The
            // millisecond difference is divided by 1000 to get the seconds stored in the static
            // counter.
            time = RentDateUtils.subtractDate(new Date(), new Date(redeemCodebean.getExpireTime() * 1000L));
            time = time / 1000;
            int[] timeStrs = formatLongToTimeStr(time);
            codeJoinOrDisplayView.getBtnHour().setText(timeStrs[0] + "");
            codeJoinOrDisplayView.getBtnMin().setText(timeStrs[1] + "");
            codeJoinOrDisplayView.getBtnSecond().setText(timeStrs[2] + "");


            //开启计时
            handler.postDelayed(new WeakRunnable(codeJoinOrDisplayView), 1000);
        } else {
            codeJoinOrDisplayView.getBtnApply().setVisibility(View.VISIBLE);
            codeJoinOrDisplayView.getEffectiveDescriptionTv().setVisibility(View.GONE);
            codeJoinOrDisplayView.getRedeemCodeTv().setVisibility(View.GONE);
            codeJoinOrDisplayView.getBtnTimeLayout().setVisibility(View.GONE);
        }

    }

    @Override
    public void setJoinCodeResult(int code, String msg) {

        // Only a failure resets the footer to the apply button; on success the footer is left as
        // it is here.
        if (code != AppConfig.RESULT_SUCCESS) {
            codeJoinOrDisplayView.getBtnApply().setVisibility(View.VISIBLE);
            codeJoinOrDisplayView.getRedeemCodeTv().setVisibility(View.GONE);
            codeJoinOrDisplayView.getEffectiveDescriptionTv().setVisibility(View.GONE);
            codeJoinOrDisplayView.getBtnTimeLayout().setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }


    }


    //匹配码剩余有效秒数
    private static long time = 0;

    //每秒刷新一次倒计时，到期后恢复申请按钮
    private final class WeakRunnable implements Runnable {
        /**
         * Holds the footer weakly, so a pending tick does not keep the view itself reachable.
         */
        private WeakReference<CodeJoinOrDisplayView> viewWeakReference;

        public WeakRunnable(CodeJoinOrDisplayView codeJoinOrDisplayView) {
            viewWeakReference = new WeakReference<CodeJoinOrDisplayView>(codeJoinOrDisplayView);
        }

        @Override
        public void run() {
            CodeJoinOrDisplayView mCodeJoinOrDisplayView = viewWeakReference.get();
            // The counter is decremented before drawing, so the first tick shows one second less
            // than setJoinCode drew. Example: time = 2 gives a tick at 1 that reposts, then a tick
            // at 0 that restores the apply button.
            time--;
            int[] timeStrs = formatLongToTimeStr(time);
            for (int i = 0; i < timeStrs.length; i++) {
                if (i == 0) {
                    mCodeJoinOrDisplayView.getBtnHour().setText(timeStrs[i] + "");
                }
                if (i == 1) {
                    mCodeJoinOrDisplayView.getBtnMin().setText(timeStrs[i] + "");
                }
                if (i == 2) {
                    mCodeJoinOrDisplayView.getBtnSecond().setText(timeStrs[i] + "");
                }
            }
            // Reposting stops once time reaches 0 or below, and the code views are swapped back
            // for the apply button.
            if (time > 0) {
                handler.postDelayed(new WeakRunnable(mCodeJoinOrDisplayView), 1000);
            } else {
                mCodeJoinOrDisplayView.getBtnApply().setVisibility(View.VISIBLE);
                mCodeJoinOrDisplayView.getRedeemCodeTv().setVisibility(View.GONE);
                mCodeJoinOrDisplayView.getEffectiveDescriptionTv().setVisibility(View.GONE);
                mCodeJoinOrDisplayView.getBtnTimeLayout().setVisibility(View.GONE);

            }
        }
    }


    /**
     * Splits a count of seconds into {hours, minutes, seconds}. Example: 3725 gives minute 62 and
     * second 5, then hour 1 and minute 2, so {1, 2, 5}. Values below 60, including negatives, come
     * back as {0, 0, value}.
     */
    public int[] formatLongToTimeStr(Long l) {
        int[] ints = new int[3];
        int hour = 0;
        int minute = 0;
        // intValue keeps only the low 32 bits of the long.
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        ints[0] = hour;
        ints[1] = minute;
        ints[2] = second;
        return ints;
    }

    /**
     * Assigned at the end of initView; it only posts countdown runnables and is cleared in
     * onDestroy.
     */
    private HandlerCodeJoinOr handler;


    /**
     * Adds no message handling of its own; it exists to post the countdown runnables and holds the
     * context only weakly.
     */
    private class HandlerCodeJoinOr extends Handler {

        private final WeakReference<Context> activity;

        private HandlerCodeJoinOr(Context activity) {
            this.activity = new WeakReference<Context>(activity);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback and message, so no countdown tick runs
            // against the footer after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if(codeJoinOrDisplayView!=null){
            codeJoinOrDisplayView = null;
        }
    }

    @Override
    public void showJoinCodeProgress() {
        showProgressDialog("正在申请匹配码，请稍等···");
    }

    @Override
    public void dimessJoinCodeProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout after super.onCreate.
        ButterKnife.bind(this);
    }
}
