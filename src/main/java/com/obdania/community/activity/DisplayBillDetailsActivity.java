/*
 * Shows one rent bill: its charges, meter readings, dates, payment and settlement details and
 * attachments, and lets the viewer choose a pay mode, pay, call the contract's aUser, open
 * attachments or share an image of the bill. The bill arrives as a serialized BillManageBean in
 * the launching intent; initPresenter reads it and its id, initView renders it through
 * setDisplayByMode, and each onResume asks the presenter for a fresh copy, which setBillInfo
 * stores and renders again. setDisplayByMode dereferences billManageBean, so the bean must be set
 * before initView runs. Every pay-mode path (picker, radio group, confirmation dialogs) goes
 * through presenter.changeStateTo2 and updates views in its callback. Sharing runs from the share
 * label through setResulstBaseFileBean, which sets ShareURL, to down(), which downloads the image
 * into the bitmap field and opens the share board built by initShare.
 */
package com.obdania.community.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseFileBean;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.widget.DeliveryModeViewWidget;
import com.obdania.baselibrary.widget.LabeText;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IDisplayBillDetailsView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.beans.BillManageBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.presenter.DisplayBillDetailsPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.BaseUtils;
import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.obdania.community.config.AppConfig;

/**
 * The presenter type parameter ties this screen to DisplayBillDetailsPresenter; the
 * IDisplayBillDetailsView methods below are how that presenter hands results back to the screen.
 */
public class DisplayBillDetailsActivity extends ToolbarBaseActivity<DisplayBillDetailsPresenter> implements IDisplayBillDetailsView {
    /**
     * Share board with the platform list; it is built in initShare only after the permission
     * request is granted, so it stays null otherwise and down() checks for null before opening it.
     */
    private ShareAction mShareAction;
    /**
     * Listener handed to every per-platform ShareAction; it holds the activity only through a
     * WeakReference.
     */
    private UMShareListener mShareListener;

    /**
     * Starts this screen from any context, passing a bill type and a bill id as intent extras
     * under their own keys.
     */
    public static void toDisplayBillDetailsActivity(Context context, int type, String billID) {
        Intent intent = new Intent(context, DisplayBillDetailsActivity.class);
        intent.putExtra("BillDetailsType_key", type);
        intent.putExtra("Bill_ID_Key", billID);
        context.startActivity(intent);
    }

    /**
     * Passes the whole bill under the key that initPresenter reads back with getSerializableExtra,
     * so the bean must survive serialization into the intent.
     */
    public static void toDisplayBillDetailsActivity(Context context, BillManageBean billInfo) {
        Intent intent = new Intent(context, DisplayBillDetailsActivity.class);
        intent.putExtra("BILL_BERN_KEY", billInfo);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen, and
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance; onCreate resets the
     * intent's flags to 0 before the base setup runs.
     */
    public static void toDisplayBillDetailsActivityByNotifi(Context context, BillManageBean billInfo) {
        Intent intent = new Intent(context, DisplayBillDetailsActivity.class);
        intent.putExtra("BILL_BERN_KEY", billInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.display_bill_toolbar)
    Toolbar toolbar;
    /**
     * Each charge row is a layout plus its own divider line; setDisplayByMode shows or hides the
     * pair together depending on whether that charge is present and non-zero.
     */
    @BindView(R.id.rent_line_layout_bottom_line)
    View rentLineLayoutBottomLine;
    @BindView(R.id.rent_line_layout)
    AutoRelativeLayout rentLineLayout;
    @BindView(R.id.water_icon_tv_layout_bottom_line)
    View waterIconTvLayoutBottomLine;
    @BindView(R.id.water_icon_tv_layout)
    AutoRelativeLayout waterIconTvLayout;
    @BindView(R.id.tv_tv_layout_botoom_line)
    View tvTvLayoutBotoomLine;
    @BindView(R.id.tv_tv_layout)
    AutoRelativeLayout tvTvLayout;
    @BindView(R.id.electric_icon_tv_layout_bottom_line)
    View electricIconTvLayoutBottomLine;
    @BindView(R.id.electric_icon_tv_layout)
    AutoRelativeLayout electricIconTvLayout;
    @BindView(R.id.parking_icon_tv_layout_bottom_line)
    View parkingIconTvLayoutBottomLine;
    @BindView(R.id.parking_icon_tv_layout)
    AutoRelativeLayout parkingIconTvLayout;
    @BindView(R.id.hotwater_icon_tv_layout_bottom_line)
    View hotwaterIconEditLayoutBottomLine;
    @BindView(R.id.hotwater_icon_edit_layout)
    AutoRelativeLayout hotwaterIconEditLayout;
    @BindView(R.id.gas_icon_edit_layout_bottom_line)
    View gasIconEditLayoutBottomLine;
    @BindView(R.id.gas_icon_edit_layout)
    AutoRelativeLayout gasIconEditLayout;
    @BindView(R.id.property_icon_tv_layout_bottom_line)
    View propertyIconTvLayoutBottomLine;
    @BindView(R.id.property_icon_tv_layout)
    AutoRelativeLayout propertyIconTvLayout;
    @BindView(R.id.wifi_icon_tv_layout_bottom_line)
    View wifiIconTvLayoutBottomLine;
    @BindView(R.id.wifi_icon_tv_layout)
    AutoRelativeLayout wifiIconTvLayout;

    /**
     * Title text inside the toolbar; initToolBarAsHome fills it only when a bill bean came with
     * the intent.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Toolbar label used as the share button: initPresenter clears its text and gives it a share
     * drawable, and setDisplayByMode shows it only for paid bills (state 4).
     */
    @BindView(R.id.right_lable)
    TextView rightLable;

    @BindView(R.id.rent_icon_tv)
    TextView rentIconTv;
    @BindView(R.id.water_icon_tv)
    TextView waterIconTv;
    @BindView(R.id.electric_icon_tv)
    TextView electricIconTv;
    @BindView(R.id.parking_icon_tv)
    TextView parkingIconTv;
    @BindView(R.id.gas_icon_edit)
    TextView gasIconEdit;
    @BindView(R.id.wifi_icon_tv_edit)
    TextView wifiIconTvEdit;
    @BindView(R.id.hotwater_icon_edit)
    TextView hotwaterIconEdit;
    @BindView(R.id.wifi_icon_tv)
    TextView wifiIconTv;
    @BindView(R.id.property_icon_tv)
    TextView propertyIconTv;
    @BindView(R.id.property_icon_edit)
    TextView propertyIconEdit;
    @BindView(R.id.tv_tv)
    TextView tvTv;
    @BindView(R.id.water_icon_edit)
    TextView waterIconEdit;
    @BindView(R.id.parking_icon_edit)
    TextView parkingIconEdit;
    @BindView(R.id.rent_edit)
    TextView rentEdit;
    @BindView(R.id.electric_icon_edit)
    TextView electricIconEdit;
    /**
     * Tapping attachmentsLayout opens the photos parsed into mAttachments; the layout is hidden
     * when the bill has no attachments.
     */
    @BindView(R.id.attachments_tv)
    TextView attachmentsTv;
    @BindView(R.id.attachments_layout)
    AutoRelativeLayout attachmentsLayout;

    @BindView(R.id.cost_other_edit)
    TextView costOtherEdit;
    @BindView(R.id.cost_other_edit_layout)
    AutoRelativeLayout costOtherEditLayout;
    @BindView(R.id.zhi)
    TextView zhi;
    /**
     * The "...ThisReadings" views show the current and previous meter reading as one string, and
     * the matching "...ReadingsTv" views show the usage, the difference between the two readings.
     */
    @BindView(R.id.electric_readings)
    TextView electricThisReadings;
    @BindView(R.id.electric_readings_tv)
    TextView electricReadingsTv;
    @BindView(R.id.water_readings)
    TextView waterThisReadings;
    @BindView(R.id.water_readings_tv)
    TextView waterReadingsTv;
    @BindView(R.id.gas_readings)
    TextView gasThisReadings;
    @BindView(R.id.gas_readings_tv)
    TextView gasReadingsTv;
    @BindView(R.id.hotwater_readings)
    TextView hotwaterThisReadings;
    @BindView(R.id.hotwater_readings_tv)
    TextView hotwaterReadingsTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    /**
     * LabeText rows pair a label view with a content view; initView sets the label text and a 12
     * text size on both for each of the four rows.
     */
    @BindView(R.id.operator_lable_text)
    LabeText operatorLableText;

    /**
     * The phone icons, the cancel button and its layout all route to the same dialing case in
     * onClick.
     */
    @BindView(R.id.call_phone_iv)
    ImageView callPhoneIv;
    @BindView(R.id.cash_tv)
    TextView cashTv;
    @BindView(R.id.transfer_tv)
    TextView transferTv;

    /**
     * Settlement time row, shown only when the bill's settle time is positive.
     */
    @BindView(R.id.accounting_time)
    LabeText accountingTime;
    @BindView(R.id.stream_account)
    LabeText streamAccount;
    /**
     * Payment time row, shown only when the bill's transfer time is positive.
     */
    @BindView(R.id.transfertime)
    LabeText transfertime;

    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.name_room)
    TextView nameRoom;
    @BindView(R.id.building_room_num)
    TextView buildingRoomNum;
    @BindView(R.id.begin_date)
    TextView beginDate;
    @BindView(R.id.end_date)
    TextView endDate;
    /**
     * Radio-group widget for cash or transfer; any change immediately posts the chosen mode
     * through the presenter.
     */
    @BindView(R.id.delivery_mode)
    DeliveryModeViewWidget deliveryMode;

    @BindView(R.id.costDescription)
    TextView costDescription;
    @BindView(R.id.order_number_create_time)
    TextView orderNumberCreateTime;
    //选择支付方式
    @BindView(R.id.select_pay_mode_layout)
    LinearLayout selectPayModeLayout;
    //支付方式
    @BindView(R.id.pay_mode_layout)
    LinearLayout payModeLayout;
    @BindView(R.id.pay_mode_iv)
    ImageView payModeIv;
    @BindView(R.id.pay_mode_tv)
    TextView payModeTv;
    /**
     * Opens the pay-mode picker when tapped; setDisplayByMode hides it in each of the four handled
     * states.
     */
    @BindView(R.id.send_been_update_tv)
    TextView sendBeenUpdateTv;
    //支付状态
    @BindView(R.id.pay_whether_tv)
    TextView payWhetherTv;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    //已交租标识
    @BindView(R.id.already_pay_rent)
    ImageView alreadyPayRent;
    @BindView(R.id.pay_money_whether_layout)
    LinearLayout payMoneyWhetherLayout;
    @BindView(R.id.tvhint)
    TextView tvhint;
    @BindView(R.id.call_phone_iv_icon)
    ImageView callPhoneIvIcon;
    @BindView(R.id.cance_room_btn)
    Button canceRoomBtn;
    @BindView(R.id.cance_room_btn_layout)
    LinearLayout canceRoomBtnLayout;
    /**
     * Main bottom button; it always opens PayActivity, while its caption depends on the bill
     * state.
     */
    @BindView(R.id.ok_room_btn)
    Button okRoomBtn;
    /**
     * Bottom button bar, visible for states 1 to 3 and hidden for state 4.
     */
    @BindView(R.id.line_bottom_layout)
    LinearLayout lineBottomLayout;
    /**
     * Attachment paths parsed from the comma-separated attachments string; setDisplayByMode always
     * leaves it non-null, possibly empty or fixed-size.
     */
    List<String> mAttachments;
    /**
     * Stays 0 until a bill bean is read; onResume refresh and thumbnail requests only run when it
     * is positive.
     */
    private int billID;
    private OptionsPickerView optionsPickerView;
    /**
     * Current bill shown on screen; setBillInfo replaces it and the pay-mode callbacks set its
     * state to 2 locally.
     */
    private BillManageBean billManageBean;

    @Override
    protected int getLayoutResId() {
        // Layout the base activity inflates for this screen.
        return R.layout.display_bill_details_activity_layout;
    }

    /**
     * Reads the bill from the intent, creates the presenter and wires the two pay-mode inputs
     * (picker and radio group) to changeStateTo2.
     */
    @Override
    protected void initPresenter() {
        // When the intent carries no bean, billID stays 0 and the toolbar title is not set, so
        // onResume never requests a refresh.
        if (getIntent() != null) {
            billManageBean = (BillManageBean) getIntent().getSerializableExtra("BILL_BERN_KEY");
            if (billManageBean != null) {
                billID = billManageBean.getBillId();
                initToolBarAsHome("账单详情", toolbar, toolbarTitle);
            }
        } else {
            toastShow("程序异常，请重启应用后重试");
            finish();
        }
        // The presenter is created after the bean is read, so the listeners below can capture
        // billID and the current bean.
        presenter = new DisplayBillDetailsPresenter(mActivity, this);
        presenter.init();
        //右侧分享按钮
        rightLable.setText("");
        rightLable.setCompoundDrawables(getBaseDrawable(R.drawable.share_icon), null, null, null);
        //初始化支付方式选择器
        optionsPickerView = new OptionsPickerView(mActivity);
        // Position in this array is the pay-mode code sent to the server: index 0 pairs with the
        // cash icon and any other index with the transfer icon, so the array needs at least two
        // entries for the radio-group path.
        final List<String> paymodearrays = Arrays.asList(getResources().getStringArray(R.array.pay_mode_arrays));
        // The picker reports the chosen row as options1, which is sent unchanged as the pay mode.
        AppRentUtils.initOptionsPickerViewNotListener(optionsPickerView, paymodearrays, "", "", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, int option2, int options3) {
                presenter.changeStateTo2(billID, options1, new CallBackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        // Success means the response text parses into a BaseBean whose status
                        // equals AppConfig.RESULT_SUCCESS; anything else, including a null parse,
                        // shows the failure toast.
                        BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                        if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // On success the chooser views are hidden and the chosen mode is shown
                            // with its icon, for example options1 = 1 shows the second array entry
                            // with the transfer icon.
                            selectPayModeLayout.setVisibility(View.GONE);
                            deliveryMode.setVisibility(View.GONE);
                            payModeLayout.setVisibility(View.VISIBLE);
                            payModeTv.setText(paymodearrays.get(options1));
                            payModeIv.setImageResource(options1 == 0 ? R.drawable.ready_money_icon_normal : R.drawable.transfer_icon_normal);
                            // Only the local bean's state changes here; the views are not
                            // re-rendered until the next setBillInfo.
                            billManageBean.setState(2);
                            toastShow("设置交租方式成功");
                        } else {
                            toastShow("设置交租方式失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        toastShow("设置交租方式失败");
                    }
                });
            }
        });
        // Maps the checked radio id to a mode code: cash_radio gives 0 and any other id gives 1.
        deliveryMode.getRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.cash_radio) {
                    // Kept in a field rather than a local, so the success callback reads whatever
                    // deliveryModeKey holds when the response arrives.
                    deliveryModeKey = 0;
                } else {
                    deliveryModeKey = 1;
                }
                presenter.changeStateTo2(billID, deliveryModeKey, new CallBackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                        if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            deliveryMode.setVisibility(View.GONE);
                            payModeLayout.setVisibility(View.VISIBLE);
                            // The mode code doubles as the array index, so code 1 shows the second
                            // pay-mode entry.
                            payModeTv.setText(paymodearrays.get(deliveryModeKey));
                            payModeIv.setImageResource(deliveryModeKey == 0 ? R.drawable.ready_money_icon_normal : R.drawable.transfer_icon_normal);
                            billManageBean.setState(2);
                            toastShow("设置交租方式成功");
                        } else {
                            toastShow("设置交租方式失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        toastShow("设置交租方式失败");
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        setDisplayByMode();
        transfertime.getTvLable().setTextSize(12);
        transfertime.getTvLable().setText("支付时间：");
        transfertime.getTvContext().setTextSize(12);

        accountingTime.getTvLable().setTextSize(12);
        accountingTime.getTvLable().setText("入账时间：");
        accountingTime.getTvContext().setTextSize(12);

        streamAccount.getTvLable().setTextSize(12);
        streamAccount.getTvLable().setText("流水帐号：");
        streamAccount.getTvContext().setTextSize(12);

        operatorLableText.getTvLable().setTextSize(12);
        operatorLableText.getTvLable().setText("查收人：");
        operatorLableText.getTvContext().setTextSize(12);
        // initShare runs only from onGrant; on denial nothing is built, so the share label later
        // downloads an image but no board opens.
        PermissionCompat.Builder builder = new PermissionCompat.Builder(this);
        builder.addPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE
        });
        builder.addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {
                initShare();
            }

            @Override
            public void onDenied(String permission) {

            }
        });
        builder.build().request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (billID > 0) {
            presenter.getBillDetail(billID);
        }
    }

    /**
     * Sets visibility by bill state, then fills every field from billManageBean; it runs for the
     * intent's bean and again for each refreshed bean.
     */
    private void setDisplayByMode() {
        // States 1 and 2 render identically as unpaid with a pay button, 3 as awaiting the
        // landlord's confirmation, 4 as paid with the stamp and share label; any other value, such
        // as 0, leaves visibility as it was.
        switch (billManageBean.getState()) {
            case 1:
                selectPayModeLayout.setVisibility(View.GONE);
                deliveryMode.setVisibility(View.GONE);
                alreadyPayRent.setVisibility(View.INVISIBLE);
                payModeLayout.setVisibility(View.INVISIBLE);
                sendBeenUpdateTv.setVisibility(View.GONE);
                payWhetherTv.setVisibility(View.VISIBLE);
                payWhetherTv.setText("未支付");
                lineBottomLayout.setVisibility(View.VISIBLE);
                okRoomBtn.setText("去付款");
                rightLable.setVisibility(View.GONE);
                break;
            case 2:
                selectPayModeLayout.setVisibility(View.GONE);
                deliveryMode.setVisibility(View.GONE);
                alreadyPayRent.setVisibility(View.INVISIBLE);
                payModeLayout.setVisibility(View.INVISIBLE);
                sendBeenUpdateTv.setVisibility(View.GONE);
                payWhetherTv.setVisibility(View.VISIBLE);
                payWhetherTv.setText("未支付");
                lineBottomLayout.setVisibility(View.VISIBLE);
                okRoomBtn.setText("去付款");
                rightLable.setVisibility(View.GONE);
                break;
            case 3:
                selectPayModeLayout.setVisibility(View.GONE);
                deliveryMode.setVisibility(View.GONE);
                alreadyPayRent.setVisibility(View.INVISIBLE);
                payModeLayout.setVisibility(View.INVISIBLE);
                sendBeenUpdateTv.setVisibility(View.GONE);
                payWhetherTv.setVisibility(View.INVISIBLE);
                lineBottomLayout.setVisibility(View.VISIBLE);
                okRoomBtn.setText("等待房东确认");
                rightLable.setVisibility(View.GONE);
                break;
            case 4:
                payModeLayout.setVisibility(View.VISIBLE);
                deliveryMode.setVisibility(View.GONE);
                selectPayModeLayout.setVisibility(View.GONE);
                lineBottomLayout.setVisibility(View.GONE);
                sendBeenUpdateTv.setVisibility(View.GONE);
                payWhetherTv.setVisibility(View.INVISIBLE);
                alreadyPayRent.setVisibility(View.VISIBLE);
                rightLable.setVisibility(View.VISIBLE);
                break;
        }
        // The room label is the unit name followed by the house name, for example unit "3" and
        // house "201" give "3201"; the tenant name is set only when both bUser and its full name
        // exist.
        ContractBean contractBean = billManageBean.getContract();
        if (contractBean != null) {
            if (contractBean.getbUser() != null && contractBean.getbUser().getFullname() != null) {
                nameRoom.setText(contractBean.getbUser().getFullname());
            }
            HouseBean houseBean = contractBean.getHouse();
            UnitBean unitBean = houseBean.getUnit();
            String housNumber = unitBean.getName() + houseBean.getName();
            buildingRoomNum.setText(housNumber);
        }
        // Pay-mode text is grey except in states 3 and 4.
        if (billManageBean.getState() != 3 && billManageBean.getState() != 4) {
            payModeTv.setTextColor(getResources().getColor(R.color.color_909090));
        } else {
            payModeTv.setTextColor(getResources().getColor(R.color.color_6fba2c));
        }

        //转账
        if (!TextUtils.isEmpty(billManageBean.getTransferAccount())) {
            payModeTv.setText(BaseConfig.getTransferAccount(billManageBean.getTransferAccount()));
        }
        // The total is always shown, formatted by the inherited decimalFormat after a currency
        // sign.
        payMoneyTv.setText("¥" + decimalFormat.format(billManageBean.getCostTotal()));
        //起始日期
        if (!TextUtils.isEmpty(billManageBean.getStartDate())) {
            beginDate.setText(billManageBean.getStartDate());
        }
        //结束日期
        if (!TextUtils.isEmpty(billManageBean.getEndDate())) {
            endDate.setText(billManageBean.getEndDate());
        }
        //房租
        if (billManageBean.getCostRent() != null && !billManageBean.getCostRent().toString().equals("0.0")) {
            rentEdit.setText(decimalFormat.format(billManageBean.getCostRent()));
            rentLineLayout.setVisibility(View.VISIBLE);
            rentLineLayoutBottomLine.setVisibility(View.VISIBLE);
        } else {
            rentEdit.setText("- -");
            rentLineLayout.setVisibility(View.GONE);
            rentLineLayoutBottomLine.setVisibility(View.GONE);
        }

        //水费
        if (billManageBean.getCostWater() != null && billManageBean.getCostWater().floatValue() != 0.0f) {
            waterIconTvLayoutBottomLine.setVisibility(View.VISIBLE);
            waterIconTvLayout.setVisibility(View.VISIBLE);
            waterIconEdit.setText(decimalFormat.format(billManageBean.getCostWater()));
        } else {
            waterIconEdit.setText("- -");
            waterIconTvLayoutBottomLine.setVisibility(View.GONE);
            waterIconTvLayout.setVisibility(View.GONE);
        }

        //电费
        if (billManageBean.getCostElectric() != null && billManageBean.getCostElectric().floatValue() != 0.0f) {
            electricIconTvLayout.setVisibility(View.VISIBLE);
            electricIconTvLayoutBottomLine.setVisibility(View.VISIBLE);
            electricIconEdit.setText(decimalFormat.format(billManageBean.getCostElectric()));
        } else {
            electricIconEdit.setText("- -");
            electricIconTvLayout.setVisibility(View.GONE);
            electricIconTvLayoutBottomLine.setVisibility(View.GONE);
        }

        //电视费
        if (billManageBean.getCostTv() != null && billManageBean.getCostTv().floatValue() != 0.0f) {
            tvTvLayout.setVisibility(View.VISIBLE);
            tvTvLayoutBotoomLine.setVisibility(View.VISIBLE);
            tvTv.setText(decimalFormat.format(billManageBean.getCostTv()));
        } else {
            tvTv.setText("- -");
            tvTvLayout.setVisibility(View.GONE);
            tvTvLayoutBotoomLine.setVisibility(View.GONE);
        }

        //网费
        if (billManageBean.getCostInternet() != null && billManageBean.getCostInternet().floatValue() != 0.0f) {
            wifiIconTvLayout.setVisibility(View.VISIBLE);
            wifiIconTvLayoutBottomLine.setVisibility(View.VISIBLE);
            wifiIconTvEdit.setText(decimalFormat.format(billManageBean.getCostInternet()));
        } else {
            wifiIconTvLayout.setVisibility(View.GONE);
            wifiIconTvLayoutBottomLine.setVisibility(View.GONE);
            wifiIconTvEdit.setText("- -");
        }

        //物业费
        if (billManageBean.getCostPm() != null && billManageBean.getCostPm().floatValue() != 0.0f) {
            propertyIconTvLayout.setVisibility(View.VISIBLE);
            propertyIconTvLayoutBottomLine.setVisibility(View.VISIBLE);
            propertyIconEdit.setText(decimalFormat.format(billManageBean.getCostPm()));
        } else {
            propertyIconEdit.setText("- -");
            propertyIconTvLayout.setVisibility(View.GONE);
            propertyIconTvLayoutBottomLine.setVisibility(View.GONE);
        }
        //停车费
        if (billManageBean.getCostParking() != null && billManageBean.getCostParking().floatValue() != 0.0f) {
            parkingIconTvLayout.setVisibility(View.VISIBLE);
            parkingIconTvLayoutBottomLine.setVisibility(View.VISIBLE);
            parkingIconEdit.setText(decimalFormat.format(billManageBean.getCostParking()));
        } else {
            parkingIconEdit.setText("- -");
            parkingIconTvLayout.setVisibility(View.GONE);
            parkingIconTvLayoutBottomLine.setVisibility(View.GONE);
        }
        //描述
        if (!TextUtils.isEmpty(billManageBean.getCostDescription())) {
            costDescription.setVisibility(View.VISIBLE);
            costDescription.setText(billManageBean.getCostDescription());
        } else {
            costDescription.setText("无");
            costDescription.setVisibility(View.GONE);
        }

        //热水费
        if (billManageBean.getCostHotwater() != null && billManageBean.getCostHotwater().floatValue() != 0.0f) {
            hotwaterIconEditLayout.setVisibility(View.VISIBLE);
            hotwaterIconEditLayoutBottomLine.setVisibility(View.VISIBLE);
            hotwaterIconEdit.setText(""+decimalFormat.format(billManageBean.getCostHotwater()));
        } else {
            hotwaterIconEdit.setText("- -");
            hotwaterIconEditLayout.setVisibility(View.GONE);
            hotwaterIconEditLayoutBottomLine.setVisibility(View.GONE);
        }

        //煤气费
        if (billManageBean.getCostGas() != null && billManageBean.getCostGas().floatValue() != 0.0f) {
            gasIconEditLayout.setVisibility(View.VISIBLE);
            gasIconEditLayoutBottomLine.setVisibility(View.VISIBLE);
            gasIconEdit.setText(""+decimalFormat.format(billManageBean.getCostGas()));
        } else {
            gasIconEdit.setText("- -");
            gasIconEditLayout.setVisibility(View.GONE);
            gasIconEditLayoutBottomLine.setVisibility(View.GONE);
        }

        //其他费用
        if (billManageBean.getCostOther() != null && billManageBean.getCostOther().floatValue() != 0.0f) {
            costOtherEditLayout.setVisibility(View.VISIBLE);
            costOtherEdit.setText(""+decimalFormat.format(billManageBean.getCostOther()));
            propertyIconTvLayoutBottomLine.setVisibility(View.VISIBLE);
        } else {
            costOtherEdit.setText("- -");
            costOtherEditLayout.setVisibility(View.GONE);
            propertyIconTvLayoutBottomLine.setVisibility(View.GONE);
        }

        // The text is built from the end: ",  上次读数 : <prev> )" first, then the current-reading
        // prefix is put in front; with current 25 and previous 10 it reads " ( 本次读数 : 25 ,  上次读数 :
        // 10 )" in decimalFormat's notation.
        String waterThisReading = ",  上次读数 : ";
        String sparePrev = "0.00";
        if (billManageBean.getRecordWaterPrev() != null) {
            sparePrev = decimalFormat.format(billManageBean.getRecordWaterPrev());
        }
        waterThisReading = waterThisReading + sparePrev + " )";
        // With no current reading the previous value is shown in both places and usage is "0.00".
        if (billManageBean.getRecordWater() == null) {
            waterThisReading = " ( 本次读数 : " + sparePrev + waterThisReading;
        } else {
            waterThisReading = " ( 本次读数 : " + decimalFormat.format(billManageBean.getRecordWater()) + waterThisReading;
        }
        waterThisReadings.setText(waterThisReading);
        if (billManageBean.getRecordWater() == null) {
            waterReadingsTv.setText("0.00");
        } else {
            // A missing previous reading makes the usage equal to the current reading; otherwise
            // usage is current minus previous.
            if (billManageBean.getRecordWaterPrev() == null) {
                waterDosageTemp = billManageBean.getRecordWater().floatValue();
            } else {
                waterDosageTemp = billManageBean.getRecordWater() - billManageBean.getRecordWaterPrev();
            }
            // Zero or negative usage shows "0.00": current 8 and previous 10 give -2, which is not
            // shown.
            if (waterDosageTemp > 0) {
                waterReadingsTv.setText(decimalFormat.format(waterDosageTemp));
            } else {
                waterReadingsTv.setText("0.00");
            }
        }

        // Electricity readings follow the same build and usage rules as water, using
        // electricDosageTemp.
        String electricThisReading = ",  上次读数 : ";
        String electricPrev = "0.00";
        if (billManageBean.getRecordElectricPrev() != null) {
            electricPrev = decimalFormat.format(billManageBean.getRecordElectricPrev());
        }
        electricThisReading = electricThisReading + electricPrev + " )";
        if (billManageBean.getRecordElectric() == null) {
            electricThisReading = " ( 本次读数 : " + electricPrev + electricThisReading;
        } else {
            electricThisReading = " ( 本次读数 : " + decimalFormat.format(billManageBean.getRecordElectric()) + electricThisReading;
        }
        electricThisReadings.setText(electricThisReading);
        if (billManageBean.getRecordElectric() == null) {
            electricReadingsTv.setText("0.00");
        } else {
            if (billManageBean.getRecordElectricPrev() == null) {
                electricDosageTemp = billManageBean.getRecordElectric().floatValue();
            } else {
                electricDosageTemp = billManageBean.getRecordElectric() - billManageBean.getRecordElectricPrev();
            }
            if (electricDosageTemp > 0) {
                electricReadingsTv.setText(decimalFormat.format(electricDosageTemp));
            } else {
                electricReadingsTv.setText("0.00");
            }
        }

        // Hot-water readings follow the same build and usage rules as water, using
        // hotwaterDosageTemp.
        String hotwaterThisReading = ",  上次读数 : ";
        String hotWaterPrev = "0.00";
        if (billManageBean.getRecordHotwaterPrev() != null) {
            hotWaterPrev = decimalFormat.format(billManageBean.getRecordHotwaterPrev());
        }
        hotwaterThisReading = hotwaterThisReading + hotWaterPrev + " )";
        if (billManageBean.getRecordHotwater() == null) {
            hotwaterThisReading = " ( 本次读数 : " + hotWaterPrev + hotwaterThisReading;
        } else {
            hotwaterThisReading = " ( 本次读数 : " + decimalFormat.format(billManageBean.getRecordHotwater()) + hotwaterThisReading;
        }
        hotwaterThisReadings.setText(hotwaterThisReading);
        if (billManageBean.getRecordHotwater() == null) {
            hotwaterReadingsTv.setText("0.00");
        } else {
            if (billManageBean.getRecordHotwaterPrev() == null) {
                hotwaterDosageTemp = billManageBean.getRecordHotwater().floatValue();
            } else {
                hotwaterDosageTemp = billManageBean.getRecordHotwater() - billManageBean.getRecordHotwaterPrev();
            }
            if (hotwaterDosageTemp > 0) {
                hotwaterReadingsTv.setText(decimalFormat.format(hotwaterDosageTemp));
            } else {
                hotwaterReadingsTv.setText("0.00");
            }
        }

        // Gas readings follow the same build and usage rules as water, using gasDosageTemp.
        String gasThisReading = ",  上次读数 : ";
        String gasPrev = "0.00";
        if (billManageBean.getRecordGasPrev() != null) {
            gasPrev = decimalFormat.format(billManageBean.getRecordGasPrev());
        }
        gasThisReading = gasThisReading + gasPrev + " )";
        if (billManageBean.getRecordGas() == null) {
            gasThisReading = " ( 本次读数 : " + gasPrev + gasThisReading;
        } else {
            gasThisReading = " ( 本次读数 : " + decimalFormat.format(billManageBean.getRecordGas()) + gasThisReading;
        }
        gasThisReadings.setText(gasThisReading);
        if (billManageBean.getRecordGas() == null) {
            gasReadingsTv.setText("0.00");
        } else {
            if (billManageBean.getRecordGasPrev() == null) {
                gasDosageTemp = billManageBean.getRecordGas().floatValue();
            } else {
                gasDosageTemp = billManageBean.getRecordGas() - billManageBean.getRecordGasPrev();
            }
            if (gasDosageTemp > 0) {
                gasReadingsTv.setText(decimalFormat.format(gasDosageTemp));
            } else {
                gasReadingsTv.setText("0.00");
            }
        }

        // Record date and bill number fall back to "无" when empty.
        if (!TextUtils.isEmpty(billManageBean.getRecordDate())) {
            dateTv.setText(billManageBean.getRecordDate());
        } else {
            dateTv.setText("无");
        }
        if (!TextUtils.isEmpty(billManageBean.getBillNumber())) {
            orderNumberTv.setText(billManageBean.getBillNumber());
        } else {
            orderNumberTv.setText("无");
        }
        // Creation time is a string of seconds, multiplied by 1000 into milliseconds before
        // formatting, so "1500000000" becomes 1500000000000; a non-numeric string throws
        // NumberFormatException from Long.parseLong.
        if (!TextUtils.isEmpty(billManageBean.getCreateTime())) {
            long dataTime = Long.parseLong(billManageBean.getCreateTime());
            orderNumberCreateTime.setText(RentDateUtils.formatDataTime(dataTime * 1000));
        } else {
            orderNumberCreateTime.setText("无");
        }
        //支付时间
        if (billManageBean.getTransferTime() > 0) {
            transfertime.getTvContext().setText(RentDateUtils.formatDataTime(billManageBean.getTransferTime() * 1000));
            transfertime.setVisibility(View.VISIBLE);
        } else {
            transfertime.setVisibility(View.GONE);
        }
        //入账时间
        if (billManageBean.getSettleTime() > 0) {
            accountingTime.getTvContext().setText(RentDateUtils.formatDataTime(billManageBean.getSettleTime() * 1000));
            accountingTime.setVisibility(View.VISIBLE);
        } else {
            accountingTime.setVisibility(View.GONE);
        }

        // The transaction number row needs both a charge object and a non-empty number, otherwise
        // it is hidden.
        if (billManageBean.getCharge() != null) {
            if (!TextUtils.isEmpty(billManageBean.getCharge().getTransactionNo())) {
                streamAccount.getTvContext().setText(billManageBean.getCharge().getTransactionNo());
                streamAccount.setVisibility(View.VISIBLE);
            } else {
                streamAccount.setVisibility(View.GONE);
            }
        } else {
            streamAccount.setVisibility(View.GONE);
        }

        // The settler row is shown only when the settler and its full name are both present.
        if (billManageBean.getSettler() != null && !TextUtils.isEmpty(billManageBean.getSettler().getFullname())) {
            operatorLableText.getTvContext().setText(billManageBean.getSettler().getFullname());
            operatorLableText.setVisibility(View.VISIBLE);
        } else {
            operatorLableText.setVisibility(View.GONE);
        }
        // Attachments are split on commas, so "a.jpg,b.jpg" gives two entries and "a.jpg," gives
        // one, since String.split drops trailing empty strings; a value without a comma becomes a
        // one-entry list.
        if (!TextUtils.isEmpty(billManageBean.getAttachments())) {
            attachmentsLayout.setVisibility(View.VISIBLE);
            if (billManageBean.getAttachments().indexOf(",") >= 0) {
                String[] s = billManageBean.getAttachments().split(",");
                // Arrays.asList returns a fixed-size list, which is why onClick copies it into a
                // new ArrayList before handing it on.
                mAttachments = Arrays.asList(s);
            } else {
                mAttachments = new ArrayList<>();
                mAttachments.add(billManageBean.getAttachments());
            }
        } else {
            attachmentsLayout.setVisibility(View.GONE);
            mAttachments = new ArrayList<>();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mShareAction.close();
    }

    /**
     * Image to share: written on an OkHttp worker thread in down() and read on the UI thread when
     * a board entry is tapped; it is null if nothing was downloaded or the stream could not be
     * decoded.
     */
    private Bitmap bitmap;

    //初始化友盟分享
    private void initShare() {
        // The board offers five platforms; its click callback does not share itself but starts a
        // new ShareAction for the tapped platform.
        mShareListener = new DisplayBillDetailsActivity.CustomShareListener(this);
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Copy-text and copy-link entries only show a toast; every other entry
                        // shares the downloaded bitmap as a UMImage with mShareListener reporting
                        // the outcome.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(DisplayBillDetailsActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(DisplayBillDetailsActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            UMImage image = new UMImage(DisplayBillDetailsActivity.this, bitmap);
                            new ShareAction(DisplayBillDetailsActivity.this).withMedia(image)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener).share();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent's flags are cleared before the base setup, which also drops flags set by
        // toDisplayBillDetailsActivityByNotifi.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the base class has finished its setup before the
        // views are injected.
        ButterKnife.bind(this);
    }

    @Override
    protected void setNotStatusBar() {
    }


    /**
     * ButterKnife routes clicks on all listed ids to this method, and the switch picks the action
     * by view id.
     */
    @OnClick({R.id.right_lable, R.id.cash_tv, R.id.transfer_tv,
            R.id.send_been_update_tv, R.id.attachments_layout, R.id.ok_room_btn, R.id.call_phone_iv_icon,
            R.id.cance_room_btn, R.id.cance_room_btn_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cash_tv:
                // Cash and transfer both ask for confirmation first and send fixed codes 0 and 1;
                // unlike the picker and radio paths, they leave billManageBean's state unchanged.
                final AlertDialog.Builder alertDialogcash_tv = new AlertDialog.Builder(mActivity);
                alertDialogcash_tv.setTitle("提示");
                alertDialogcash_tv.setMessage("确定" + cashTv.getText().toString() + "吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                presenter.changeStateTo2(billID, 0, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                        if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                            selectPayModeLayout.setVisibility(View.GONE);
                                            deliveryMode.setVisibility(View.GONE);
                                            payModeLayout.setVisibility(View.VISIBLE);
                                            // The shown pay mode is copied from the tapped view's
                                            // own text rather than from the pay-mode array.
                                            payModeTv.setText(cashTv.getText().toString());
                                            payModeIv.setImageResource(R.drawable.ready_money_icon_normal);
                                            toastShow("设置交租方式成功");
                                        } else {
                                            toastShow("设置交租方式失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        toastShow("设置交租方式失败");
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.transfer_tv:
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
                alertDialog.setTitle("提示");
                alertDialog.setMessage("确定" + transferTv.getText().toString() + "吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                presenter.changeStateTo2(billID, 1, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                        if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                            selectPayModeLayout.setVisibility(View.GONE);
                                            deliveryMode.setVisibility(View.GONE);
                                            payModeLayout.setVisibility(View.VISIBLE);
                                            payModeTv.setText(transferTv.getText().toString());
                                            payModeIv.setImageResource(R.drawable.transfer_icon_normal);
                                            toastShow("设置交租方式成功");
                                        } else {
                                            toastShow("设置交租方式失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        toastShow("设置交租方式失败");
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.send_been_update_tv:
                AppRentUtils.showOptionsPickerView(optionsPickerView);
                break;
            case R.id.attachments_layout:
                // A copy is passed because mAttachments may be the fixed-size list from
                // Arrays.asList.
                if (mAttachments != null && mAttachments.size() > 0) {
                    ViewPhotosActivity.toViewPhotosActivity(mActivity, new ArrayList<String>(mAttachments));
                }
                break;
            // These three ids fall through to one dial action, which needs the bill's contract and
            // its aUser to be present.
            case R.id.cance_room_btn_layout:
            case R.id.cance_room_btn:
            case R.id.call_phone_iv_icon:
                AppRentUtils.callPhone(mActivity, billManageBean.getContract().getaUser().getMobile());
                break;
            case R.id.ok_room_btn:

                // Payment receives the contract aUser's uid and the bill id, both converted to
                // strings.
                PayActivity.toPayActivity(mActivity,
                        String.valueOf(billManageBean.getContract().getaUser().getUid()),
                        String.valueOf(billID));
                break;
            case R.id.right_lable:
                // Only a bill with a positive id can request a share thumbnail.
                if (billID > 0) {
                    presenter.createThumbnail(billID);
                }
                break;
        }
    }

    @Override
    public void setBillInfo(BillManageBean billInfo) {
        billManageBean = billInfo;
        setDisplayByMode();
        if (billInfo != null && billInfo.getState() == 0) {
            toastShow("此账单已被房东撤销");
            finish();
        }
    }

    @Override
    public void setMsg(int code, String msg) {
        KLog.d("dlh", "DisplayBillDetailsActivity--setMsg--->code--->" + code + "---msg->" + msg);
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }

    @Override
    public void setResulstBaseFileBean(BaseFileBean baseFileBean) {
        if (baseFileBean != null) {
            ShareURL = ApiConfig.getFile(baseFileBean.getAccessName(), false);
            KLog.d("shareUrl0", "ShareURL--->" + ShareURL);
            down();
        }
    }

    @Override
    public void showCreateThumbnailDialog() {
        showProgressDialog("正在获取分享图片,请稍等···");
    }

    @Override
    public void dimessCreateThumbnailDialog() {
        dismissProgressDialog();
    }

    /**
     * Downloads the share image asynchronously with a new OkHttpClient; the callbacks run off the
     * UI thread, so dialog dismissal and board opening are posted with runOnUiThread.
     */
    private void down() {
        Request request = new Request.Builder()
                .url(ShareURL)
                .build();
        new OkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the exception message goes through setMsg, and the
                        // progress dialog is dismissed.
                        setMsg(0, e.getMessage());
                        try {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dimessCreateThumbnailDialog();
                                }
                            });
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx response reports an error, dismisses the dialog and closes the
                        // body before throwing, since OkHttp response bodies must be closed to
                        // release the connection.
                        if (!response.isSuccessful()) {
                            setMsg(0, "分享图片下载失败");
                            try {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dimessCreateThumbnailDialog();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            response.body().close();
                            throw new IOException("Unexpected code " + response);
                        }
                        try {
                            InputStream is = response.body().byteStream();
                            BitmapFactory.Options ops = new BitmapFactory.Options();
                            // inJustDecodeBounds false makes decodeStream decode the full pixels
                            // instead of only the size; decodeStream returns null for undecodable
                            // data and the board still opens.
                            ops.inJustDecodeBounds = false;
                            bitmap = BitmapFactory.decodeStream(is, null, ops);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dimessCreateThumbnailDialog();
                                    if (mShareAction != null) {
                                        ShareBoardConfig config = new ShareBoardConfig();
                                        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                                        mShareAction.open(config);
                                    }

                                }
                            });
                        } catch (Exception e) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dimessCreateThumbnailDialog();
                                }
                            });
                            e.printStackTrace();
                        } finally {
                            response.body().close();
                        }
                    }
                });
    }

    /**
     * Static nested class with a WeakReference, so the share SDK holding this listener does not
     * keep the activity alive.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<DisplayBillDetailsActivity> detailsActivityWeakReference;

        private CustomShareListener(DisplayBillDetailsActivity activity) {
            detailsActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // The favourite action is matched by enum name and gets its own toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(detailsActivityWeakReference.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Success toasts are skipped for the listed platforms and shown for all others.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(detailsActivityWeakReference.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failure toasts use the same platform exclusion list as onResult; the throwable's
            // message is logged only for platforms that get the toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(detailsActivityWeakReference.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation always shows a toast, whatever the platform.
            Toast.makeText(detailsActivityWeakReference.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is also handed to UMShareAPI, which is how the share SDK receives
        // results from the platforms it opens.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isok = false;
        if (item.getItemId() == android.R.id.home) {
            BaseUtils.finishActivityByNotifi(this);
            isok = true;
        } else {
            isok = super.onOptionsItemSelected(item);
        }
        return isok;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isok = false;
        // Back first calls BaseUtils.finishActivityByNotifi and then still runs the default key
        // handling through super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            BaseUtils.finishActivityByNotifi(this);

            isok = super.onKeyDown(keyCode, event);
        } else {
            isok = super.onKeyDown(keyCode, event);
        }
        return isok;
    }

    /**
     * Last pay-mode code chosen in the radio group, read later by that listener's success
     * callback.
     */
    private int deliveryModeKey = 0;
    /**
     * Download address set by setResulstBaseFileBean and read by down().
     */
    private String ShareURL = "";
    /**
     * Scratch values for meter usage (current minus previous reading), written and read only
     * inside setDisplayByMode.
     */
    private double waterDosageTemp = (double) 0.0f;
    private double electricDosageTemp = (double) 0.0f;
    private double gasDosageTemp = (double) 0.0f;
    private double hotwaterDosageTemp = (double) 0.0f;
}
