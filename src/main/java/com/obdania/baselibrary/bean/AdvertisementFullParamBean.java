package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Filter for the full advertisement list. placement names the slot, e.g. "APP_LANDING" or
 * "WALLPOST"; an empty placement sends no filter.
 */
public class AdvertisementFullParamBean implements Serializable {
    private String placement;

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }
}
