/*
 * Shows a tenant's move-out form for one lease and sends the move-out request or its withdrawal
 * through ExitRoomPresenter. On each resume, loading() picks the lease and setContractBean either
 * shows a status screen or asks the presenter for the move-out state while setViewValue fills the
 * lease details. The presenter answers through the view callbacks: setRoomState,
 * setRoomStateResult, upload and setReturnCheckoutResult. All of them feed the shared state field
 * and setWaitFor, which switches the right button between applying and withdrawing.
 * showExitRoomEmpty decides whether the form or an empty or error panel is visible.
 */
package com.obdania.community.activity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.pickerview.TimePickerView;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IExitRoomFragmentView;
import com.obdania.community.activity.MyRoomActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.ContractUser;
import com.obdania.community.mode.beans.ExitRoomBean;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.presenter.ExitRoomPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.ThreeGridVerticalView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * The presenter must exist before any click or callback, because every network action goes through
 * presenter.
 */
public class ExitRoomFragment extends BaseFragment<ExitRoomPresenter> implements IExitRoomFragmentView {
    @BindView(R.id.three_grid_view)
    ThreeGridVerticalView threeGridView;
    @BindView(R.id.room_rent_tv)
    TextView roomRentTv;
    @BindView(R.id.room_deposit_form_tv)
    TextView roomDepositFormTv;
    @BindView(R.id.expiration_date_of_contract)
    TextView expirationDateOfContract;
    @BindView(R.id.line_bottom_layout)
    LinearLayout lineBottomLayout;
    @BindView(R.id.rent_layout)
    RelativeLayout rentLayout;
    @BindView(R.id.tenant_phone)
    TextView tenantPhone;
    @BindView(R.id.left_btn_layout)
    LinearLayout leftBtnLayout;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.send_landlord_layout)
    LinearLayout sendLandlordLayout;
    @BindView(R.id.empty_view)
    EmptyOrErrorView emptyView;
    @BindView(R.id.upload_deposit)
    ImageView uploadDeposit;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.away_from_the_date)
    TextView awayFromTheDate;
    @BindView(R.id.renew_apply_bottom_hint_tv)
    TextView renewApplyBottomHintTv;
    @BindView(R.id.content_nsv)
    NestedScrollView contentNsv;
    @BindView(R.id.content_rlayout)
    RelativeLayout contentRlayout;
    @BindView(R.id.check_out_reason)
    TextView checkOutReason;
    @BindView(R.id.check_out_reason_v)
    View checkOutReasonV;
    @BindView(R.id.check_out_reason_layout)
    LinearLayout checkOutReasonLayout;
    /**
     * Landlord-side user of the current lease, set in setViewValue and read only by the call
     * buttons.
     */
    private ContractUser aUser;
    private TimePickerView timePickerView;
    private OptionsPickerView optionsPickerView;
    /**
     * Move-out reasons from R.array.exit_room_cause_array, copied once in initView to back the
     * options picker.
     */
    private List<String> strings = new ArrayList<>();
    private ContractBean contractBean;
    /**
     * Server name of the uploaded deposit photo, sent with the move-out request; it stays null
     * when nothing was uploaded or the last upload returned an empty name.
     */
    private String depositFile;
    /**
     * Move-out state: 0 means no request yet, 1 means a request was sent; -1 until the server
     * replies, and the right button treats -1 like 0.
     */
    private int state = -1;
    /**
     * Copied from the argument bean in loading(); when false, the argument bean is replaced by the
     * application-wide lease.
     */
    private boolean isMessge = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.exit_room_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new ExitRoomPresenter(getContext(),this);
        presenter.init();
    }

    @Override
    public void initView() {
        emptyView.setMode(1);
        emptyView.setButtonVisibility(View.VISIBLE);
        // The form stays hidden until a result code in showExitRoomEmpty reveals it, so
        // half-filled fields are never shown.
        setCheckContentNsvOrEmptyView(false);
        threeGridView.getLinetop().setVisibility(View.GONE);
        timePickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setTitle("");
        timePickerView.setCancelable(true);
        // The picker writes the chosen reason straight into checkOutReason, and that text is later
        // sent with the request.
        strings.addAll(Arrays.asList(getResources().getStringArray(R.array.exit_room_cause_array)));
        optionsPickerView  = new OptionsPickerView<String>(getContext());
        AppRentUtils.initOptionsPickerView(optionsPickerView, strings, checkOutReason,"","");
        renewApplyBottomHintTv.setText("搬离日当天与管理员交接，为保证交接顺利，请提前准备相关资料，如纸质合同、押金条等。");
        // Other screens can push a new lease through a broadcast keyed by this class name; the
        // bundle carries the bean under that same key.
        initRefreshBroadcastReceiver(ExitRoomFragment.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                ContractBean bean = (ContractBean) bundle.getSerializable(ExitRoomFragment.class.getName());
                setContractBean(bean);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loading();
    }

    /**
     * An argument bean is used only when it is flagged isMessge; otherwise, and when there are no
     * arguments, the lease comes from CommunityApplication. Because onResume calls this, returning
     * to the fragment always reloads the lease and queries the server again.
     */
    public void loading(){
        Bundle cartoon = getArguments();
        if (cartoon != null && cartoon.getSerializable("ContractBean_key") != null){
            contractBean = (ContractBean) cartoon.getSerializable("ContractBean_key");
            isMessge = contractBean.isMessge();
            if (!isMessge){
                contractBean = CommunityApplication.getInstance().getContractBean();
                setContractBean(contractBean);
            }else {
                setContractBean(contractBean);
            }
        }else {
            contractBean = CommunityApplication.getInstance().getContractBean();
            setContractBean(contractBean);
        }
    }


    /**
     * Assigns the field before setContractBean so that setViewValue shows this bean.
     */
    public void loadingRefresh(ContractBean bean) {
        contractBean = bean;
        setContractBean(bean);
    }

    /**
     * A contract in state 4 goes straight to the 113 empty-state branch without querying exit
     * state. Any other state queries the server and fills the form. setViewValue reads the
     * contractBean field, not this parameter, so callers assign the field first.
     */
    private void setContractBean(ContractBean mContractBean){
        if (mContractBean != null){
            if (mContractBean.getState() == 4){
                showListViewProgress(113, "");
            }else {
                presenter.getExitRoomState(mContractBean.getContractId());
                setViewValue();
            }
        }else {
            showListViewProgress(113, "您还没有租约哦");
        }
    }

    private void setCheckOutReasonView(int visibility){
        checkOutReasonV.setVisibility(visibility);
    }

    /**
     * true shows the form and the reason divider; false shows only the empty or error panel.
     */
    protected void setCheckContentNsvOrEmptyView(boolean show){
        if (show){
            contentRlayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            setCheckOutReasonView(View.VISIBLE);
        }else {
            contentRlayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showListViewProgress(int resultCode, String msg) {
        showExitRoomEmpty(emptyView, resultCode, "", "", new EmptyOrErrorViewListener() {
            @Override
            public void result() {

            }

            // Retry callback fired from the error panel; it asks the server again only when a
            // lease is loaded.
            @Override
            public void getDate() {
                if (contractBean != null){
                    presenter.getExitRoomState(contractBean.getContractId());
                }
            }
        });
    }

    @Override
    public void setRoomState(ExitRoomBean roomBean) {
        awayFromTheDate.setText(roomBean.getVacateDate());
        Glide.with(getActivity())
                .load(ApiConfig.getFile(roomBean.getDepositFile(),true))
                .placeholder(R.drawable.upload_add)
                .error(R.drawable.upload_add)
                .into(uploadDeposit);
        // Only states 0 and 1 change the controls; any other value is stored but leaves the
        // current enablement as it was.
        state = roomBean.getState();
        setWaitFor(state);
    }

    @Override
    public void setRoomStateResult(int code, String msg) {
        if (code == AppConfig.RESULT_SUCCESS){
            toastShow("成功发送给房东");
            setWaitFor(1);
        }else {
            toastShow(msg);
        }
        // MyRoomActivity is told to refresh with the current lease on success and on failure
        // alike.
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyRoomActivity.class.getName(), contractBean);
        MyRoomActivity.setRefresh(getContext(), MyRoomActivity.class.getName(), bundle);
    }

    @Override
    public void upload(String msg, String name) {
        toastShow(msg);
        if (!TextUtils.isEmpty(name)){
            depositFile = name;
        }else {
            depositFile = null;
            Glide.with(getActivity())
                    .load(R.drawable.upload_add)
                    .placeholder(R.drawable.upload_add)
                    .error(R.drawable.upload_add)
                    .into(uploadDeposit);
        }
    }

    @Override
    public void showP() {
        showProgressDialog("上传文件中，请稍等···");
    }

    @Override
    public void dismissP() {
        dismissProgressDialog();
    }

    @Override
    public void showReturnCheckoutProgressDialog() {
        showProgressDialog("正在撤销退租中，请稍等···");
    }

    @Override
    public void dismissCheckoutProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void setReturnCheckoutResult(int code, String msg) {
        if (code == AppConfig.RESULT_SUCCESS){
            // The state is re-queried, but the form is reset locally at once, so the user sees the
            // apply state before the reply arrives.
            if (contractBean != null && contractBean.getContractId() > 0){
                presenter.getExitRoomState(contractBean.getContractId());
            }
            // Clearing the date and reason means a new request needs a fresh date, because the
            // right button rejects an empty date.
            state = 0;
            awayFromTheDate.setText("");
            checkOutReason.setText("");
            setWaitFor(state);
            toastShow("撤销成功");

            // The "ReturnCheckout" broadcast lets other screens react to the withdrawal, and
            // MyRoomActivity is refreshed with the same lease.
            Intent intent = new Intent();
            intent.setAction("ReturnCheckout");
            getActivity().sendBroadcast(intent);

            Bundle bundle = new Bundle();
            bundle.putSerializable(MyRoomActivity.class.getName(), contractBean);
            MyRoomActivity.setRefresh(getActivity(), MyRoomActivity.class.getName(), bundle);
        }else if (code == AppConfig.RESULT_CODE_102){
            AppRentUtils.restartLogin(getActivity());
        }else {
            toastShow(msg);
        }

    }

    /**
     * Reads the contractBean field, so callers must set it first. The listener is re-created on
     * every call so that it always closes over the current field.
     */
    private void setViewValue(){
        if (contractBean != null){
            timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    Date startDate = RentDateUtils.getStringToDate(contractBean.getStartDate());
                    Date endDate = RentDateUtils.getStringToDate(contractBean.getEndDate());
                    Date nowDate = RentDateUtils.getStringToDate(RentDateUtils.getCurrentTime("yyyy-MM-dd"));
                    // nowDate is today's yyyy-MM-dd string parsed back into a Date, so today or
                    // any later day is accepted; an earlier day shows a toast and leaves the field
                    // as it was.
                    if (date.getTime() >= nowDate.getTime()){
                        awayFromTheDate.setText(RentDateUtils.getTime(date));
                    }else {
                        toastShow("搬离日期无效");
                    }

                }
            });

            // bUser supplies the tenant name and phone shown here, while aUser is kept for the
            // call button.
            ContractUser contractUser =  contractBean.getbUser();
            aUser =  contractBean.getaUser();
            if (contractUser != null && !TextUtils.isEmpty(contractUser.getFullname())){
                threeGridView.getRoomtenantnametv().setText(contractUser.getFullname());
            }
            if (contractUser != null && !TextUtils.isEmpty(contractUser.getMobile())){
                tenantPhone.setText(contractUser.getMobile());
            }

            // decimalFormat is inherited from BaseFragment; a missing rent shows
            // R.string.no_input, while a missing deposit shows "0.00".
            if (contractBean.getRent() != null){
                roomRentTv.setText(""+decimalFormat.format(contractBean.getRent()));
            }else {
                roomRentTv.setText(R.string.no_input);
            }

            if (contractBean.getDeposit() != null){
                roomDepositFormTv.setText(decimalFormat.format(contractBean.getDeposit()));
            }else {
                roomDepositFormTv.setText("0.00");
            }
            expirationDateOfContract.setText(contractBean.getEndDate());
            HouseBean houseBean =  contractBean.getHouse();
            // The community name is written into the roomyajinjine cell of the three-grid header.
            if (houseBean.getUnit() != null && houseBean.getUnit().getCommunity () != null && !TextUtils.isEmpty(houseBean.getUnit().getCommunity().getName())){
                //小区名字
                threeGridView.getRoomyajinjinetv().setText(houseBean.getUnit().getCommunity().getName());
            }
            UnitBean unitBean = houseBean.getUnit();
            //楼座号 + 栋号
            if (unitBean != null){
                // Unit name and house name are joined with no separator, so unit "3" and house
                // "201" display as "3201".
                threeGridView.getRoominfonumbertv().setText(unitBean.getName()+houseBean.getName());
            }
        }
    }

    @OnClick({R.id.left_btn_layout, R.id.right_btn, R.id.away_from_the_date, R.id.check_out_reason, R.id.left_btn,R.id.upload_deposit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn_layout:
            case R.id.left_btn:
                if (aUser != null && !TextUtils.isEmpty(aUser.getMobile())){
                    AppRentUtils.callPhone(getActivity(), aUser.getMobile());
                }
                break;
            case R.id.right_btn:
                // State 1 turns the right button into a withdraw action behind a confirmation
                // dialog; state 0 or -1 sends a new request.
                if (state == 1){
                    AlertDialogAppShow.show(getActivity(), "提示", "确定要撤销退租吗?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Withdrawal needs a positive contract id; otherwise the dialog closes
                            // and nothing is sent.
                            if (contractBean != null && contractBean.getContractId() > 0){
                                presenter.returnCheckout(contractBean.getContractId());
                                dialog.dismiss();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }else {
                    // A move-out date is required before the confirmation dialog opens; the reason
                    // and the deposit photo may be empty or null.
                    if (TextUtils.isEmpty(awayFromTheDate.getText().toString())){
                        toastShow("请选择搬离时间");
                    }else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setTitle("提示");
                        alertDialog.setMessage("确定发送退租申请吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The lease and the date are checked again when the user
                                        // confirms, because the dialog is shown asynchronously.
                                        if (contractBean != null && !TextUtils.isEmpty(awayFromTheDate.getText().toString())){
                                            presenter.submitRoomState(contractBean.getContractId(),awayFromTheDate.getText().toString(),checkOutReason.getText().toString(),depositFile);
                                        }
                                    }
                                })
                                .setNegativeButton("取消", null).show();
                    }
                }
                break;
            case R.id.away_from_the_date:
                AppRentUtils.showTimePickerView(timePickerView);
                break;
            case R.id.check_out_reason:
                AppRentUtils.showOptionsPickerView(optionsPickerView);
                break;
            case R.id.upload_deposit:
                // The action sheet options map by index: 0 takes a photo into
                // AppRentUtils.getImageUri(), 1 picks from the gallery; any other index does
                // nothing.
                showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.photos_array), new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                // Compression and pick options are applied to the TakePhoto
                                // instance before every pick, because takeSuccess reads the
                                // compressed path.
                                AppRentUtils.configCompress(getTakePhoto());
                                AppRentUtils.configTakePhotoOption(getTakePhoto());
                                getTakePhoto().onPickFromCapture(AppRentUtils.getImageUri());
                                break;
                            case 1:
                                AppRentUtils.configCompress(getTakePhoto());
                                AppRentUtils.configTakePhotoOption(getTakePhoto());
                                getTakePhoto().onPickFromGallery();
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Stores the state and applies its UI. 0 unlocks the date, reason and photo and labels the
     * button for applying; 1 locks them and labels it for withdrawing. Both cases keep the send
     * layout visible.
     */
    private void setWaitFor(int state) {
        this.state = state;
        switch (state) {
            case 0:
                awayFromTheDate.setEnabled(true);
                sendLandlordLayout.setEnabled(true);
                checkOutReason.setEnabled(true);
                uploadDeposit.setEnabled(true);
                rightBtn.setText("申请退租");
                sendLandlordLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                awayFromTheDate.setEnabled(false);
                sendLandlordLayout.setEnabled(false);
                checkOutReason.setEnabled(false);
                uploadDeposit.setEnabled(false);
                rightBtn.setText("撤销退租");
                sendLandlordLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        TImage tImage = result.getImage();
        Glide.with(getActivity())
                .load(tImage.getCompressPath())
                .placeholder(R.drawable.upload_add)
                .error(R.drawable.upload_add)
                .into(uploadDeposit);
        presenter.upload(tImage.getCompressPath());

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    /**
     * Switches on resultCode: 0 is a network error, 3 is loading, RESULT_SUCCESS shows the form,
     * and RESULT_SUCCESS_NOT_DATA checks the lease rules. Any other code changes nothing.
     */
    public void showExitRoomEmpty(final EmptyOrErrorView lvEmpty, int resultCode, String errorText, String noDateText, final EmptyOrErrorViewListener orErrorViewListener) {
        switch (resultCode) {
            // Tapping the error text retries through the listener and shows the spinner in mode 1;
            // the panel button reveals the form without retrying.
            case 0:
                setCheckContentNsvOrEmptyView(false);
                lvEmpty.setVisibility(View.VISIBLE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                if (!TextUtils.isEmpty(errorText)) lvEmpty.getEmptyorerrordes().setText(errorText);
                else
                    lvEmpty.getEmptyorerrordes().setText("网络连接失败,点击重新获取");
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                lvEmpty.getEmptyorerrordes().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orErrorViewListener.getDate();//重新请求数据方法
                        if (lvEmpty.getMode() == 1) {
                            lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });
                lvEmpty.getButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCheckContentNsvOrEmptyView(true);
                    }
                });
                break;
            // Mode 1, set in initView, shows the spinner in place of the error layout; other modes
            // only hide it.
            case 3://请求数据开始
                if (lvEmpty.getMode() == 1) {
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().show();
                    lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                } else {
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().hide();
                }
                break;
            case AppConfig.RESULT_SUCCESS://请求完成
                setCheckContentNsvOrEmptyView(true);
                lvEmpty.setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                break;
            // The form opens only when the signed-in user is the lease's tenant, the lease state
            // is 2 and checkEndDate passes. Any other case shows a message with the button hidden,
            // except the not-yet-expired case.
            case AppConfig.RESULT_SUCCESS_NOT_DATA:
                if (contractBean != null){
                    // When bUser is null this check is skipped and the state rules below decide.
                    if (contractBean.getbUser() != null && contractBean.getbUser().getUid() != CommunityApplication.getInstance().getmUserBean().getUid()){
                        setCheckContentNsvOrEmptyView(false);
                        lvEmpty.setVisibility(View.VISIBLE);
                        lvEmpty.getIndicatorView().setVisibility(View.GONE);
                        lvEmpty.getIndicatorView().hide();
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                        lvEmpty.getButton().setVisibility(View.GONE);
                        lvEmpty.getEmptyorerrordes().setText(R.string.esident_lranding_hint);
                    }else {
                        // State 4 shows the checked-out text; every state other than 2 shows that
                        // moving out is not allowed.
                        if (contractBean.getState() == 4){
                            setCheckContentNsvOrEmptyView(false);
                            lvEmpty.setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().setVisibility(View.GONE);
                            lvEmpty.getIndicatorView().hide();
                            lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                            lvEmpty.getButton().setVisibility(View.GONE);
                            lvEmpty.getEmptyorerrordes().setText(R.string.hasCheckedut);
                        }else if (contractBean.getState() != 2) {
                            setCheckContentNsvOrEmptyView(false);
                            lvEmpty.setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().setVisibility(View.GONE);
                            lvEmpty.getIndicatorView().hide();
                            lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                            lvEmpty.getButton().setVisibility(View.GONE);
                            lvEmpty.getEmptyorerrordes().setText("该房间不可退租");
                        }else {
                            // When checkEndDate fails, the not-expired message is shown, but the
                            // button still opens the form manually.
                            if (CommunityApplication.getInstance().checkEndDate(contractBean)){
                                KLog.d("dev", "---checkEndDate()-----");
                                setCheckContentNsvOrEmptyView(true);
                                lvEmpty.setVisibility(View.GONE);
                            }else {
                                setCheckContentNsvOrEmptyView(false);
                                lvEmpty.setVisibility(View.VISIBLE);
                                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                                lvEmpty.getIndicatorView().hide();
                                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(noDateText)) lvEmpty.getEmptyorerrordes().setText(noDateText);
                                else
                                    lvEmpty.getEmptyorerrordes().setText("您的租约还未到期");
                                
                                lvEmpty.getButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setCheckContentNsvOrEmptyView(true);
                                    }
                                });
                            }
                        }
                    }
                }else {
                    // With no lease, only the text and button change; panel visibility stays as it
                    // was, and initView left it visible.
                    lvEmpty.getEmptyorerrordes().setText("您还没有租约哦");
                    lvEmpty.getButton().setVisibility(View.GONE);
                }
                break;
        }

    }
}
