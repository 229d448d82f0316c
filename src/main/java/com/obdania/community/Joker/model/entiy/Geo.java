package com.obdania.community.Joker.model.entiy;

import java.io.Serializable;

/**
 * 地理位置（纬度、经度），随动态、推荐等请求作为 "geo" 发送。
 * Kept in Serializable beans such as DynamicsBean, so it is Serializable too.
 */
public class Geo implements Serializable {

    private double latitude;//纬度
    private double longitude;//经度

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
}
