package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A transfer bill paid to a shop: sent with shopId, cost and note, returned with billId.
 * Passed in Intents, so it is Serializable.
 */
public class ShopPayTheBillBean implements Serializable {
    //商铺ID
    private int shopId;
    //商铺名称（页面标题）
    private String title;
    //金额
    private float cost;
    //备注
    private String note;
    //账单ID
    private int billId;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }
}
