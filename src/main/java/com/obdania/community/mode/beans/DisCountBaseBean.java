/*
 * Serializable wrapper holding three DiscountBean values, discount, hot and distance, each with a
 * plain getter and setter and null until set.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class DisCountBaseBean implements Serializable {
    private DiscountBean discount;

    public DiscountBean getDiscount() {
        return discount;
    }

    public void setDiscount(DiscountBean discount) {
        this.discount = discount;
    }

    public DiscountBean getHot() {
        return hot;
    }

    public void setHot(DiscountBean hot) {
        this.hot = hot;
    }

    public DiscountBean getDistance() {
        return distance;
    }

    public void setDistance(DiscountBean distance) {
        this.distance = distance;
    }

    /**
     * hot and distance are declared after the accessors that use them.
     */
    private DiscountBean hot;
    private DiscountBean distance;
}
