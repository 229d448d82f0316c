/*
 * Carries the extra data attached to a user message: a send time, text content and one slot per
 * payload kind. The kinds are identity review, rating, wall post, wallet record, contract, bill,
 * checkout, comment, repair request, request and part-time bill. Each slot is null until set, so a
 * reader must null-check the slot it needs.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class BaseUserMessageExtBean implements Serializable {
    /**
     * No unit conversion happens here; the value is stored and returned as given.
     */
    private long sendTime;//发送时间

    /**
     * tag holds the class name and has no getter or setter here.
     */
    private String tag = BaseUserMessageExtBean.class.getName();


    /**
     * idReview, rate and wallpost are public, so they can be read or written directly as well as
     * through their accessors; the remaining slots are private.
     */
    public RealNameAuthenticationBean idReview;//实名认证消息
    public EvaluateBean rate;//评论消息
    public DynamicsBean wallpost;//租客动态
    /**
     * 收支记录
     */
    private MyWalletRecordBean walletRecord;
    /**
     * 合同
     */
    private ContractBean contract;
    /**
     * 账单
     */
    private BillManageBean bill;
    /**
     * 结算
     */
    private CheckoutBean checkout;
    /*评论*/
    private CommentBean comment;

    /**
     * maintainRequest is typed RepairBean, and its accessors keep the field name.
     */
    private RepairBean maintainRequest;
    private RequestBean request;
    private ParttimBill parttimeBill;
    private String content;//消息内容

    /**
     * The accessor pairs are not in field order; the setter for walletRecord appears further down.
     */
    public MyWalletRecordBean getWalletRecord() {
        return walletRecord;
    }

    public DynamicsBean getWallpost() {
        return wallpost;
    }

    public void setWallpost(DynamicsBean wallpost) {
        this.wallpost = wallpost;
    }

    public ParttimBill getParttimeBill() {
        return parttimeBill;
    }

    public void setParttimeBill(ParttimBill parttimeBill) {
        this.parttimeBill = parttimeBill;
    }

    public EvaluateBean getRate() {
        return rate;
    }

    public void setRate(EvaluateBean rate) {
        this.rate = rate;
    }

    public void setWalletRecord(MyWalletRecordBean walletRecord) {
        this.walletRecord = walletRecord;
    }

    public RealNameAuthenticationBean getIdReview() {
        return idReview;
    }

    public void setIdReview(RealNameAuthenticationBean idReview) {
        this.idReview = idReview;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

    public BillManageBean getBill() {
        return bill;
    }

    public void setBill(BillManageBean bill) {
        this.bill = bill;
    }

    public CheckoutBean getCheckout() {
        return checkout;
    }

    public void setCheckout(CheckoutBean checkout) {
        this.checkout = checkout;
    }

    public RepairBean getMaintainRequest() {
        return maintainRequest;
    }

    public void setMaintainRequest(RepairBean maintainRequest) {
        this.maintainRequest = maintainRequest;
    }

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
