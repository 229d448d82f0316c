package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A maintenance request. Serializable because it is carried by BaseUserMessageExtBean.
 */
public class RepairBean implements Serializable {
    //联系方式
    private String contact;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
