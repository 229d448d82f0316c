package com.obdania.community.Joker.model.entiy;

import com.obdania.community.mode.beans.RateBean;
import com.obdania.community.mode.beans.UserBean;


/**
 * 兼职账单（报名/雇佣记录）。state: 0 已取消，1 已报名，2 已录用，3 已完成。
 * enrollRate / publishRate are null until the enrollee / publisher has rated the bill.
 */
public class mysimple_list {

    private int billId;
    /**
     * Seconds since the epoch.
     */
    private long createTime;
    private int state;
    /**
     * 1 when the enrollee cancelled after being hired.
     */
    private int broke;
    /**
     * 报名者。
     */
    private UserBean user;
    private simple_list parttime;
    private EnrollRateBean enrollRate;
    private PublishRateBean publishRate;

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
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

    public EnrollRateBean getEnrollRate() {
        return enrollRate;
    }

    public void setEnrollRate(EnrollRateBean enrollRate) {
        this.enrollRate = enrollRate;
    }

    public PublishRateBean getPublishRate() {
        return publishRate;
    }

    public void setPublishRate(PublishRateBean publishRate) {
        this.publishRate = publishRate;
    }

    /**
     * 报名者对账单的评价。Passed back in an Intent extra, so it is Serializable.
     */
    public static class EnrollRateBean extends RateBean {
    }

    /**
     * 发布者对账单的评价。Passed back in an Intent extra, so it is Serializable.
     */
    public static class PublishRateBean extends RateBean {
    }
}
