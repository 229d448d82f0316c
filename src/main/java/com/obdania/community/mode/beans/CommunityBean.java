/*
 * Carries a community's id, name, city, district, address, description, thumbnail and coordinates,
 * with an optional nested InfoBean. Every member is a plain field with a getter and setter and no
 * logic, so nothing is checked, converted or filled in on set or get.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A community (小区/村). Coordinates come from the server as strings. info is only present in the
 * community detail reply and holds the cover picture and the service contacts.
 */
public class CommunityBean implements Serializable {
    /**
     * An int field that is never set stays 0, so 0 here means no id was set rather than a real
     * community.
     */
    private int communityId;
    private String name;
    private String city;
    private String district;
    private String address;
    private String description;
    /**
     * This is separate from info.thumbnail; the class never copies one into the other, so the
     * caller picks which one to show.
     */
    private String thumbnail;
    /**
     * Kept as text, so the caller parses latitude and longitude before doing any math with them,
     * for example with Double.parseDouble, which throws on null or non-numeric text.
     */
    private String latitude;
    private String longitude;
    /**
     * Null unless it was set from a detail reply, so check it before reading its thumbnail or
     * contents.
     */
    private InfoBean info;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Community detail: cover picture URL and the list of service contacts (物业, 居委...).
     */
    public static class InfoBean implements Serializable {
        private String thumbnail;
        /**
         * Serialized together with the community, so ContentsBean must remain Serializable, and
         * the list itself is null until it is set.
         */
        private List<ContentsBean> contents;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public void setContents(List<ContentsBean> contents) {
            this.contents = contents;
        }
    }
}
