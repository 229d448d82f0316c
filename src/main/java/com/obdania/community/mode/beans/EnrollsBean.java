/*
 * Serializable enrollment record: an int billId, a string parttimeId, a user id, a review code and
 * review mobile, and an int review state, each with a plain getter and setter.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class EnrollsBean implements Serializable{
    /**
     * billId and uid are ints, so unset values read 0, while parttimeId is held as a string and
     * reads null.
     */
    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getParttimeId() {
        return parttimeId;
    }

    public void setParttimeId(String parttimeId) {
        this.parttimeId = parttimeId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getReviewCode() {
        return reviewCode;
    }

    public void setReviewCode(String reviewCode) {
        this.reviewCode = reviewCode;
    }

    public String getReviewMobile() {
        return reviewMobile;
    }

    public void setReviewMobile(String reviewMobile) {
        this.reviewMobile = reviewMobile;
    }

    /**
     * state is a bare int code; this class does not enumerate its values.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }



    //BillId
    private int billId;

    //PartTime Id
    private String parttimeId;

    //用户ID
    private int uid;

    //审核码
    private String reviewCode;

    //审核手机号
    private String reviewMobile;

    //审核状态
    private int state;
}
