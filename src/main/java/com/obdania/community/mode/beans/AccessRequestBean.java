package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A tenant's door access request. state 0: refused (note says why), 1: pending, 2: approved.
 */
public class AccessRequestBean implements Serializable {
    private int state;
    private String note;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
