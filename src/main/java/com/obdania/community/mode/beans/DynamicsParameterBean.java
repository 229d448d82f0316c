/*
 * Serializable bundle of parameters for loading a dynamics list: a mode string, a nearby flag,
 * paging, a starting wallpostId, a search keyword, a location, and advertisement data. Every
 * member is a plain get/set pair with no checks between fields.
 */
package com.obdania.community.mode.beans;

import com.obdania.baselibrary.bean.AdvertisementFullParamBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.Joker.model.entiy.Geo;

import java.io.Serializable;
import java.util.List;

/**
 * 动态列表参数
 */
public class DynamicsParameterBean implements Serializable{
    //是否是附近
    private boolean isNearby;
    //分页

    private PagingBean paging;
    //起始ID
    private int wallpostId;
    //搜索的关键词
    private String keyword;

    /**
     * The mode values the field comment describes; setMode does not check its argument against
     * these constants, so any string is stored.
     */
    public final static String Mode_MINE = "MINE";
    public final static String Mode_Hot = "HOT";
    public final static String Mode_NEARBY = "NEARBY";

    /**
     * The accessor names keep the field's m prefix, so the JavaBeans property is
     * mAdvertisementFullParamBean.
     */
    public AdvertisementFullParamBean getmAdvertisementFullParamBean() {
        return mAdvertisementFullParamBean;
    }

    public List<AdvertisementBean> getAdvertisementBeanList() {
        return advertisementBeanList;
    }

    public void setAdvertisementBeanList(List<AdvertisementBean> advertisementBeanList) {
        this.advertisementBeanList = advertisementBeanList;
    }

    //广告数据
    private List<AdvertisementBean> advertisementBeanList;
    //广告完整参数
    private AdvertisementFullParamBean mAdvertisementFullParamBean;
    //动态模式 分为 MINE 名下  HOT 热门  NEARBY 附近
    private String mode;
    //地理位置
    private Geo geo;
    public void setmAdvertisementFullParamBean(AdvertisementFullParamBean mAdvertisementFullParamBean) {
        this.mAdvertisementFullParamBean = mAdvertisementFullParamBean;
    }
    /**
     * isNearby is stored apart from mode, and nothing here keeps it in step with mode being
     * NEARBY.
     */
    public boolean isNearby() {
        return isNearby;
    }

    public void setNearby(boolean nearby) {
        isNearby = nearby;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    public int getWallpostId() {
        return wallpostId;
    }

    public void setWallpostId(int wallpostId) {
        this.wallpostId = wallpostId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


}
