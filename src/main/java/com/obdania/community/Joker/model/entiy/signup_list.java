/*
 * Holds one enrollee row of a job's sign-up list: the bill id, a user id, the bill state and the
 * enrollee's user data. It is a plain bean set and read through accessors, and callers test state
 * against 2 and 3 to pick out hired rows.
 */
package com.obdania.community.Joker.model.entiy;

import com.obdania.community.mode.beans.UserBean;

/**
 * 兼职报名列表条目。state 2 (已录用) and 3 (已完成) mark hired enrollees.
 */
public class signup_list {

    private int billId;
    private int uid;
    private int state;
    /**
     * May be null until set, so check it before reading the profile.
     */
    private UserBean user;

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
