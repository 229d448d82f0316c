/*
 * Serializable pair of strings, des and desKey, with plain accessors. Both stay null until their
 * setters run.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class SeeBarSortBean  implements Serializable{

    private String des;
    private String desKey;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDesKey() {
        return desKey;
    }

    public void setDesKey(String desKey) {
        this.desKey = desKey;
    }
}
