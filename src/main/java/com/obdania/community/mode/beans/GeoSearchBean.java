package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A geo search hit. targetType is "SHOP" or "BUILDING"; target keeps the hit object as JSON text,
 * to be parsed into ShopBean or BuildingBean according to targetType.
 */
public class GeoSearchBean implements Serializable {
    private String targetType;
    private String target;
    private double latitude;
    private double longitude;

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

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
