package com.obdania.community.Joker.model.entiy;

import com.obdania.community.mode.beans.UserBean;

/**
 * 兼职详情。state 0 已下架，1 发布中; times are seconds since the epoch.
 */
public class Partdetails {

    private int parttimeId;
    private String title;
    private String district;
    /**
     * 薪资，元。
     */
    private double cost;
    private int state;
    private long createTime;
    private long expireTime;
    private UserBean publisher;

    public int getParttimeId() {
        return parttimeId;
    }

    public void setParttimeId(int parttimeId) {
        this.parttimeId = parttimeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public UserBean getPublisher() {
        return publisher;
    }

    public void setPublisher(UserBean publisher) {
        this.publisher = publisher;
    }
}
