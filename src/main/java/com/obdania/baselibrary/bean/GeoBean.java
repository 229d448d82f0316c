package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * A map point with its address text, passed between screens as a Serializable extra.
 * Coordinates read 0 until set; callers treat 0 as "no location".
 */
public class GeoBean implements Serializable {
    private double latitude;//纬度
    private double longitude;//经度
    private String address;
    private String buildingName;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
