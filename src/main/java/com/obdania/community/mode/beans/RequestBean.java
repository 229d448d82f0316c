package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * The door access request carried by a message (type 217). note is the reason given when the
 * request was refused. Serializable because it is carried by BaseUserMessageExtBean.
 */
public class RequestBean implements Serializable {
    //拒绝原因
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
