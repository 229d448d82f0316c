/*
 * Shows one category of the user's inbox messages as a pull-to-refresh, load-more list. The user
 * can select rows to delete or mark read, and a tapped message opens a detail screen chosen by its
 * numeric type. The launcher puts a category code into the intent, and initPresenter reads it,
 * sets the toolbar title and builds the presenter. initView then wires the list, the edit toggle
 * and the refresh callbacks, and the presenter answers through the IUserMessageView callbacks.
 * Those callbacks fill notList, the same list instance the adapter draws, and report the whole
 * category read on the server after every page. The right-hand label's tag switches between edit
 * and display mode, and the onListItemClick flag blocks a second tap while a delayed navigation is
 * pending, until onResume sets it back.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseRedeemBean;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.View.activity.Enroll_details_activity;
import com.obdania.community.Joker.View.activity.Myorderdetails_activity;
import com.obdania.community.Joker.View.activity.Orderdetails_activity;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IUserMessageView;
import com.obdania.community.adapter.UserNewMessageAdapter;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.RedeemModeImpl;
import com.obdania.community.mode.beans.BaseUserMessageExtBean;
import com.obdania.community.mode.beans.BillManageBean;
import com.obdania.community.mode.beans.CommentBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.EvaluateBean;
import com.obdania.community.mode.beans.MyWalletRecordBean;
import com.obdania.community.mode.beans.ParttimBill;
import com.obdania.community.mode.beans.RedeemMatchLeaseParam;
import com.obdania.community.mode.beans.UserMessageBean;
import com.obdania.community.presenter.UserMessagePresenter;
import com.obdania.community.utils.AppLogEventUtil;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * Acts as the presenter's view, the adapter's row click listener and the drag-select selection
 * listener, so both the adapter and the presenter call back into this one object.
 */
public class UserMessageActivity extends ToolbarBaseActivity<UserMessagePresenter> implements IUserMessageView, UserNewMessageAdapter.ClickListener, DragSelectRecyclerViewAdapter.SelectionListener {

    /**
     * Toolbar action label that toggles edit mode. Its tag holds 1 in display mode and 0 while
     * editing, and it is hidden whenever a load leaves the list empty.
     */
    @BindView( R.id.right_lable )
    TextView rightLable;

    @BindView(R.id.swipe_target)
    DragSelectRecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;

    /**
     * Message category code from the launching intent. 121 is the fallback when the extra is
     * absent. The value goes into every presenter load request and into
     * AppRentUtils.toMessageType.
     */
    private int contentType = 121;

    UserNewMessageAdapter userNewMessageAdapter;

    /**
     * Backing list for the adapter. The same instance goes to the adapter's constructor and to
     * setList, so refresh clears and refills it in place, and delete removes rows from it
     * directly.
     */
    ArrayList<UserMessageBean> notList = new ArrayList<>();

    @BindView( R.id.delete )
    TextView delete;
    @BindView( R.id.mark )
    TextView mark;

    @BindView( R.id.select_all_checkbox )
    CheckBox selectAllCheckbox;
    /**
     * Bottom bar holding delete, mark and select-all; it is shown only in edit mode.
     */
    @BindView( R.id.bootom_linearlayout )
    RelativeLayout bootomLinearlayout;
    @BindView( R.id.user_message_toolbar )
    Toolbar toolbar;
    @BindView( R.id.toolbar_title )
    TextView toolbarTitle;

    /**
     * Set to 0 before both refresh and load-more requests; the load-more offset is taken from the
     * adapter's list size, not from this field.
     */
    private int index = 0;
    /**
     * Row count requested by each load-more call.
     */
    private int pageSize = 10;

    /**
     * Starts this screen for one category. type_key is the key initPresenter reads back, so the
     * two must change together.
     */
    public static void toUserMessageActivity(Context mActivity, int type_key) {
        Intent intent = new Intent(mActivity, UserMessageActivity.class);
        intent.putExtra("type_key", type_key);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_message_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // Picks the toolbar title from the category: 122 and 123 each have their own title, and
        // every other value, including the 121 default, gets the third.
        if (getIntent() != null) {
            contentType = getIntent().getIntExtra("type_key", 121);
            if (contentType == 122) {
                initToolBarAsHome("账单消息", toolbar, toolbarTitle);
            } else if (contentType == 123) {

                initToolBarAsHome("系统消息", toolbar, toolbarTitle);
            } else {

                initToolBarAsHome("管理消息", toolbar, toolbarTitle);

            }
        }

        // The presenter is created only after contentType is set, and that field is passed to each
        // of its load requests.
        presenter = new UserMessagePresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables item taps each time the screen returns to the foreground. onClick clears this
        // flag before a delayed navigation, so a second tap in the meantime is ignored.
        onListItemClick = true;
    }

    @Override
    public void initView() {
        // The edit label starts hidden and tagged 1 (display mode); setRefreshDates shows it once
        // a non-empty page arrives.
        rightLable.setVisibility(View.GONE);
        rightLable.setText("编辑");
        rightLable.setTag(1);
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 means the list is in display mode, so a tap enters edit mode; any other
                // tag leaves it.
                if ((Integer) v.getTag() == 1) {
                    setEditMode();
                } else {
                    setDisplayMode();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        // The adapter reads notList directly, so a change to that list needs only a
        // notifyDataSetChanged to show.
        userNewMessageAdapter = new UserNewMessageAdapter(mActivity, notList);
        userNewMessageAdapter.setSelectionListener(this);
        swipeTarget.setAdapter(userNewMessageAdapter);

        // Checking selects every row and unchecking clears the selection. The setChecked(false)
        // after delete or mark also lands here, but only when the box was checked before.
        selectAllCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    userNewMessageAdapter.selectAll();
                } else {
                    userNewMessageAdapter.clearSelected();
                }
            }
        });

        // Starts a refresh as soon as the view is set up; the listeners registered below issue the
        // actual requests.
        swipeToLoadLayout.autoRefresh();
        // The library starts load-more by itself when the list is scrolled to its end.
        swipeToLoadLayout.setEnableAutoLoadmore(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The zero-delay post runs the request on a later pass of the main looper,
                        // after this callback returns. A refresh always asks from offset 0, passes
                        // -1 where load-more passes the page size, and its result replaces the
                        // whole list.
                        index = 0;
                        presenter.getRefreshDates(contentType, index, -1, 0);
                    }
                }, 0);
            }
        });
        swipeToLoadLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        index = 0;
                        // The offset is the current row count plus one. For example, with 10 rows
                        // loaded the request asks from 11 for pageSize (10) rows, and
                        // setLoadMoreDates appends the result.
                        presenter.getLoadMoreDates(contentType, userNewMessageAdapter.getList().size() + 1, pageSize, 0);
                    }
                }, 0);
            }
        });
        // The empty view's mode is set once here; setRefreshDates decides when it replaces the
        // list.
        emptyOrErrorView.setMode(2);
    }

    /**
     * Leaves edit mode: the label goes back to tag 1, the bottom bar is hidden, the adapter leaves
     * selection mode and pull-to-refresh is enabled again. It is called from delete, mark and both
     * presenter result callbacks, so it can run twice in a row.
     */
    private void setDisplayMode() {
        rightLable.setText("编辑");
        rightLable.setTag(1);
        bootomLinearlayout.setVisibility(View.GONE);
        if (userNewMessageAdapter != null) {
            userNewMessageAdapter.setMode(false);
            userNewMessageAdapter.notifyDataSetChanged();
        }

        swipeToLoadLayout.setEnableRefresh(true);
        swipeToLoadLayout.setEnableRefresh(true);
    }

    /**
     * Enters edit mode. Pull-to-refresh is off while rows are selectable, the bottom bar appears,
     * and any earlier selection is cleared before the redraw.
     */
    private void setEditMode() {
        rightLable.setText("取消");
        rightLable.setTag(0);
        swipeToLoadLayout.setEnableRefresh(false);
        swipeToLoadLayout.setEnableRefresh(false);
        bootomLinearlayout.setVisibility(View.VISIBLE);
        if (userNewMessageAdapter != null) {
            userNewMessageAdapter.setMode(true);
            userNewMessageAdapter.clearSelected();
            userNewMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setRefreshDates(List<UserMessageBean> list) {

        // The edit label follows the page: it is visible only when at least one message came back.
        if (list != null) {
            if (list.size() > 0) {
                rightLable.setVisibility(View.VISIBLE);
            } else {
                rightLable.setVisibility(View.GONE);

            }
        }
        // Replaces the contents in place rather than swapping in a new list, so the adapter's
        // reference stays valid. The adapter is also put back out of selection mode for the new
        // page.
        notList.clear();
        notList.addAll(list);
        userNewMessageAdapter.setMode(false);
        // The activity registers itself as the row click listener here, on every refresh result.
        userNewMessageAdapter.setClickListener(this);
        userNewMessageAdapter.setList(notList);
        swipeToLoadLayout.finishRefresh();
        // After each page the whole category is reported read on the server. The null third
        // argument is the id list used only by the per-row "list" form in onClick.
        String type = AppRentUtils.toMessageType(contentType);
        presenter.setReadMessages("category", type, null);

        // An empty page hides the refresh layout with its list and shows the empty view in its
        // place.
        if (list != null && list.size() > 0) {
            emptyOrErrorView.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        } else {
            emptyOrErrorView.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadMoreDates(List<UserMessageBean> list) {
        // Appends to the shared list, so rows already on screen keep their positions.
        notList.addAll(list);
        if (userNewMessageAdapter != null) {
            userNewMessageAdapter.notifyDataSetChanged();
        }
        // Reports the category read again, so messages that arrive on later pages are covered too.
        String type = AppRentUtils.toMessageType(contentType);
        presenter.setReadMessages("category", type, null);
        swipeToLoadLayout.finishLoadmore();
    }

    @Override
    public void setNotRefreshDates(String msg) {
        // A refresh with no data hides the edit label and ends the refresh animation as
        // successful; the list contents are left untouched.
        rightLable.setVisibility(View.GONE);
        swipeToLoadLayout.finishRefresh(true);
    }

    @Override
    public void setNotLoadMoreDates(String msg) {
        // Ends the load-more indicator and leaves the list as it was.
        swipeToLoadLayout.finishLoadmore();
        swipeToLoadLayout.finishLoadmore(true);
    }

    @Override
    public void setError(int code, String msg) {
        // Code RESULT_CODE_102 prompts the user to log in again. In every case, whichever of
        // refresh or load-more is running is stopped, so its indicator doesn't stay on screen.
        if (code == AppConfig.RESULT_CODE_102) {
            AppRentUtils.toastRestartLogin(this);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
        if (swipeToLoadLayout.isLoading()) {
            swipeToLoadLayout.finishLoadmore();
        }
    }

    @Override
    public void setDeleteMessages() {
        setDisplayMode();
    }

    @Override
    public void setReadMessages() {
        setDisplayMode();
    }

    /**
     * Progress calls from the presenter go straight to the base activity's dialog helpers.
     */
    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @OnClick({R.id.delete, R.id.mark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // The selected positions index into the adapter's list. Each bean is resolved
                // before anything is removed, so the positions still point at the right rows.
                Integer[] SelectedIndices = userNewMessageAdapter.getSelectedIndices();
                if (SelectedIndices.length > 0) {
                    KLog.d("dlh", "---SelectedIndices-->---size---->" + SelectedIndices.length + "-------------->" + SelectedIndices.toString());
                    List<UserMessageBean> userMessageBeanList = new ArrayList<>();
                    List<Integer> deleteIntegers = new ArrayList<>();
                    for (Integer integer : SelectedIndices) {
                        UserMessageBean messageBean = userNewMessageAdapter.getList().get(integer);
                        userMessageBeanList.add(messageBean);
                        deleteIntegers.add(messageBean.getMessageId());
                    }
                    KLog.d("dlh", "userMessageAdapter.getDatas()-->size()-->" + userNewMessageAdapter.getList().size());
                    // Rows are removed locally before the server request is made, so the list
                    // updates at once. deleteIntegers carries message ids, not positions.
                    notList.removeAll(userMessageBeanList);
                    userNewMessageAdapter.notifyDataSetChanged();
                    presenter.deleteMessages(deleteIntegers);
                    setDisplayMode();
                    // After the last row is gone, the edit label is hidden.
                    if (userNewMessageAdapter.getList().size() <= 0) {
                        rightLable.setVisibility(View.GONE);
                    }
                    selectAllCheckbox.setChecked(false);
                }
                break;
            case R.id.mark:
                // The selected rows show as read at once; the server is told their ids.
                List<Integer> readIntegers = new ArrayList<>();
                // With nothing selected, the loop adds no ids and the block below is skipped,
                // leaving edit mode open.
                for (Integer integer : userNewMessageAdapter.getSelectedIndices()) {
                    UserMessageBean messageBean = userNewMessageAdapter.getList().get(integer);
                    messageBean.setRead(true);
                    readIntegers.add(messageBean.getMessageId());
                }
                if (readIntegers.size() > 0) {
                    // The "list" form sends explicit message ids, unlike the "category" form used
                    // after loading. setDisplayMode also redraws the rows just flagged read.
                    presenter.setReadMessages("list", null, readIntegers);
                    setDisplayMode();
                    selectAllCheckbox.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onDragSelectionChanged(int count) {

    }

    @Override
    public void onSelectClick(int index, UserMessageBean userMessageBean) {
        // In edit mode, a row tap flips that row's selection by its position.
        userNewMessageAdapter.toggleSelected(index);


    }

    /**
     * Routes a tapped message by its type. getType must hold a decimal integer, because every
     * comparison parses it with Integer.parseInt. Each branch needs its matching ext object and
     * does nothing without it. Several branches clear onListItemClick and open their screen 300 ms
     * later through swipeTarget.postDelayed; others (206, 217, 404, 406 to 413, 414 to 418) open
     * at once and leave the flag alone.
     */
    @Override
    public void onClick(int index, final UserMessageBean userMessageBean) {
        KLog.d("onClick", JSON.toJSON(userMessageBean));
        // Taps are ignored while a delayed navigation is pending (flag false) or when no bean is
        // given. A message without ext skips routing but is still marked read below.
        if (this.onListItemClick && userMessageBean != null) {
            final BaseUserMessageExtBean baseUserMessageExtBean = userMessageBean.getExt();
            if (baseUserMessageExtBean != null) {
                // Every ext part is read up front, and each branch checks only the ones it uses.
                // They are final because the delayed Runnables and the redeem callback capture
                // them.
                final ContractBean contractBean = baseUserMessageExtBean.getContract();
                final BillManageBean billManageBean = baseUserMessageExtBean.getBill();
                baseUserMessageExtBean.getCheckout();
                final CommentBean mCommentBean = baseUserMessageExtBean.getComment();
                final MyWalletRecordBean myWalletRecordBean = baseUserMessageExtBean.getWalletRecord();
                final EvaluateBean evaluateBean = baseUserMessageExtBean.getRate();
                ParttimBill parttimeBill = baseUserMessageExtBean.getParttimeBill();

                // Message types are dispatched by their numeric code
                if (Integer.parseInt(userMessageBean.getType()) == 401
                        || Integer.parseInt(userMessageBean.getType()) == 402) {
                    // Comment messages (401, 402) route by the comment's target type. ARTICLE
                    // opens the web content view at that comment, WALLPOST builds a DynamicsBean
                    // holding the post and comment ids, and SHOP opens the shop review screen; any
                    // other target type opens nothing.
                    if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getTargetType())
                            && mCommentBean.getTargetType().equals("ARTICLE")) {
                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                HomeContentWebView.toHomeContentWebView(mActivity, mCommentBean.getTargetId(), mCommentBean.getCommentId());
                            }
                        }, 300);
                    } else if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getTargetType())
                            && mCommentBean.getTargetType().equals("WALLPOST")) {
                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DynamicsBean dynamicsBean = new DynamicsBean();
                                dynamicsBean.setCommentId(mCommentBean.getCommentId());
                                dynamicsBean.setWallpostId(mCommentBean.getTargetId());
                                DynamicsDetailsActivity.
                                        toDynamicsDetailsActivity(mActivity, dynamicsBean);
                            }
                        }, 300);
                    } else if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getTargetType())
                            && mCommentBean.getTargetType().equals("SHOP")) {
                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShopsReviewCommtentActivity.
                                        toShopsReviewCommtentActivityByNotifi(mActivity, mCommentBean.getTargetId(),
                                                mCommentBean.getTargetType());
                            }
                        }, 300);
                    }
                } else if (Integer.parseInt(userMessageBean.getType()) == 419) {
                    // Here the flag is cleared only inside the Runnable, and only if the ext
                    // carries a wall post, so a message without one leaves taps enabled.
                    swipeTarget.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DynamicsBean dynamicsBean = baseUserMessageExtBean.getWallpost();
                            if (dynamicsBean != null) {
                                onListItemClick = false;
                                DynamicsDetailsActivity.toDynamicsDetailsActivity(mActivity, dynamicsBean);
                            }
                        }
                    }, 300);
                } else if (Integer.parseInt(userMessageBean.getType()) == 206) {
                    // Opens at once with the message's own content and send time; no ext object is
                    // needed.
                    MassNoticeDetailActivity.toMassNoticeDetailActivity(mActivity, userMessageBean.getContent(), userMessageBean.getSendTime());
                } else if (Integer.parseInt(userMessageBean.getType()) == 222) {
                    // The contract branches that open MyRoomActivity mark the bean as coming from
                    // a message and pass it under ContractBean_key. This one sets room type 0,
                    // while 210 below sets 2.
                    if (contractBean != null) {
                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                contractBean.setMessge(true);
                                contractBean.setMyRoomActivityType(0);
                                bundle.putSerializable("ContractBean_key", contractBean);
                                MyRoomActivity.toMyRoomActivity(mActivity, bundle);
                            }
                        }, 300);
                    }

                } else if (Integer.parseInt(userMessageBean.getType()) == 217) {

                    // Logs an app event built from the current user's uid before opening door
                    // management for the contract's id and case serial. The event is posted even
                    // when no contract is attached.
                    AppLogEventUtil.postAppLogEvent("HOME", CommunityApplication.getInstance().getmUserBean().getUid() + "_LOCK");

                    if (contractBean != null) {
                        DoorManageActivity.toDoorManageActivity(mActivity, contractBean.getContractId(), contractBean.getCaseSerial());
                    }

                } else if (Integer.parseInt(userMessageBean.getType()) == 219
                        || Integer.parseInt(userMessageBean.getType()) == 221) {

                    // The redeem record is fetched before a screen is chosen. The tap flag stays
                    // set during the request and is cleared only when state 1 or 2 leads to
                    // navigation. onFailure does nothing.
                    if (contractBean != null && contractBean.getRedeem() != null) {
                        new RedeemModeImpl().getRedeem(contractBean.getRedeem(), new CallBackListener() {
                            @Override
                            public void onSuccess(Object obj) {
                                // The response string is parsed as BaseBean, and on success its
                                // result is parsed again as BaseRedeemBean. The state then picks
                                // the outcome: 0 shows a toast, 1 opens lease matching with the
                                // redeem and contract ids, and 2 opens the room screen. Otherwise
                                // RESULT_CODE_102 prompts re-login, and any other status shows the
                                // server message when there is one.
                                final BaseBean baseBean = JSON.parseObject(obj.toString(), BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                        final BaseRedeemBean redeemBean = JSON.parseObject(baseBean.getResult(), BaseRedeemBean.class);
                                        if (redeemBean != null) {
                                            if (redeemBean.getState() == 0) {
                                                toastShow("因租约修改，信息已失效");
                                            } else if (redeemBean.getState() == 1) {
                                                onListItemClick = false;
                                                swipeTarget.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        RedeemMatchLeaseParam mRedeemMatchLeaseParam = new RedeemMatchLeaseParam();
                                                        mRedeemMatchLeaseParam.setRedeemId(redeemBean.getRedeemId());
                                                        mRedeemMatchLeaseParam.setContractId(redeemBean.getContractId());
                                                        RedeemMatchLeaseActivity.toRedeemMatchLeaseActivity(mActivity, mRedeemMatchLeaseParam);
                                                    }
                                                }, 300);
                                            } else if (redeemBean.getState() == 2) {
                                                onListItemClick = false;
                                                swipeTarget.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Bundle bundle = new Bundle();
                                                        contractBean.setMyRoomActivityType(0);
                                                        bundle.putSerializable("ContractBean_key", contractBean);
                                                        MyRoomActivity.toMyRoomActivity(mActivity, bundle);
                                                    }
                                                }, 300);
                                            }
                                        }
                                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                        AppRentUtils.toastRestartLogin(mActivity);
                                    } else if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                        toastShow(baseBean.getMessage());
                                    }

                                }

                            }

                            @Override
                            public void onFailure(Throwable e) {

                            }
                        });

                    }

                } else if (Integer.parseInt(userMessageBean.getType()) == 202
                        || Integer.parseInt(userMessageBean.getType()) == 207) {
                    // 202 shares this branch but has no action; only 207 with a contract opens the
                    // room screen.
                    if (contractBean != null && Integer.parseInt(userMessageBean.getType()) == 207) {
                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                contractBean.setMessge(true);
                                contractBean.setMyRoomActivityType(0);
                                bundle.putSerializable("ContractBean_key", contractBean);
                                MyRoomActivity.toMyRoomActivity(mActivity, bundle);
                            }
                        }, 300);
                    }
                } else if (Integer.parseInt(userMessageBean.getType()) == 203
                        || Integer.parseInt(userMessageBean.getType()) == 208
                        || Integer.parseInt(userMessageBean.getType()) == 210) {
                    // 203 has no action; 208 opens the room screen with type 0, and 210 opens it
                    // with type 2.
                    if (contractBean != null && Integer.parseInt(userMessageBean.getType()) == 208) {
                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                contractBean.setMessge(true);
                                contractBean.setMyRoomActivityType(0);
                                bundle.putSerializable("ContractBean_key", contractBean);
                                MyRoomActivity.toMyRoomActivity(mActivity, bundle);
                            }
                        }, 300);
                    } else if (contractBean != null && Integer.parseInt(userMessageBean.getType()) == 210) {
                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                contractBean.setMessge(true);
                                contractBean.setMyRoomActivityType(2);
                                bundle.putSerializable("ContractBean_key", contractBean);
                                MyRoomActivity.toMyRoomActivity(mActivity, bundle);
                            }
                        }, 300);

                    }
                } else if (Integer.parseInt(userMessageBean.getType()) == 204
                        || Integer.parseInt(userMessageBean.getType()) == 209
                        || Integer.parseInt(userMessageBean.getType()) == 205) {
                    // 204 has no action. 209 opens the contract screen highlighted and flagged as
                    // a renewal, and 205 opens the room screen.
                    if (contractBean != null && Integer.parseInt(userMessageBean.getType()) == 209) {
                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                contractBean.setHighlight(true);
                                contractBean.setNenewContractBean(true);
                                bundle.putSerializable("ContractBean_key", contractBean);
                                ContractActivity.toContractActivity(mActivity, bundle);
                            }
                        }, 300);

                    } else if (contractBean != null && Integer.parseInt(userMessageBean.getType()) == 205) {

                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                contractBean.setMessge(true);
                                contractBean.setMyRoomActivityType(0);
                                bundle.putSerializable("ContractBean_key", contractBean);
                                MyRoomActivity.toMyRoomActivity(mActivity, bundle);
                            }
                        }, 300);
                    }
                } else if (Integer.parseInt(userMessageBean.getType()) == 301
                        || Integer.parseInt(userMessageBean.getType()) == 302
                        || Integer.parseInt(userMessageBean.getType()) == 303
                        || Integer.parseInt(userMessageBean.getType()) == 304) {
                    // 301 has no action. 302 to 304 need both a bill and a contract, and the
                    // contract is attached to the bill just before the bill details screen opens.
                    if (billManageBean != null && contractBean != null &&
                            (Integer.parseInt(userMessageBean.getType()) == 302
                                    || Integer.parseInt(userMessageBean.getType()) == 304
                                    || Integer.parseInt(userMessageBean.getType()) == 303)) {
                        this.onListItemClick = false;
                        swipeTarget.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                billManageBean.setContract(contractBean);
                                DisplayBillDetailsActivity.toDisplayBillDetailsActivity(mActivity, billManageBean);

                            }
                        }, 300);

                    }
                } else if (Integer.parseInt(userMessageBean.getType()) == 404) {
                    // Wallet record details open only for a positive record id; 412 and 413 below
                    // follow the same rule.
                    if (myWalletRecordBean != null && myWalletRecordBean.getRecordId() > 0) {

                        MyWalletDetailsActivity.toMyWalletDetailsActivity(mActivity, myWalletRecordBean.getRecordId());
                    }
                } else if (Integer.parseInt(userMessageBean.getType()) == 406) {
                    // 406, 407 and 408 each open a part-time bill screen by billId, only when that
                    // id is positive; 408 also passes pd set to "1".
                    if (parttimeBill != null && parttimeBill.getBillId() > 0) {
                        Intent intent = new Intent(this, Enroll_details_activity.class);
                        intent.putExtra("billId", parttimeBill.getBillId());
                        startActivity(intent);
                    }

                } else if (Integer.parseInt(userMessageBean.getType()) == 407) {
                    if (parttimeBill != null && parttimeBill.getBillId() > 0) {
                        Intent intent = new Intent(this, Orderdetails_activity.class);
                        intent.putExtra("billId", parttimeBill.getBillId());
                        startActivity(intent);
                    }

                } else if (Integer.parseInt(userMessageBean.getType()) == 408) {
                    if (parttimeBill != null && parttimeBill.getBillId() > 0) {
                        if (parttimeBill != null) {

                            if ((parttimeBill.getBillId() > 0 || parttimeBill.getParttimeId() > 0)) {
                                int billid = 0;
                                if (parttimeBill.getBillId() > 0) {
                                    billid = parttimeBill.getBillId();
                                } else if (parttimeBill.getParttimeId() > 0) {
                                    billid = parttimeBill.getParttimeId();
                                }
                                if (billid > 0) {
                                    Intent intent = new Intent(this, Myorderdetails_activity.class);
                                    intent.putExtra("billId", billid);
                                    intent.putExtra("pd", "1");
                                    startActivity(intent);
                                }

                            }
                        }
                    }

                } else if (Integer.parseInt(userMessageBean.getType()) == 409) {
                    // Opens the evaluation view with the rate object when one is attached.
                    if (evaluateBean != null) {
                        SeeEvaluateActivity.toSeeEvaluateActivity(mActivity, evaluateBean);
                    }

                } else if (Integer.parseInt(userMessageBean.getType()) == 410
                        || Integer.parseInt(userMessageBean.getType()) == 411) {
                    // Both codes open real-name authentication and need no ext data.
                    RealNameAuthenticationActivity.toRealNameAuthenticationActivity(mActivity);

                } else if (Integer.parseInt(userMessageBean.getType()) == 412
                        || Integer.parseInt(userMessageBean.getType()) == 413) {

                    if (myWalletRecordBean != null && myWalletRecordBean.getRecordId() > 0) {

                        MyWalletDetailsActivity.toMyWalletDetailsActivity(mActivity, myWalletRecordBean.getRecordId());
                    }
                } else if (contractBean != null && (Integer.parseInt(userMessageBean.getType()) == 414
                        || Integer.parseInt(userMessageBean.getType()) == 415
                        || Integer.parseInt(userMessageBean.getType()) == 416
                        || Integer.parseInt(userMessageBean.getType()) == 418)) {
                    // The contract test sits in the else-if condition, so 414, 415, 416 and 418
                    // without a contract fall to the 417 test, which also fails, and nothing
                    // opens. All four open the contract screen highlighted; only 418 adds the
                    // renewal flag.
                    Bundle bundle = new Bundle();
                    contractBean.setHighlight(true);
                    if (Integer.parseInt(userMessageBean.getType()) == 418) {
                        contractBean.setNenewContractBean(true);
                    }
                    bundle.putSerializable("ContractBean_key", contractBean);
                    ContractActivity.toContractActivity(mActivity, bundle);
                } else if (contractBean != null && Integer.parseInt(userMessageBean.getType()) == 417) {
                    // 417 with a contract opens the room screen with type 0 after the usual delay.
                    this.onListItemClick = false;
                    swipeTarget.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            contractBean.setMessge(true);
                            contractBean.setMyRoomActivityType(0);
                            bundle.putSerializable("ContractBean_key", contractBean);
                            MyRoomActivity.toMyRoomActivity(mActivity, bundle);
                        }
                    }, 300);
                }
            }
            ((UserMessageBean) userNewMessageAdapter.getItem(index)).setRead(true);
            // Runs whether or not a branch matched. The tapped row's bean, fetched from the
            // adapter by position, is flagged read just above and the list is redrawn; no request
            // is sent to the server here.
            userNewMessageAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onDeleteClick(int index, UserMessageBean userMessageBean) {
        // A per-row delete sends just that message's id to the presenter; the row itself is not
        // removed from notList here.
        List<Integer> deleteIntegers = new ArrayList<>();
        deleteIntegers.add(userMessageBean.getMessageId());
        presenter.deleteMessages(deleteIntegers);

    }
}
