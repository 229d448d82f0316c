/*
 * Plain get/set holder for one contact entry, listed under CommunityBean.InfoBean.contents and
 * serialized along with it.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A service contact of a community: name, phone, address and an optional notice.
 */
public class ContentsBean implements Serializable {
    private String name;
    /**
     * Kept as text, so leading zeros, area codes and separators stay exactly as given.
     */
    private String phone;
    private String address;
    private String notice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
