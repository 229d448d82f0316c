/*
 * Holds one payment as three flat fields plus the order it settles, reached through getOrder,
 * which returns null until setOrder is called; createTime reads 0 until set.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A payment result. payAccount names the channel (ALI / WX). createTime is in seconds.
 */
public class PayOrderBean implements Serializable {
    //支付时间
    private long createTime;
    //支付方式
    private String payAccount;
    //交易流水号
    private String transactionNo;
    //订单
    private OrderBean order;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * A String rather than an enum, so any value is stored as given; code that branches on ALI or
     * WX needs a case for anything else.
     */
    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }
}
