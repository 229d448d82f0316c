package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One place under an area: a community, or a pseudo entry such as "全城" / "不限" whose
 * communityId is 0 or -1. Latitude and longitude are kept as text, as the server sends them,
 * and may be empty. Passed in Intents, so it is Serializable, and so must the GeoSearchBean
 * elements of geoSearchBeans be.
 */
public class SeeRentingAddressChildBean implements Serializable {
    private int communityId;
    private String name;
    private int adcode;
    private String city;
    private String district;
    private String latitude;
    private String longitude;
    /**
     * Greater than 0 when the place supports location based services.
     */
    private int lbsSupport;
    /**
     * Position of this entry in the list of recently chosen places; set by the client only.
     */
    private int pos;
    /**
     * Search results carried along when the bean is used for a "more results" page.
     */
    private List<GeoSearchBean> geoSearchBeans;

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

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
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

    public int getLbsSupport() {
        return lbsSupport;
    }

    public void setLbsSupport(int lbsSupport) {
        this.lbsSupport = lbsSupport;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<GeoSearchBean> getGeoSearchBeans() {
        return geoSearchBeans;
    }

    public void setGeoSearchBeans(List<GeoSearchBean> geoSearchBeans) {
        this.geoSearchBeans = geoSearchBeans;
    }
}
