/*
 * Carries one part-time job post as flat properties plus three nested values: the duty hours, the
 * enrollment list and the publisher. Each setter stores its argument with no checks and each
 * getter returns the stored reference, so a caller that edits the enrolls list or the publisher
 * object changes this post as well. When the post is serialized, the duty hours, every enrollment
 * and the publisher go with it and must be Serializable too.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A part-time job post. Times are in seconds. dutyType 1 means fixed working days and hours,
 * 2 a duration with an expiry time. Put in a Bundle through MyFavoritesRefreshBean, so it is
 * Serializable.
 */
public class PartTimeDetailsBean implements Serializable {
    //兼职ID
    private int parttimeId;
    //标题
    private String title;
    //工作内容
    private String description;
    //发布时间
    private long createTime;
    //报酬
    private float cost;
    //是否已收藏，1为已收藏
    private int favorited;
    //浏览次数
    private int visits;
    //状态，0为已关闭
    private int state;
    //工作地点名称
    private String buildingName;
    //门牌号
    private String houseNumber;
    //地址
    private String address;
    //城市
    private String city;
    //区
    private String district;
    //纬度
    private double latitude;
    //经度
    private double longitude;
    //工作时间类型
    private int dutyType;
    //工作时间
    private DutyHoursBean dutyHours;
    //过期时间
    private long expireTime;
    //报名列表
    private List<EnrollsBean> enrolls;
    //发布人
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Seconds, so multiply by 1000 before passing it to java.util.Date; for example 90 becomes
     * 90000 ms.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Held as a float, so an amount such as 0.1 is stored only approximately; round it when
     * formatting.
     */
    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * A primitive double, so a post whose coordinates were never set reads 0.0 here and in
     * getLongitude rather than null.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Per the class comment, 1 pairs with the fixed days and hours in dutyHours and 2 with the
     * expiry in expireTime; other values match neither.
     */
    public int getDutyType() {
        return dutyType;
    }

    public void setDutyType(int dutyType) {
        this.dutyType = dutyType;
    }

    public DutyHoursBean getDutyHours() {
        return dutyHours;
    }

    public void setDutyHours(DutyHoursBean dutyHours) {
        this.dutyHours = dutyHours;
    }

    /**
     * Seconds, like createTime, so compare it with System.currentTimeMillis() / 1000 rather than
     * raw milliseconds; it reads 0 when never set.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Null until set; the returned list is the stored one, not a copy.
     */
    public List<EnrollsBean> getEnrolls() {
        return enrolls;
    }

    public void setEnrolls(List<EnrollsBean> enrolls) {
        this.enrolls = enrolls;
    }

    /**
     * Null until set, so check before reading the publisher's fields.
     */
    public UserBean getPublisher() {
        return publisher;
    }

    public void setPublisher(UserBean publisher) {
        this.publisher = publisher;
    }
}
