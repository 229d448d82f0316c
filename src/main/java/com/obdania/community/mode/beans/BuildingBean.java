/*
 * Holds a building's name and address together with the community it belongs to, as plain fields
 * with getters and setters and no other logic.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A building found by the geo search (target type "BUILDING").
 */
public class BuildingBean implements Serializable {
    private String name;
    private String address;
    /**
     * Serializing a BuildingBean also serializes this CommunityBean with its nested info and
     * contacts, so each of those types must stay Serializable.
     */
    private CommunityBean community;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }
}
