/*
 * Gathers the filters of a shop list query as mutable properties: type and subType text, a
 * community id, the current position as a GeoBean and a search keyword. Each value passes through
 * its getter and setter unchanged.
 */
package com.obdania.community.mode.beans;

import com.obdania.baselibrary.bean.GeoBean;

import java.io.Serializable;

/**
 * Filters of the shop list request. Empty type/subType and communityId 0 are not sent.
 */
public class ShopListParameterBean implements Serializable {
    //类型
    private String type;
    //子类型
    private String subType;
    //小区ID
    private int communityId;
    //当前位置
    private GeoBean geo;
    //搜索关键词
    private String keyword;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Defaults to 0 when never set, so a bean with no community chosen sends no community.
     */
    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public GeoBean getGeo() {
        return geo;
    }

    public void setGeo(GeoBean geo) {
        this.geo = geo;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
