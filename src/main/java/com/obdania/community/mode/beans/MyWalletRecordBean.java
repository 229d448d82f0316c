package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * One income or expense record of the wallet. target is the raw JSON text of the object the
 * record is about; its kind is named by targetType (e.g. WALLET_WITHDRAW, SHOP_TRANSFER_BILL,
 * PARTTIME_BILL). The parsed object is kept in targetObject by the client. Serializable because
 * it is carried by BaseUserMessageExtBean; a targetObject that is set must be Serializable too.
 */
public class MyWalletRecordBean implements Serializable {
    //记录ID
    private int recordId;
    //金额，负数为支出
    private float cost;
    //余额
    private float balance;
    //备注/来源
    private String note;
    //创建时间（秒）
    private long createTime;
    //付款人
    private UserBean sender;
    //关联对象类型
    private String targetType;
    //关联对象的JSON文本
    private String target;
    /**
     * Parsed form of target, set by the client (not from the server JSON).
     */
    private Object targetObject;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public UserBean getSender() {
        return sender;
    }

    public void setSender(UserBean sender) {
        this.sender = sender;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Object getTargetObject() {
        return targetObject;
    }

    public void setTargetObject(Object targetObject) {
        this.targetObject = targetObject;
    }
}
