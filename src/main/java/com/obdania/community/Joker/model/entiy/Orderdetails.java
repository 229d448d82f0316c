package com.obdania.community.Joker.model.entiy;

/**
 * 兼职账单详情。state: 0 已取消，1 已报名，2 已录用，3 已完成. reviewCode is the 收工码 and
 * reviewMobile the phone of the person who checks the work.
 */
public class Orderdetails extends mysimple_list {

    /**
     * 报名者 uid。
     */
    private int uid;
    private String reviewCode;
    private String reviewMobile;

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
}
