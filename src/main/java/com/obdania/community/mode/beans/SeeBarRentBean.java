package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * One rent range of the rent bar. -1 for rentLow or rentUp means no bound.
 */
public class SeeBarRentBean implements Serializable {
    //描述
    private String des;
    //位置
    private int pos;
    //最低租金
    private int rentLow;
    //最高租金
    private int rentUp;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getRentLow() {
        return rentLow;
    }

    public void setRentLow(int rentLow) {
        this.rentLow = rentLow;
    }

    public int getRentUp() {
        return rentUp;
    }

    public void setRentUp(int rentUp) {
        this.rentUp = rentUp;
    }
}
