/*
 * Electronic door-access screen for one rental contract. It resolves the contract either through
 * the presenter, when the intent carries a case serial, or from the application-wide contract
 * bean. It then asks DoorManagePresenter for the user's door info and renders the reply as the
 * card number, validity days, access-request banner and open-button mode. Tapping the open button
 * sends an open request for the contract id. A Bluetooth unlock result instead asks for Bluetooth
 * and location permissions and drives BLEOpenDoorUtils, posting its result back to the UI thread.
 * init needs mContractBean assigned first, and showEmpty's success branch reads mUserDoorInfoBean
 * stored by setOpenDoorState.
 */
package com.obdania.community.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IDoorManageActivityView;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.AccessRequestBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.ContractUser;
import com.obdania.community.mode.beans.DoorBean;
import com.obdania.community.mode.beans.OpenDoorsRecordBean;
import com.obdania.community.mode.beans.UserDoorInfoBean;
import com.obdania.community.presenter.DoorManagePresenter;
import com.obdania.community.utils.BLEOpenDoorUtils;
import com.obdania.community.utils.BaseUtils;
import com.obdania.community.widget.DoorManageCardView;
import com.obdania.community.widget.DoorManageTopView;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.OpenDoorView;
import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;
import com.pacific.adapter.Adapter;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import com.obdania.community.config.AppConfig;

/**
 * @describe 电子门禁管理
 */
public class DoorManageActivity extends ToolbarBaseActivity<DoorManagePresenter> implements IDoorManageActivityView {

    @BindView(R.id.doormanageactivity)
    CoordinatorLayout doormanageactivity;
    @BindView(R.id.door_manage_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.door_manage_card_view)
    DoorManageCardView doorManageCardView;
    @BindView(R.id.open_door_view)
    OpenDoorView openDoorView;
    @BindView(R.id.cannot_unlock)
    TextView cannotUnlock;
    @BindView(R.id.lv_empty)
    EmptyOrErrorView lvEmpty;
    @BindView(R.id.content_view)
    AutoRelativeLayout contentView;
    @BindView(R.id.door_manage_top_view)
    DoorManageTopView doorManageTopView;
    @BindView(R.id.line_bottom_layout)
    AutoLinearLayout lineBottomLayout;
    @BindView(R.id.right_lable)
    TextView rightLable;

    /**
     * Contract every presenter request is keyed on; when null, init shows the empty state and
     * hides the record label, and the open listener does nothing.
     */
    private ContractBean mContractBean;
    private Adapter adapter;

    /**
     * Bluetooth unlock helper for the current attempt, replaced on each permission grant and set
     * back to null once a result arrives.
     */
    private BLEOpenDoorUtils mBLEOpenDoorUtils;

    /**
     * Last door info accepted in setOpenDoorState; showEmpty decides between the no-lock message,
     * request banner, expiry banner and apply button from it.
     */
    private UserDoorInfoBean mUserDoorInfoBean;
    /**
     * Wall-clock millis of the last open tap, used only to log how many whole seconds a Bluetooth
     * unlock took.
     */
    private long startTime;
    /**
     * Both come from the intent extras; contractId falls back to 0 when the extra is absent, and
     * caseSerial decides in initView how the contract is resolved.
     */
    int contractId;
    String caseSerial;


    public final static String KEY_CONTRACT_ID = "keyContractId";
    public final static String KEY_CASE_SERIAL = "keyCaseSerial";

    public static void toDoorManageActivity(Context context) {
        Intent intent = new Intent(context, DoorManageActivity.class);
        context.startActivity(intent);
    }

    public static void toDoorManageActivity(Context context, int contractId, String caseSerial) {
        Intent intent = new Intent(context, DoorManageActivity.class);
        intent.putExtra(KEY_CONTRACT_ID, contractId);
        intent.putExtra(KEY_CASE_SERIAL, caseSerial);
        context.startActivity(intent);
    }

    /**
     * Same extras as the two-argument launcher, plus NEW_TASK so it can start from a non-activity
     * context and CLEAR_TOP so an existing instance is brought forward; onCreate clears these
     * flags again.
     */
    public static void toDoorManageActivityByNotifi(Context context, int contractId, String caseSerial) {
        Intent intent = new Intent(context, DoorManageActivity.class);
        intent.putExtra(KEY_CONTRACT_ID, contractId);
        intent.putExtra(KEY_CASE_SERIAL, caseSerial);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return (R.layout.door_manage_activity_layout);
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    protected void initPresenter() {
        // Title must be set on the toolbar before the presenter exists, and presenter.init runs
        // once here before any request method is used.
        initToolBarAsHome("门禁管理", toolbar, toolbarTitle);
        presenter = new DoorManagePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // With a case serial the contract is fetched asynchronously and init runs only when
        // setContractId is called; without one the cached contract is used and init runs
        // immediately.
        if(getIntent()!=null){
            contractId = getIntent().getIntExtra(KEY_CONTRACT_ID, 0);
            caseSerial = getIntent().getStringExtra(KEY_CASE_SERIAL);
        }
        if(caseSerial != null){
            presenter.getLatestContractId(contractId, caseSerial);
        }else{
            mContractBean = CommunityApplication.getInstance().getContractBean();
            init();
        }
    }

    @Override
    public void setContractId(ContractBean contractBean) {
        if(contractBean != null){
            mContractBean = contractBean;
        } else{
            mContractBean = CommunityApplication.getInstance().getContractBean();
        }
        init();
    }

    /**
     * Wires the open button, puts the screen into its loading state and, when a contract exists,
     * fills the landlord name and requests door info; both banner buttons route to the same
     * access-request flow.
     */
    private void init(){

        openDoorView.setOpenDoorListener(new OpenDoorView.OpenDoorListener() {
            @Override
            public void onClickOpen() {
                // Timestamp taken before the request so the Bluetooth callback can report elapsed
                // seconds.
                startTime = System.currentTimeMillis();
                if (mContractBean != null) {
                    presenter.openDoor(mContractBean.getContractId());
                }
            }

        });

        // Empty view in mode 1 with content hidden until door info arrives; setShowEmpty later
        // swaps them according to the result code.
        lvEmpty.setMode(1);
        lvEmpty.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        if (mContractBean != null) {
            ContractUser bUser = mContractBean.getbUser();
            if (bUser != null) {
                if (!TextUtils.isEmpty(bUser.getFullname())) {
                    doorManageCardView.getAdminTv().setText(bUser.getFullname());
                }
            }

            // Door info is only requested for a positive contract id; a contract with id 0 keeps
            // the loading view until the user retries.
            if (mContractBean != null && mContractBean.getContractId() > 0)
                presenter.getDoorInfo(mContractBean.getContractId());

            rightLable.setVisibility(View.VISIBLE);
            rightLable.setText("开门记录");
            rightLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    OpenDoorRecordActivity.toOpenDoorRecordActivity(mActivity);

                }
            });
        } else {
            // No contract at all: the empty view is driven with code 113, and the record label is
            // hidden because there is nothing to list.
            setShowEmpty(113);
            rightLable.setVisibility(View.GONE);
        }

        doorManageTopView.setTopViewOnClickListener(new DoorManageTopView.DoorManageTopViewOnClickListener() {
            @Override
            public void onClickForOpen(View view) {
                submint();
            }

            @Override
            public void onClickForAgainOpen(View view) {
                submint();
            }
        });
    }

    /**
     * Requests the first page of today's open records (10 items from index 0) and, separately, the
     * refresh dates with a count of 0; both are skipped without a positive contract id.
     */
    public void loadingTodayOpenDoors() {
        if (mContractBean != null && mContractBean.getContractId() > 0) {
            PagingBean pagingBean = new PagingBean();
            pagingBean.setCount(10);
            pagingBean.setIndex(0);
            RentDateUtils.timeAddSubtract(RentDateUtils.formatDate(System.currentTimeMillis()), 1);
            presenter.getTodayOpenDoors(mContractBean.getContractId(), 0, 0, pagingBean);


            PagingBean pagingBean1 = new PagingBean();
            pagingBean1.setCount(0);
            pagingBean.setIndex(0);
            presenter.getOpenDoorRefreshDates(mContractBean.getContractId(), pagingBean1);
        }
    }

    @Override
    public void showOpenProgress() {
        showProgressDialog("开门中，请稍等···");
    }

    @Override
    public void dismissOpenProgress() {
        dismissProgressDialog();
    }

    @Override
    public void openDoorMsg(String msg) {
        toastShow(msg);
    }

    @Override
    public void setDoorCount(int count) {

    }

    @Override
    public void setCumulativeOpenDoorCount(int count) {

    }

    @Override
    public void setBleOpenDoorResult(DoorBean doorBean) {
        PermissionCompat.Builder builder = new PermissionCompat.Builder(mActivity);
        builder.addPermissions(new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION});
        builder.addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {

                mBLEOpenDoorUtils = new BLEOpenDoorUtils(DoorManageActivity.this, doorBean.getDeviceId(), doorBean.getPassword());
                mBLEOpenDoorUtils.setmBleOpenDoorListener(new BLEOpenDoorUtils.BleOpenDoorListener() {
                    @Override
                    public void result(final int code) {
                        // The helper reports from a background thread, so view updates and toasts
                        // are posted to the UI thread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Code 1 maps to open state 0 (open mode with the 5-second revert)
                                // and a success toast, code 2 to state 1 with a failure toast, and
                                // any other code to state 1 silently; every branch dismisses the
                                // progress dialog and drops the helper. Example: a result 3500 ms
                                // after the tap logs 3 seconds.
                                if (code == 1) {
                                    setOpenCloseDoor(0);
                                    dismissOpenProgress();
                                    mBLEOpenDoorUtils = null;
                                    toastShow("开锁成功");
                                } else if (code == 2) {
                                    setOpenCloseDoor(1);
                                    dismissOpenProgress();
                                    mBLEOpenDoorUtils = null;
                                    toastShow("开锁失败");
                                } else {
                                    setOpenCloseDoor(1);
                                    dismissOpenProgress();
                                    mBLEOpenDoorUtils = null;
                                }
                                long s1 = (System.currentTimeMillis() - startTime) / 1000;
                                KLog.d("mBLE", "--mBLE--->" + s1);
                            }
                        });

                    }
                });


            }

            @Override
            public void onDenied(String permission) {
                Toast.makeText(mActivity, "Sorry, we need the Storage Permission to do that", Toast.LENGTH_SHORT).show();
            }
        });
        builder.build().request();
    }

    @Override
    public void openDoor(int resultCode) {
        setOpenCloseDoor(resultCode);
    }

    /**
     * 0 means the door opened: the button switches to mode 2 and a timer restores mode 1; any
     * other value sets mode 1 straight away.
     */
    private void setOpenCloseDoor(int data) {
        if (data == 0) {
            openDoorView.setMode(2);
            setTimes();
        } else {
            openDoorView.setMode(1);
        }
    }

    private void setTimes() {
        // A new Timer per open; after 5000 ms it posts back to the UI thread to restore mode 1 and
        // cancels itself, so repeated opens each schedule their own revert.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setOpenCloseDoor(1);
                        openDoorView.setMode(1);
                        timer.cancel();
                    }
                });
            }
        }, 5000);
    }

    @Override
    public void setTodayOpenDoors(List<OpenDoorsRecordBean> data) {

    }


    @Override
    public void setOpenDoorState(final UserDoorInfoBean data, int resultCode, String msg) {
        if (resultCode == 100) {
            if (data != null) {
                mUserDoorInfoBean = data;
                // Expiry time is in seconds, so the current millis are divided by 1000; a locked
                // door whose time has run out puts the button in mode 3.
                long temEffective = mUserDoorInfoBean.getExpireTime() - System.currentTimeMillis() / 1000;

                if (mUserDoorInfoBean.getLocked() == 1 && temEffective <= 0) {
                    openDoorView.setMode(3);
                } else {
                    openDoorView.setMode(1);
                }

                if (mUserDoorInfoBean.getLock() != null) {
                    if (!TextUtils.isEmpty(mUserDoorInfoBean.getCardNumber())) {
                        // Locks of model DH02 show a fixed label instead of the card number.
                        if ("DH02".equals(mUserDoorInfoBean.getLock().getModel())) {
                            doorManageCardView.getDoorCardNumberTv().setText("蓝牙");
                        } else {
                            doorManageCardView.getDoorCardNumberTv().setText(mUserDoorInfoBean.getCardNumber());
                        }

                        if (mUserDoorInfoBean.getExpireTime() > 0) {
                            // Days left are rounded up by adding 1 to the truncated quotient.
                            // Example: 90000 s left gives 1 + 1 = 2 days; -100 s gives 0 + 1 = 1,
                            // so the check on the raw seconds is what marks it expired.
                            long temEffective1 = mUserDoorInfoBean.getExpireTime() - System.currentTimeMillis() / 1000;
                            long temEffective2 = temEffective1 / 86400 + 1;
                            if (temEffective2 > 0 && temEffective1 > 0) {
                                doorManageCardView.getEffectiveTimeTv().setText(temEffective2 + "天");
                                openDoorView.getAuthorizationExpiredTv().setVisibility(View.GONE);
                            } else {
                                doorManageCardView.getEffectiveTimeTv().setText("已过期");
                                openDoorView.setMode(3);
                                openDoorView.getAuthorizationExpiredTv().setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An expiry time of 0 or less is shown as long-term and the button
                            // mode set above is kept.
                            doorManageCardView.getEffectiveTimeTv().setText("长期");
                        }
                    } else {
                        openDoorView.setMode(3);
                        doorManageCardView.getDoorCardNumberTv().setText("无");
                        doorManageCardView.getEffectiveTimeTv().setText("无");
                    }
                } else {
                    openDoorView.setMode(3);
                    doorManageCardView.getDoorCardNumberTv().setText("无");
                    doorManageCardView.getEffectiveTimeTv().setText("无");
                }

                // mUserDoorInfoBean was assigned above, so the showEmpty branch it leads to reads
                // this reply; that branch may also call setTopView, which can override the button
                // mode set here.
                setShowEmpty(100);
            } else {
                setShowEmpty(0);
            }
        } else {
            setShowEmpty(0);
        }
    }

    /**
     * Maps the request state to a banner mode and button mode: state 1 gives banner 2 with the
     * button in mode 3, state 2 gives banner 5 with mode 1, and state 0 gives banner 1 showing the
     * request note with mode 3. Any other state only makes the banner visible.
     */
    private void setTopView(AccessRequestBean bean) {
        doorManageTopView.setVisibility(View.VISIBLE);
        if (bean.getState() == 1) {
            doorManageTopView.setMode(2, "");
            openDoorView.setMode(3);
        } else if (bean.getState() == 2) {
            doorManageTopView.setMode(5, "");
            openDoorView.setMode(1);
        } else if (bean.getState() == 0) {
            openDoorView.setMode(3);
            doorManageTopView.setMode(1, bean.getNote());
        }
    }


    /**
     * Routes every code through showEmpty with default texts; the retry callback re-requests door
     * info and puts the empty view back in mode 1 so its tap handler shows the spinner.
     */
    private void setShowEmpty(int resultCode) {
        showEmpty(lvEmpty, contentView, resultCode, "", "", new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                if (mContractBean != null && mContractBean.getContractId() > 0) {
                    presenter.getDoorInfo(mContractBean.getContractId());
                    lvEmpty.setMode(1);
                }
            }

            @Override
            public void result() {

            }
        });
    }

    @Override
    public void showEmpty(final EmptyOrErrorView mlvEmpty, View mContextView, int resultCode, String errorText, String noDateText, final EmptyOrErrorViewListener orErrorViewListener) {
        // Code 0 shows the error layout, using the given text or the network-error string; tapping
        // it runs the retry, shows the spinner when the view is in mode 1, and hides the error
        // text.
        switch (resultCode) {
            case 0:
                mlvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.GONE);
                }
                mlvEmpty.getIndicatorView().setVisibility(View.GONE);
                mlvEmpty.getIndicatorView().hide();
                if (!TextUtils.isEmpty(errorText)) {
                    mlvEmpty.getEmptyorerrordes().setText(errorText);
                } else {
                    mlvEmpty.getEmptyorerrordes().setText(R.string.network_error);
                }
                mlvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                mlvEmpty.getEmptyorerrordes().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orErrorViewListener.getDate();
                        if (mlvEmpty.getMode() == 1) {
                            mlvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            mlvEmpty.getIndicatorView().show();
                        }
                        mlvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });
                break;
            case 3:
                // Code 3 is the loading state: in mode 1 the spinner shows and the error layout
                // hides; otherwise the indicator is made visible but hidden.
                if (mlvEmpty.getMode() == 1) {
                    mlvEmpty.setVisibility(View.VISIBLE);
                    mlvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    mlvEmpty.getIndicatorView().show();
                    mlvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                } else {
                    mlvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    mlvEmpty.getIndicatorView().hide();
                }
                break;
            case AppConfig.RESULT_SUCCESS:
                // Success first reveals the content, then may put the empty view back over it
                // depending on the stored door info.
                mlvEmpty.setVisibility(View.GONE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.VISIBLE);
                }
                mlvEmpty.getIndicatorView().hide();
                orErrorViewListener.result();

                if (mUserDoorInfoBean != null) {
                    // No lock on the door info means the room has no door access, so a message
                    // replaces the content.
                    if (mUserDoorInfoBean.getLock() == null) {
                        mlvEmpty.setVisibility(View.VISIBLE);
                        mContextView.setVisibility(View.GONE);
                        mlvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                        mlvEmpty.getEmptyorerrordes().setText("您的房间未开通门禁");
                    } else {
                        // A pending access request takes precedence over the card's expiry banner.
                        if (mUserDoorInfoBean.getRequest() != null) {
                            setTopView(mUserDoorInfoBean.getRequest());
                        } else if (!TextUtils.isEmpty(mUserDoorInfoBean.getCardNumber())) {
                            if (mUserDoorInfoBean.getExpireTime() > 0) {
                                // Same rounded-up day count as in setOpenDoorState. Example:
                                // 200000 s left gives 2 + 1 = 3, so the near-expiry banner mode 3
                                // shows; 300000 s gives 4 and leaves the banner alone; a negative
                                // remainder selects mode 4. Exactly 0 s left gives 1 day with
                                // seconds >= 0, so it counts as near expiry.
                                long temEffective1 = mUserDoorInfoBean.getExpireTime() - System.currentTimeMillis() / 1000;
                                long temEffective2 = temEffective1 / 86400 + 1;
                                if (temEffective2 > 0 && temEffective2 <= 3 && temEffective1 >= 0) {//设置头部到期状态
                                    doorManageTopView.setMode(3, "");
                                } else if (temEffective2 > 0 && temEffective1 > 0) {
                                    // still valid, top view unchanged
                                } else {//过期
                                    doorManageTopView.setMode(4, "");
                                }
                            }
                        } else {
                            // A lock but no card number: the empty view becomes an apply prompt
                            // whose button starts the same request flow as the banner.
                            mlvEmpty.setVisibility(View.VISIBLE);
                            mContextView.setVisibility(View.GONE);
                            mlvEmpty.getButton().setVisibility(View.VISIBLE);
                            mlvEmpty.getButton().setText("申请");
                            mlvEmpty.getButton().setTextColor(mActivity.getResources().getColor(R.color.color_2599fa));
                            mlvEmpty.getButton().setBackgroundResource(R.drawable.btn_circle_bg_blue_stroke_shape);
                            mlvEmpty.getButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submint();
                                }
                            });
                            mlvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                            mlvEmpty.getEmptyorerrordes().setText("您还未开通门禁管理，请先向房东提交申请");
                        }
                    }
                }

                break;
            case AppConfig.RESULT_SUCCESS_NOT_DATA:
                // Shows the empty layout with the given no-data text or the default no-data
                // string, with the spinner hidden.
                mlvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.GONE);
                }
                mlvEmpty.getIndicatorView().setVisibility(View.GONE);
                mlvEmpty.getIndicatorView().hide();
                mlvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(noDateText)) {
                    mlvEmpty.getEmptyorerrordes().setText(noDateText);
                } else {
                    mlvEmpty.getEmptyorerrordes().setText(R.string.network_not_date);
                }
                break;
        }
    }

    /**
     * Opens the access-request screen for the current user's contract entry; when no entry can be
     * found, it shows an error dialog instead.
     */
    private void submint() {
        ContractUser contractUser = getDoormanageContractUser();
        if (contractUser != null) {
            CheckAccessRequestActivity.toCheckAccessRequestActivity(mActivity, contractUser);
        } else {
            AlertDialogAppShow.show(mActivity, mActivity.getResources().getString(R.string.hint), "未知错误，请联系客服", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    private ContractUser getDoormanageContractUser() {

        ContractUser contractUser = null;
        try {
            if (mContractBean != null) {
                if (CommunityApplication.getInstance().getmUserBean().getUid() == mContractBean.getbUser().getUid()) {
                    contractUser = mContractBean.getbUser();
                } else if (mContractBean.getTenants() != null && mContractBean.getTenants().size() > 0) {
                    for (int i = 0; i < mContractBean.getTenants().size(); i++) {
                        if (mContractBean.getTenants().get(i).getUid() == CommunityApplication.getInstance().getmUserBean().getUid()) {
                            contractUser = mContractBean.getTenants().get(i);
                            break;
                        }
                    }
                }
                if (contractUser != null) {
                    contractUser.setContractId(mContractBean.getContractId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contractUser;
    }

    @Override
    public void showListViewProgress(int resultCode, String msg) {
        KLog.d("dlh", "=--------------->" + resultCode);

    }

    @OnClick(R.id.cannot_unlock)
    public void onClick(View view) {
        // A single bound view, so the switch only ever takes the cannot-unlock branch.
        switch (view.getId()) {
            case R.id.cannot_unlock:
                CannotUnlockActivity.toCannotUnlockActivity(mActivity);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8877 re-fetches door info for a positive contract id, and request code 2
        // only shows a toast.
        switch (requestCode) {
            case 8877:
                if (mContractBean != null && mContractBean.getContractId() > 0) {
                    presenter.getDoorInfo(mContractBean.getContractId());
                }
                break;
            case 2:
                toastShow("蓝牙已启用");
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setFlags(0) clears the NEW_TASK and CLEAR_TOP flags that the notification launcher put
        // on this intent before the base class runs; the views are then bound after
        // super.onCreate.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Toolbar home is consumed here and closes the screen through
            // BaseUtils.finishActivityByNotifi instead of the default up handling.
            case android.R.id.home:
                BaseUtils.finishActivityByNotifi(this);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    //监听安卓返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Unlike toolbar home, back runs the notification-aware finish and then still
                // passes the key to the default handler, so both run.
                BaseUtils.finishActivityByNotifi(this);
                result = super.onKeyDown(keyCode, event);
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

}
