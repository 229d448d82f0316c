/*
 * Serializable pair of a rate id and a target id with plain accessors. Unset values read as 0.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class RateBean implements Serializable{

    private int rateId;
    private int targetId;

    public int getRateId() {
        return rateId;
    }

    public void setRateId(int rateId) {
        this.rateId = rateId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
