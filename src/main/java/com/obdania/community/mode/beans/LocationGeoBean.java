package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * The location the user picked (a community or a whole city), kept by the application and sent
 * with the config request as "geo". Part of AppConfigBean, so it is Serializable.
 * Coordinates are doubles and read 0 when unset; communityId 0 means no single community.
 */
public class LocationGeoBean implements Serializable {
    private double latitude;
    private double longitude;
    private String name;
    private int communityId;
    private String city;
    private int adcode;
    private String district;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
