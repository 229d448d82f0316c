package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A city (by name) with its areas, each area holding its places. Sent by the server inside
 * AppConfigBean.locations, so it is Serializable.
 */
public class SeeRentingAreaAddressBaseBean implements Serializable {
    private String name;
    private List<SeeRentingAddressBaseBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the list itself, not a copy; null until set.
     */
    public List<SeeRentingAddressBaseBean> getList() {
        return list;
    }

    public void setList(List<SeeRentingAddressBaseBean> list) {
        this.list = list;
    }
}
