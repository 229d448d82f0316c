package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A building (unit) of a community, with its door lock. Coordinates are boxed and null when unknown.
 */
public class UnitBean implements Serializable {
    //楼栋名称
    private String name;
    //所属小区
    private CommunityBean community;
    //门锁
    private DoorBean lock;
    //纬度
    private Double latitude;
    //经度
    private Double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }

    public DoorBean getLock() {
        return lock;
    }

    public void setLock(DoorBean lock) {
        this.lock = lock;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
