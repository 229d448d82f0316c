/*
 * Serializable bean pairing a name string with an integer state, read and written only through
 * plain getters and setters.
 */
package com.obdania.baselibrary.bean;

import java.io.Serializable;

public class BaseRoomConfigBean implements Serializable {
    private String nameSrc;
    private int state;

    public String getNameSrc() {
        return nameSrc;
    }

    public void setNameSrc(String nameSrc) {
        this.nameSrc = nameSrc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
