package com.obdania.community.mode.beans;

import com.obdania.baselibrary.bean.ManagerBean;

import java.io.Serializable;

/**
 * The house (room) of a contract. name is the room number; the full address is community name +
 * unit name + house name. verified is 1 when the house is certified.
 */
public class HouseBean implements Serializable {
    private String name;
    private int verified;
    private UnitBean unit;
    private ManagerBean manager;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public UnitBean getUnit() {
        return unit;
    }

    public void setUnit(UnitBean unit) {
        this.unit = unit;
    }

    public ManagerBean getManager() {
        return manager;
    }

    public void setManager(ManagerBean manager) {
        this.manager = manager;
    }
}
