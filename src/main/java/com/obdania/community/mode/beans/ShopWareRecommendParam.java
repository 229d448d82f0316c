package com.obdania.community.mode.beans;

import com.obdania.community.Joker.model.entiy.Geo;

import java.io.Serializable;

/**
 * Parameters of the recommended wares request: the chosen community and/or a location.
 */
public class ShopWareRecommendParam implements Serializable {
    //小区ID
    private int communityId;
    //位置
    private Geo geo;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }
}
