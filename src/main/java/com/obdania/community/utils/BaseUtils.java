/*
 * Turns a notification message into navigation. NotificationToActivity hands an integer message
 * type and a BaseUserMessageExtBean to the private router, which pulls the nested contract, bill,
 * comment, wallet, rating and part-time beans out of the message and opens the page that fits the
 * type. Contract pages receive the ContractBean in a Bundle under "ContractBean_key", with flags
 * set on the bean to pick the starting tab or highlighting. Redeem types first query the server
 * and pick a page from the returned state. finishActivityByNotifi is used when leaving such a
 * page, and starts WelcomeActivity first if the main activity was never created.
 */
package com.obdania.community.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseRedeemBean;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.View.activity.Enroll_details_activity;
import com.obdania.community.Joker.View.activity.Myorderdetails_activity;
import com.obdania.community.Joker.View.activity.Orderdetails_activity;
import com.obdania.community.activity.ContractActivity;
import com.obdania.community.activity.DisplayBillDetailsActivity;
import com.obdania.community.activity.DoorManageActivity;
import com.obdania.community.activity.DynamicsDetailsActivity;
import com.obdania.community.activity.HomeContentWebView;
import com.obdania.community.activity.MassNoticeDetailActivity;
import com.obdania.community.activity.MyRoomActivity;
import com.obdania.community.activity.MyWalletDetailsActivity;
import com.obdania.community.activity.RealNameAuthenticationActivity;
import com.obdania.community.activity.RedeemMatchLeaseActivity;
import com.obdania.community.activity.SeeEvaluateActivity;
import com.obdania.community.activity.ShopsReviewCommtentActivity;
import com.obdania.community.activity.WelcomeActivity;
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
import com.obdania.community.config.AppConfig;

/**
 * Has only static methods and no fields, so every call routes purely from its arguments.
 */
public class BaseUtils {
    /**
     * @param context
     * @param type          类型
     * @param userMessageBean
     */
    public static void NotificationToActivity(Context context, int type, BaseUserMessageExtBean userMessageBean) {
        // Public entry point that adds nothing and forwards all three arguments to the private
        // router below.
        startActivity(context, type, userMessageBean);
    }

    /**
     * 按消息类型跳转到对应页面
     */
    private static void startActivity(Context context, int type, BaseUserMessageExtBean baseUserMessageExtBean) {
        // A null message stops routing and no page opens. The nested beans are not checked here;
        // cases such as 205, 208 and 210 test contractBean themselves before using it.
        if (baseUserMessageExtBean == null || baseUserMessageExtBean == null) {
            return;
        }
        // Every nested bean is read up front whatever the type. Each case below uses only the ones
        // it needs, so for a given message most of these stay unused.
        ContractBean contractBean = baseUserMessageExtBean.getContract();//租约
        BillManageBean billManageBean = baseUserMessageExtBean.getBill();//账单
        CommentBean mCommentBean = baseUserMessageExtBean.getComment();//评论
        MyWalletRecordBean myWalletRecordBean = baseUserMessageExtBean.getWalletRecord();//钱包记录
        EvaluateBean evaluateBean = baseUserMessageExtBean.getRate();//评价

        ParttimBill parttimeBill = baseUserMessageExtBean.getParttimeBill();//包工
        // A type with no matching case, for example 203, leaves the switch without opening
        // anything.
        switch (type) {
            case 202://新租约创建成功给租客发送消息
                //参数：Object，ContractBean
                //我的房间（租约基本信息页面-我的租约”点进去”要的数据只需求：合约id，租客姓名，房东名，地址，电话，状态，金额，状态pending，房间id，起止时间，押金，月租金）
                {
                    // Opens MyRoomActivity on tab 0, the tenant room view in the tab note, with
                    // setMessge(true) on the contract. Cases 205, 207, 208, 222 and 417 build
                    // exactly the same bundle.
                    Bundle bundle = new Bundle();
                    contractBean.setMessge(true);
                    contractBean.setMyRoomActivityType(0);//MyRoomActivity Tap默认显示页面（显示租客房间页面）0   1（显示租客房间页面）    2（显示业主页面）
                    bundle.putSerializable("ContractBean_key", contractBean);
                    MyRoomActivity.toMyRoomActivityByNotifi(context, bundle);
                }
                break;
            case 205://你的租约信息被修改
                //1。跳转到指定租约信息的房间页面
                if (contractBean != null) {
                    Bundle bundle = new Bundle();
                    contractBean.setMessge(true);
                    contractBean.setMyRoomActivityType(0);//MyRoomActivity Tap默认显示页面（显示租客房间页面）0   1（显示租客房间页面）    2（显示业主页面）
                    bundle.putSerializable("ContractBean_key", contractBean);
                    MyRoomActivity.toMyRoomActivityByNotifi(context, bundle);
                }
                break;
            case 206://新租约同名逻辑的解绑提示给房客的信息（群发）
                //跳转到该消息的详情页面

                MassNoticeDetailActivity.toMassNoticeDetailActivityByNotifi(context, baseUserMessageExtBean.getContent(), baseUserMessageExtBean.getSendTime());
                break;
            case 207://租约被解绑时给房客发送的消息
                //参数：Object，ContractBean
                //跳转到之前的房客房间页面；

                {
                    // Same room route as 202, opening the tenant view of the contract that was
                    // unbound.
                    Bundle bundle = new Bundle();
                    contractBean.setMessge(true);
                    contractBean.setMyRoomActivityType(0);//MyRoomActivity Tap默认显示页面（显示租客房间页面）0   1（显示租客房间页面）    2（显示业主页面）
                    bundle.putSerializable("ContractBean_key", contractBean);
                    MyRoomActivity.toMyRoomActivityByNotifi(context, bundle);
                }
                break;
            case 208://     当租约还有1个月到期的时候需要发给房客-推送到推模板
                if (contractBean != null) {
                    Bundle bundle = new Bundle();
                    contractBean.setMessge(true);
                    contractBean.setMyRoomActivityType(0);//MyRoomActivity Tap默认显示页面（显示租客房间页面）0   1（显示租客房间页面）    2（显示业主页面）
                    bundle.putSerializable("ContractBean_key", contractBean);
                    MyRoomActivity.toMyRoomActivityByNotifi(context, bundle);
                }
                break;
            case 210://业主或经济人邀请
                if (contractBean != null) {
                    Bundle bundle = new Bundle();
                    contractBean.setMessge(true);
                    // Tab 2 is the owner page in the tab note, so an owner or agent invitation
                    // opens on the owner side rather than on the tenant room used by 202.
                    contractBean.setMyRoomActivityType(2);//MyRoomActivity Tap默认显示页面（显示租客房间页面）0   1（显示租客房间页面）    2（显示业主页面）
                    bundle.putSerializable("ContractBean_key", contractBean);
                    MyRoomActivity.toMyRoomActivityByNotifi(context, bundle);
                }
                break;
            case 209://当租约到期-推送到推模板
                //回到续约房客页面：直接到续约列表页面(显示历史租约列表)
                if (contractBean != null) {
                    Bundle bundle = new Bundle();
                    // Unlike the room routes, this opens ContractActivity with both the highlight
                    // and the renewal flags set. Case 418 sets the same pair, while 414 to 416 set
                    // only highlight.
                    contractBean.setHighlight(true);//有燃烧动画
                    contractBean.setNenewContractBean(true);
                    bundle.putSerializable("ContractBean_key", contractBean);
                    ContractActivity.toContractActivityByNotifi(context, bundle);
                }
                break;
            case 217://智能房门-(授权方接收)被业主和经济人邀请
                //1回到主页面；
                //2、回到智能房门列表页面；
                AppLogEventUtil.postAppLogEvent("HOME",CommunityApplication.getInstance().getmUserBean().getUid()+"_LOCK");
                DoorManageActivity.toDoorManageActivityByNotifi(context, contractBean.getContractId(), contractBean.getCaseSerial());
                break;
            /**
             * 兑房源消息    客户端回兑相关信息可以【点击呼退】（虚拟页面）
             */
            case 219://业主录入房源信息（未匹配租约，未提交审核）
                // Only a contract carrying a redeem value triggers the request. The page is chosen
                // later in the callback from the server's answer, not from the message itself.
                if (contractBean.getRedeem() != null) {
                    new RedeemModeImpl().getRedeem(contractBean.getRedeem(), new CallBackListener() {
                        @Override
                        public void onSuccess(Object result) {
                            // The reply string is parsed twice: first into the BaseBean envelope,
                            // then its result field into a BaseRedeemBean whose state picks the
                            // page.
                            BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                    BaseRedeemBean baseRedeemBean = JSON.parseObject(baseBean.getResult(), BaseRedeemBean.class);
                                    if (baseRedeemBean != null) {
                                        // State 0 only shows a toast saying the information lapsed
                                        // after a lease change. State 1 opens the redeem matching
                                        // page with the redeem and contract ids from the server.
                                        // State 2 opens the tenant room tab for the message's
                                        // contract. Any other state does nothing.
                                        if (baseRedeemBean.getState() == 0) {//兑房源对房源
                                            Toast.makeText(context, "因租约修改，信息已失效", Toast.LENGTH_SHORT).show();
                                        } else if (baseRedeemBean.getState() == 1) {//兑租约
                                            RedeemMatchLeaseParam mRedeemMatchLeaseParam = new RedeemMatchLeaseParam();
                                            mRedeemMatchLeaseParam.setRedeemId(baseRedeemBean.getRedeemId());
                                            mRedeemMatchLeaseParam.setContractId(baseRedeemBean.getContractId());
                                            RedeemMatchLeaseActivity.toRedeemMatchLeaseActivityByNotifi(context, mRedeemMatchLeaseParam);
                                        } else if (baseRedeemBean.getState() == 2) {//已匹配
                                            Bundle bundle = new Bundle();
                                            contractBean.setMyRoomActivityType(0);//MyRoomActivity Tap默认显示页面（显示租客房间页面）0   1（显示租客房间页面）    2（显示业主页面）
                                            bundle.putSerializable("ContractBean_key", contractBean);
                                            MyRoomActivity.toMyRoomActivityByNotifi(context, bundle);
                                        }
                                    }
                                } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                    AppRentUtils.toastRestartLogin(context);
                                } else {
                                    // For any other status the server's message is shown as a
                                    // toast; an empty message shows nothing.
                                    if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                        Toast.makeText(context, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }

                        // A failed request opens no page and shows no message.
                        @Override
                        public void onFailure(Throwable e) {
                        }
                    });
                }

                break;
            case 221://兑租约
                // Same request and state routing as 219, for the lease-side redeem message.
                if (contractBean.getRedeem() != null) {
                    new RedeemModeImpl().getRedeem(contractBean.getRedeem(), new CallBackListener() {
                        @Override
                        public void onSuccess(Object result) {
                            BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                    BaseRedeemBean baseRedeemBean = JSON.parseObject(baseBean.getResult(), BaseRedeemBean.class);
                                    if (baseRedeemBean != null) {
                                        if (baseRedeemBean.getState() == 0) {//兑房源对房源
                                            Toast.makeText(context, "因租约修改，信息已失效", Toast.LENGTH_SHORT).show();
                                        } else if (baseRedeemBean.getState() == 1) {//兑租约
                                            RedeemMatchLeaseParam mRedeemMatchLeaseParam = new RedeemMatchLeaseParam();
                                            mRedeemMatchLeaseParam.setRedeemId(baseRedeemBean.getRedeemId());
                                            mRedeemMatchLeaseParam.setContractId(baseRedeemBean.getContractId());
                                            RedeemMatchLeaseActivity.toRedeemMatchLeaseActivityByNotifi(context, mRedeemMatchLeaseParam);
                                        } else if (baseRedeemBean.getState() == 2) {//已匹配
                                            Bundle bundle = new Bundle();
                                            contractBean.setMyRoomActivityType(0);//MyRoomActivity Tap默认显示页面（显示租客房间页面）0   1（显示租客房间页面）    2（显示业主页面）
                                            bundle.putSerializable("ContractBean_key", contractBean);
                                            MyRoomActivity.toMyRoomActivityByNotifi(context, bundle);
                                        }
                                    }
                                } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                    AppRentUtils.toastRestartLogin(context);
                                } else {
                                    if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                        Toast.makeText(context, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                        }
                    });
                }
                break;
            case 222://兑后保证
                {
                    Bundle bundle = new Bundle();
                    contractBean.setMessge(true);
                    contractBean.setMyRoomActivityType(0);//MyRoomActivity Tap默认显示页面（显示租客房间页面）0   1（显示租客房间页面）    2（显示业主页面）
                    bundle.putSerializable("ContractBean_key", contractBean);
                    MyRoomActivity.toMyRoomActivityByNotifi(context, bundle);
                }
                break;

            case 302://新账单创建
            case 303://账单发布成功的消息，给房东推
            case 304://账单发布成功的消息，给房客推
                // Cases 302, 303 and 304 share this body. It needs both beans and attaches the
                // contract to the bill, so the details page gets both through one object.
                if (billManageBean != null && contractBean != null) {
                    billManageBean.setContract(contractBean);
                    DisplayBillDetailsActivity.toDisplayBillDetailsActivityByNotifi(context, billManageBean);
                }
                break;
            case 401://帖子的回复消息
                //帖子的回复消息  跳转到该帖子详情页
                //商圈商铺的评论的回复消息 跳转到该商铺评论列表页

                if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getTargetType()) && mCommentBean.getTargetType().equals("ARTICLE")) {
                    HomeContentWebView.toHomeContentWebViewByNotifi(context, mCommentBean.getTargetId(), mCommentBean.getCommentId());
                } else if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getTargetType()) && mCommentBean.getTargetType().equals("WALLPOST")) {
                    // Only the two ids are filled in, and the comment's target id is used as the
                    // post id.
                    DynamicsBean dynamicsBean = new DynamicsBean();
                    dynamicsBean.setCommentId(mCommentBean.getCommentId());
                    dynamicsBean.setWallpostId(mCommentBean.getTargetId());
                    DynamicsDetailsActivity.toDynamicsDetailsActivityByNotifi(context, dynamicsBean);
                } else if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getTargetType()) && mCommentBean.getTargetType().equals("SHOP")) {
                    ShopsReviewCommtentActivity.toShopsReviewCommtentActivityByNotifi(context, mCommentBean.getTargetId(), mCommentBean.getTargetType());
                }
                break;
            case 402://帖子的点赞消息
                //帖子的点赞消息 跳转到该帖子详情页
                //商圈商铺的点赞消息 跳转到
                if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getTargetType()) && mCommentBean.getTargetType().equals("ARTICLE")) {
                    HomeContentWebView.toHomeContentWebViewByNotifi(context, mCommentBean.getTargetId(), mCommentBean.getCommentId());
                } else if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getTargetType()) && mCommentBean.getTargetType().equals("WALLPOST")) {
                    DynamicsBean dynamicsBean = new DynamicsBean();
                    dynamicsBean.setCommentId(mCommentBean.getCommentId());
                    dynamicsBean.setWallpostId(mCommentBean.getTargetId());
                    DynamicsDetailsActivity.toDynamicsDetailsActivityByNotifi(context, dynamicsBean);
                } else if (mCommentBean != null && !TextUtils.isEmpty(mCommentBean.getTargetType()) && mCommentBean.getTargetType().equals("SHOP")) {
                    ShopsReviewCommtentActivity.toShopsReviewCommtentActivityByNotifi(context, mCommentBean.getTargetId(), mCommentBean.getTargetType());
                }
                break;
            case 404:
                // Cases 404, 412 and 413 open the same wallet record page and need a positive
                // record id; a missing record or an id of 0 is skipped.
                if (myWalletRecordBean != null && myWalletRecordBean.getRecordId() > 0) {
                    MyWalletDetailsActivity.toMyWalletDetailsActivityByNotifi(context, myWalletRecordBean.getRecordId());
                }
                break;
            case 406://消息由app推到兼职系统，推到的页面类型：报名员 人员详情页面
                // Requires a positive bill id, which is passed as the int extra "billId".
                if (parttimeBill != null && parttimeBill.getBillId() > 0) {
                    Intent intent = new Intent(context, Enroll_details_activity.class);
                    intent.putExtra("billId", parttimeBill.getBillId());
                    // FLAG_ACTIVITY_NEW_TASK lets the page start from a context that is not an
                    // Activity. CLEAR_TOP clears any activities above an existing instance in the
                    // task. Cases 407 and 408 use the same flags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case 407://消息由app推到兼职系统，推到的页面类型：发单员 人员详情页面
                if (parttimeBill != null && parttimeBill.getBillId() > 0) {
                    // Same intent shape as 406, aimed at the order details page.
                    Intent intent = new Intent(context, Orderdetails_activity.class);
                    intent.putExtra("billId", parttimeBill.getBillId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case 408://消息由app推到兼职系统，推到的页面类型：看到详情页面
                // A missing part-time bill, or a bill id of 0 or less, ends routing here.
                if (parttimeBill == null || parttimeBill.getBillId() <= 0) {
                    return;
                }
                if (parttimeBill != null && (parttimeBill.getBillId() > 0 || parttimeBill.getParttimeId() > 0)) {
                    int billid = 0;
                    if (parttimeBill.getBillId() > 0) {
                        billid = parttimeBill.getBillId();
                    } else if (parttimeBill.getParttimeId() > 0) {
                        billid = parttimeBill.getParttimeId();
                    }
                    if (billid > 0) {
                        // Opens my-order details with the bill id and a string extra "pd" of "1".
                        Intent intent = new Intent(context, Myorderdetails_activity.class);
                        intent.putExtra("billId", billid);
                        intent.putExtra("pd", "1");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }
                break;
            case 409://评价

                // Hands the whole rating bean from the message to the rating page.
                if (evaluateBean != null) {
                    SeeEvaluateActivity.toSeeEvaluateActivityByNotifi(context, evaluateBean);
                }
                break;
            case 410:///房客验证未通过
                // Cases 410 and 411 open the same real-name verification page with no data,
                // whether verification failed or passed.
                RealNameAuthenticationActivity.toRealNameAuthenticationActivityByNotifi(context);
                break;
            case 411:///房客验证通过
                RealNameAuthenticationActivity.toRealNameAuthenticationActivityByNotifi(context);
                break;
            case 412:

                if (myWalletRecordBean != null && myWalletRecordBean.getRecordId() > 0) {
                    MyWalletDetailsActivity.toMyWalletDetailsActivityByNotifi(context, myWalletRecordBean.getRecordId());
                }
                break;
            case 413:

                if (myWalletRecordBean != null && myWalletRecordBean.getRecordId() > 0) {
                    MyWalletDetailsActivity.toMyWalletDetailsActivityByNotifi(context, myWalletRecordBean.getRecordId());
                }
                break;
            case 414:///   智能房门
                {
                    Bundle bundle = new Bundle();
                    // Cases 414, 415 and 416 open ContractActivity with only the highlight flag,
                    // unlike 209 and 418, which also set the renewal flag.
                    contractBean.setHighlight(true);//有燃烧动画
                    bundle.putSerializable("ContractBean_key", contractBean);
                    ContractActivity.toContractActivityByNotifi(context, bundle);
                }
                break;
            case 415:///  智能房门(业主)
                {
                    Bundle bundle = new Bundle();
                    contractBean.setHighlight(true);//有燃烧动画
                    bundle.putSerializable("ContractBean_key", contractBean);
                    ContractActivity.toContractActivityByNotifi(context, bundle);
                }
                break;
            case 416:///  智能房门(业主)
                {
                    Bundle bundle = new Bundle();
                    contractBean.setHighlight(true);//有燃烧动画
                    bundle.putSerializable("ContractBean_key", contractBean);
                    ContractActivity.toContractActivityByNotifi(context, bundle);
                }
                break;
            case 417:///智能房门(被添加和被移除)
                {
                    Bundle bundle = new Bundle();
                    contractBean.setMessge(true);
                    contractBean.setMyRoomActivityType(0);//MyRoomActivity Tap默认显示页面（显示租客房间页面）0   1（显示租客房间页面）    2（显示业主页面）
                    bundle.putSerializable("ContractBean_key", contractBean);
                    MyRoomActivity.toMyRoomActivityByNotifi(context, bundle);
                }
                break;
            case 418://老起续租续租（房客接收）
                {
                    // Sets the renewal flag and highlight, the same pair as 209.
                    contractBean.setNenewContractBean(true);
                    Bundle bundle = new Bundle();
                    contractBean.setHighlight(true);//有燃烧动画
                    bundle.putSerializable("ContractBean_key", contractBean);
                    ContractActivity.toContractActivityByNotifi(context, bundle);
                }
                break;
            case 419:///动态（新建、评论【跳转帖子详情页】、点赞）
                // Takes the post bean straight from the message rather than from the comment and
                // passes it whole to the post details page.
                DynamicsBean dynamicsBean = baseUserMessageExtBean.getWallpost();
                if (dynamicsBean != null) {
                    DynamicsDetailsActivity.toDynamicsDetailsActivityByNotifi(context, dynamicsBean);
                }
                break;
        }
    }

    /**
     * Notification active需要跳MainAty
     */
    public static void finishActivityByNotifi(Context context) {
        // The context must be an Activity. Anything else fails this cast with a ClassCastException
        // before any other step runs.
        Activity activity = (Activity) context;
        // WelcomeActivity is launched with CLEAR_TOP and NEW_TASK before this activity finishes,
        // but only when the main activity has not been created; otherwise the activity just
        // finishes.
        if (!CommunityApplication.isMainActivityCreated()) {
            try {
                Intent intent = new Intent(context, WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
            }
            // A failure while starting WelcomeActivity is swallowed, and the activity still
            // finishes.
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
