/*
 * Holds a name string and an integer pd, each read and written through plain getters and setters
 * with no validation.
 */
package com.obdania.community.Joker.model.entiy;

/**
 * 艺人的积分
 */

public class star_pd {

    private String name;
    private int pd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPd() {
        return pd;
    }

    public void setPd(int pd) {
        this.pd = pd;
    }
}
