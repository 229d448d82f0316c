package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A house lease offer with its house. tags and gallery are comma separated text; activeDate is
 * the move-in date as text. Put in a Bundle through MyFavoritesRefreshBean, so it is Serializable.
 */
public class SeeRentionBaseHouseBean implements Serializable {
    //租赁ID
    private int leaseId;
    //标题
    private String title;
    //缩略图
    private String thumbnail;
    //状态，2及以上为已下架
    private int state;
    //是否已收藏
    private int favorited;
    //标签
    private String tags;
    //图集
    private String gallery;
    //描述
    private String description;
    //可入住日期
    private String activeDate;
    //房源
    private SeeRentionHouseBean house;

    public int getLeaseId() {
        return leaseId;
    }

    public void setLeaseId(int leaseId) {
        this.leaseId = leaseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getGallery() {
        return gallery;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public SeeRentionHouseBean getHouse() {
        return house;
    }

    public void setHouse(SeeRentionHouseBean house) {
        this.house = house;
    }
}
