package com.obdania.community.Joker.model.entiy;

import com.obdania.community.mode.beans.UserBean;

/**
 * 兼职账单详情。state: 0 已取消，1 已报名，2 已录用，3 已完成. reviewCode is the 收工码 and
 * reviewMobile the phone of the person who checks the work.
 */
public class Orderdetails {

    private int billId;
    /**
     * 报名者 uid。
     */
    private int uid;
    /**
     * Seconds since the epoch.
     */
    private long createTime;
    private int state;
    /**
     * 1 when the enrollee cancelled after being hired.
     */
    private int broke;
    private String reviewCode;
    private String reviewMobile;
    /**
     * 报名者。
     */
    private UserBean user;
    private simple_list parttime;
    private mysimple_list.EnrollRateBean enrollRate;
    private mysimple_list.PublishRateBean publishRate;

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBroke() {
        return broke;
    }

    public void setBroke(int broke) {
        this.broke = broke;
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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public simple_list getParttime() {
        return parttime;
    }

    public void setParttime(simple_list parttime) {
        this.parttime = parttime;
    }

    public mysimple_list.EnrollRateBean getEnrollRate() {
        return enrollRate;
    }

    public void setEnrollRate(mysimple_list.EnrollRateBean enrollRate) {
        this.enrollRate = enrollRate;
    }

    public mysimple_list.PublishRateBean getPublishRate() {
        return publishRate;
    }

    public void setPublishRate(mysimple_list.PublishRateBean publishRate) {
        this.publishRate = publishRate;
    }
}
