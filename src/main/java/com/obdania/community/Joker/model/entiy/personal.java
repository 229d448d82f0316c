/*
 * Holds a part-timer's work profile: the user, how many bills they have taken and how many of
 * those they broke. It is a plain bean set and read through accessors.
 */
package com.obdania.community.Joker.model.entiy;

import com.obdania.community.mode.beans.UserBean;

/**
 * 兼职客打工主页：用户信息、接单数和违约数。
 */
public class personal {

    private int billCount;
    private int brokeCount;
    private UserBean user;

    public int getBillCount() {
        return billCount;
    }

    public void setBillCount(int billCount) {
        this.billCount = billCount;
    }

    public int getBrokeCount() {
        return brokeCount;
    }

    public void setBrokeCount(int brokeCount) {
        this.brokeCount = brokeCount;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
