package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Search centre sent as "geo". Both coordinates read 0 until set.
 */
public class BaseGeoBean implements Serializable {
    private double longitude;//经度
    private double latitude;//纬度

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
