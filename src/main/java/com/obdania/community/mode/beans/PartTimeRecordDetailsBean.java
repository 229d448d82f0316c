package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Details of a part-time job bill, parsed from MyWalletRecordBean.target. Times are in seconds.
 */
public class PartTimeRecordDetailsBean implements Serializable {
    //交易单号
    private String billNumber;
    //创建时间
    private long createTime;
    //付款用户
    private UserBean user;

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
