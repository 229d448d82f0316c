package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * The order a payment belongs to. costTotal is kept as text, as the server sends it.
 */
public class OrderBean implements Serializable {
    //订单号
    private String orderNo;
    //总金额
    private String costTotal;
    //订单描述
    private String description;
    //订单状态，2为已支付
    private int state;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(String costTotal) {
        this.costTotal = costTotal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
