/*
 * Shows a list of report reasons chosen by the kind of target named in the launching intent, lets
 * the user pick one, confirms in a dialog and sends a ReportComplaintsBean through the presenter's
 * appTipOff. toMerchantReportActivity stores the target id and type under the two key constants,
 * and initView reads them back to pick a string-array resource. onViewClicked builds the bean from
 * the reason at the first selected index. The presenter answers through setappTipOffResult, which
 * closes the screen only when the result code equals AppConfig.RESULT_SUCCESS.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IMerchantReportActivityView;
import com.obdania.community.adapter.MerchantReportAdapter;
import com.obdania.community.mode.beans.ReportComplaintsBean;
import com.obdania.community.presenter.MerchantReportActivityPresenter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class MerchantReportActivity extends ToolbarBaseActivity<MerchantReportActivityPresenter> implements IMerchantReportActivityView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.dragSelectRecyclerView)
    DragSelectRecyclerView dragSelectRecyclerView;
    @BindView(R.id.push_to_rent_tv)
    TextView pushToRentTv;
    @BindView(R.id.bootom_submit_layout)
    AutoLinearLayout bootomSubmitLayout;
    /**
     * Reasons shown in the list, loaded from the string array that matches targetType.
     */
    private List<String> merchantReportLists;
    private MerchantReportAdapter merchantReportAdapter;

    /**
     * Intent extra keys shared by the launcher and initView; both sides must use the same constant
     * or the value reads back as its default.
     */
    public static final String targetIdKey = "targetIdKey";
    public static final String targetTypeKey = "targetTypeKey";
    /**
     * Stays 0 when the intent carries no id, because getIntExtra is called with a default of 0.
     */
    private int targetId;
    private String targetType;

    /**
     * Launches the screen for one target; targetType must be one of the type strings initView
     * compares against to get a reason list.
     */
    public static void toMerchantReportActivity(Context mContext, int targetId, String targetType) {
        Intent intent = new Intent(mContext, MerchantReportActivity.class);
        intent.putExtra(targetIdKey, targetId);
        intent.putExtra(targetTypeKey, targetType);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.merchant_report_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new MerchantReportActivityPresenter(this,this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // Missing extras leave targetId at 0 and targetType at null.
            targetId = getIntent().getIntExtra(targetIdKey, 0);
            targetType = getIntent().getStringExtra(targetTypeKey);
        }
        initToolBarAsHome("举报", toolbar, toolbarTitle);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dragSelectRecyclerView.setLayoutManager(manager);
        dragSelectRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Report reasons depend on the target type
        if (targetType.equals("SHOP")) {
            // The comparison is an exact, case-sensitive String.equals, so the type must be
            // spelled exactly as it is in these branches, for example "SHOP".
            merchantReportLists = Arrays.asList(getResources().getStringArray(R.array.merchant_report_array));
        }
        else if (targetType.equals("PARTTIME")) {
            merchantReportLists = Arrays.asList(getResources().getStringArray(R.array.part_time_report_array));
        }
        else if (targetType.equals("ARTICLE")) {
            merchantReportLists = Arrays.asList(getResources().getStringArray(R.array.article_array));
        }
        else if (targetType.equals("HOUSE_LEASE")) {
            merchantReportLists = Arrays.asList(getResources().getStringArray(R.array.HOUSE_LEASE_array));
        }
        else if (targetType.equals("WALLPOST")) {
            merchantReportLists = Arrays.asList(getResources().getStringArray(R.array.dy_report_array));
        }

        // Arrays.asList returns a fixed-size view over the resource array, so the reasons are
        // copied into a resizable ArrayList before the adapter gets them.
        merchantReportAdapter = new MerchantReportAdapter(new ArrayList<>(merchantReportLists));
        dragSelectRecyclerView.setAdapter(merchantReportAdapter);
    }


    /**
     * The text view and its surrounding layout share one handler, so a tap on either starts the
     * same submit path.
     */
    @OnClick({R.id.push_to_rent_tv, R.id.bootom_submit_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bootom_submit_layout:
            case R.id.push_to_rent_tv:
                // Final so the dialog's anonymous listener can read it. Only element 0 is used
                // below, so with indices [2, 5] the report carries the reason at position 2.
                final Integer[] selectInts = merchantReportAdapter.getSelectedIndices();
                if (selectInts.length > 0) {
                    // The positive button dismisses the dialog and sends the report. The negative
                    // button only dismisses it, so nothing is sent.
                    AlertDialogAppShow.show(mActivity, mActivity.getResources().getString(R.string.hint),
                            "确定举报吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ReportComplaintsBean mReportComplaintsBean = new ReportComplaintsBean();
                                    mReportComplaintsBean.setTargetId(targetId);

                                    String title = (String) merchantReportAdapter.getItem(selectInts[0]);
                                    mReportComplaintsBean.setTitle(title);
                                    mReportComplaintsBean.setTargetType(targetType);
                                    presenter.appTipOff(mReportComplaintsBean);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    // With nothing selected no dialog opens and no request is made; a toast asks
                    // the user to choose a reason.
                    toastShow("选择举报原因");
                }
                break;
        }
    }

    /**
     * Success shows a toast and finishes the activity. On failure the server message is shown if
     * it is non-empty, otherwise a generic failure text, and the screen stays open for another
     * try.
     */
    @Override
    public void setappTipOffResult(int code, String msg) {
        if (code == AppConfig.RESULT_SUCCESS) {
            toastShow("举报成功");
            finish();
        } else if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        } else {
            toastShow("举报失败");
        }
    }

}
