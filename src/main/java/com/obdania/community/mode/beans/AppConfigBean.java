/*
 * Holds the app configuration as one serializable object. It covers startup data, lease
 * communities, an enableLease int, a location, calendar styles, update info, the user, an address
 * list, statistics and shop parameters. Each is reached through a plain getter and setter.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if each non-null nested object and list element
 * is itself serializable.
 */
public class AppConfigBean implements Serializable {
    private startup startup;//启动
    private List<CommunityBean> leaseCommunities;//租赁
    /**
     * enableLease is a primitive int, so it reads 0 when never set; every other field is a
     * reference and stays null until set.
     */
    private int enableLease;
    private LocationGeoBean location;//地理位置
    private CalendarStylesBean styles;//背景图片
    private CheckUpdateBean update;//更新版本
    private UserBean user;//用户
    /**
     * locations is a list kept apart from the single location field above.
     */
    private List<SeeRentingAreaAddressBaseBean> locations;
    private StatisticBean statistic;
    private List<HomeCommunityRvItemBean> shopParams;

    public startup getStartup() {
        return startup;
    }

    public void setStartup(startup startup) {
        this.startup = startup;
    }

    /**
     * The list getters return the stored list itself, not a copy, so changes made through it alter
     * this bean's list.
     */
    public List<CommunityBean> getLeaseCommunities() {
        return leaseCommunities;
    }

    public void setLeaseCommunities(List<CommunityBean> leaseCommunities) {
        this.leaseCommunities = leaseCommunities;
    }

    public List<HomeCommunityRvItemBean> getShopParams() {
        return shopParams;
    }

    public void setShopParams(List<HomeCommunityRvItemBean> shopParams) {
        this.shopParams = shopParams;
    }

    public int getEnableLease() {
        return enableLease;
    }

    public void setEnableLease(int enableLease) {
        this.enableLease = enableLease;
    }

    public LocationGeoBean getLocation() {
        return location;
    }

    public void setLocation(LocationGeoBean location) {
        this.location = location;
    }

    public CalendarStylesBean getStyles() {
        return styles;
    }

    public void setStyles(CalendarStylesBean styles) {
        this.styles = styles;
    }

    public CheckUpdateBean getUpdate() {
        return update;
    }

    public void setUpdate(CheckUpdateBean update) {
        this.update = update;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<SeeRentingAreaAddressBaseBean> getLocations() {
        return locations;
    }

    public void setLocations(List<SeeRentingAreaAddressBaseBean> locations) {
        this.locations = locations;
    }

    public StatisticBean getStatistic() {
        return statistic;
    }

    public void setStatistic(StatisticBean statistic) {
        this.statistic = statistic;
    }
}
