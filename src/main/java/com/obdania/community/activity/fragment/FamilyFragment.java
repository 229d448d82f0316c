/*
 * Routes taps on the header and three rows to their screens, and reads the selected lease from the
 * application singleton on each tap. The room row posts a log event, fetches that lease's contract
 * by case serial, and opens the room screen with the parsed contract in a bundle. The bill and
 * door rows open their screens directly. The header opens the community screen with no lease
 * check.
 */
package com.obdania.community.activity.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.BillManageActivity;
import com.obdania.community.activity.CommunityInfoActivity;
import com.obdania.community.activity.DoorManageActivity;
import com.obdania.community.activity.MyRoomActivity;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.utils.AppLogEventUtil;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

/**
 * Entry screen with a lease header (community and lease info) and three rows: room, bills and
 * door. Each row needs a contract already selected on the application singleton. Without one,
 * each row shows the same hint dialog and opens nothing.
 */
public class FamilyFragment extends BaseFragment {
    /**
     * The four bound rows serve as click targets through the ids in the OnClick annotation; the
     * fields themselves are not read in this class.
     */
    @BindView(R.id.family_rl)
    RelativeLayout familyRl;
    @BindView(R.id.my_room)
    RelativeLayout myRoom;
    @BindView(R.id.bill_management)
    RelativeLayout billManagement;
    @BindView(R.id.door_management)
    RelativeLayout doorManagement;

    private String Tag = HomeFragment.class.getSimpleName();

    /**
     * Stores the parameter in the argument bundle under the key agrs1; the no-argument factory
     * below leaves the arguments unset.
     */
    public static FamilyFragment newInstance(String param) {
        FamilyFragment fragment = new FamilyFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param);
        fragment.setArguments(args);
        return fragment;
    }

    public static FamilyFragment newInstance() {
        FamilyFragment fragment = new FamilyFragment();
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.family_fragment_layout;
    }

    /**
     * Left empty because the row actions call the application singleton and the activity starters
     * directly.
     */
    @Override
    protected void initPresenter() {

    }

    /**
     * One handler for the header and the three rows, chosen by view id.
     */
    @OnClick({R.id.family_rl, R.id.my_room, R.id.bill_management, R.id.door_management})
    public void onClick(View view) {
        // Each lease-gated case reads the contract from the singleton at tap time, so a lease
        // chosen elsewhere after this screen opened is seen on the next tap.
        switch (view.getId()) {
            case R.id.family_rl:
                CommunityInfoActivity.toCommunityInfoActivity(getActivity());
                break;
            case R.id.my_room: {
                // This event is posted before the lease check, so it is sent even when the hint
                // dialog follows; its label is the user's uid followed by _CONTRACT.
                AppLogEventUtil.postAppLogEvent("HOME", CommunityApplication.getInstance().getmUserBean().getUid() + "_CONTRACT");
                if (CommunityApplication.getInstance().getContractBean() != null) {
                    // Only the case serial of the selected lease goes into the request, and the 0
                    // and two -1 arguments are passed as they stand. The room screen gets the
                    // contract parsed from the response, not this local bean.
                    final ContractBean myRoomContractBean = CommunityApplication.getInstance().getContractBean();
                    //合同详情
                    CommunityApplication.getInstance().getContractMode().getContract(0, myRoomContractBean.getCaseSerial(), -1, -1, new CallBackListener() {
                        @Override
                        public void onSuccess(Object object) {
                            // The response's string form is parsed as a BaseBean envelope; a null
                            // parse result ends the callback with nothing shown.
                            BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                            if (baseBean != null) {
                                // Only two statuses are handled: success opens the room screen and
                                // code 102 shows the restart-login toast; any other status does
                                // nothing visible.
                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                    ContractBean BasecontractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                                    if (BasecontractBean != null) {
                                        Bundle bundle = new Bundle();
                                        // Both flags are set on the fetched contract before it is
                                        // serialized under ContractBean_key; type 0 is the value
                                        // this entry point passes to the room screen.
                                        BasecontractBean.setMessge(true);
                                        BasecontractBean.setMyRoomActivityType(0);
                                        bundle.putSerializable("ContractBean_key", BasecontractBean);
                                        MyRoomActivity.toMyRoomActivity(getActivity(), bundle);
                                    }
                                } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                    AppRentUtils.toastRestartLogin(getActivity());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // On request failure the throwable's message is logged and toasted,
                            // and no retry is made.
                            KLog.d("dlh", "onSuccess--RESULT_FAIL---aaa-->" + throwable.getMessage());
                            toastShow(throwable.getMessage());
                        }
                    });

                } else {
                    // The title comes from the hint string resource and the message is inline
                    // text; the same call is repeated in the other two gated cases.
                    AlertDialogAppShow.show(getContext(), getString(R.string.hint), "您还没有选择租约", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
            break;
            case R.id.bill_management: {
                // Unlike the room row, this row opens the bill screen at once, without a contract
                // request or a log event.
                if (CommunityApplication.getInstance().getContractBean() != null) {
                    BillManageActivity.toBillManageActivity(getActivity());
                } else {
                    AlertDialogAppShow.show(getContext(), getString(R.string.hint), "您还没有选择租约", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
            break;
            case R.id.door_management: {
                if (CommunityApplication.getInstance().getContractBean() != null) {
                    // Here the event is posted only after the lease check passes, and its label is
                    // the uid followed by _LOCK.
                    AppLogEventUtil.postAppLogEvent("HOME", CommunityApplication.getInstance().getmUserBean().getUid() + "_LOCK");
                    DoorManageActivity.toDoorManageActivity(getActivity());
                } else {
                    AlertDialogAppShow.show(getContext(), getString(R.string.hint), "您还没有选择租约", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
            break;
        }
    }
}
