/*
 * Holds one shop transfer bill as four properties behind plain getters and setters with no checks;
 * the user is a nested UserBean that stays null until set.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Details of a shop transfer bill, parsed from MyWalletRecordBean.target. Times are in seconds.
 */
public class PayBillDetailsBean implements Serializable {
    //交易单号
    private String billNumber;
    //创建时间
    private long createTime;
    //付款时间
    private long transferTime;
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

    /**
     * Kept apart from createTime; both are primitive longs, so an unset one reads 0 rather than
     * null.
     */
    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
