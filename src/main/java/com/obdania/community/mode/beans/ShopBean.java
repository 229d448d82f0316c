/*
 * Holds one shop as plain mutable properties read and written through getter and setter pairs with
 * no checks. Times and coordinates stay as text, the delivery, favorite and discount flags are
 * ints, and the shop's community is a nested CommunityBean.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A shop. openAt and closeAt are "HH:mm" text, latitude and longitude are text that callers
 * parse, and favorited is 1 when the user has the shop in the favorites. Held by DiscountBean
 * in Serializable beans, so it is Serializable.
 */
public class ShopBean implements Serializable {
    //商铺ID
    private int shopId;
    //名称
    private String name;
    //主营
    private String subType;
    //缩略图
    private String thumbnail;
    //地址
    private String address;
    //电话
    private String phone;
    //营业开始时间
    private String openAt;
    //营业结束时间
    private String closeAt;
    //纬度
    private String latitude;
    //经度
    private String longitude;
    //是否送货上门，1为是
    private int delivery;
    //是否已收藏
    private int favorited;
    //是否有优惠
    private int hasDiscount;
    //置顶时间
    private long settopTime;
    //商品数量
    private int wareCount;
    //所在小区
    private CommunityBean community;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the text as stored, with no parsing; a caller comparing it with the clock must parse
     * it itself and handle null when it was never set.
     */
    public String getOpenAt() {
        return openAt;
    }

    public void setOpenAt(String openAt) {
        this.openAt = openAt;
    }

    public String getCloseAt() {
        return closeAt;
    }

    public void setCloseAt(String closeAt) {
        this.closeAt = closeAt;
    }

    /**
     * Null until set, and Double.parseDouble throws on null or on an empty string, so a caller
     * parsing it must check the text first.
     */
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

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    /**
     * Reads 0 when never set, because an int field defaults to 0, so an unset bean counts as
     * having no discount.
     */
    public int getHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(int hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    /**
     * Kept as a long, unlike the int counts, so large time values fit without overflow; it is 0
     * when never set.
     */
    public long getSettopTime() {
        return settopTime;
    }

    public void setSettopTime(long settopTime) {
        this.settopTime = settopTime;
    }

    public int getWareCount() {
        return wareCount;
    }

    public void setWareCount(int wareCount) {
        this.wareCount = wareCount;
    }

    /**
     * Returns the held CommunityBean itself, not a copy, so changes made through it show in this
     * shop; null when unset.
     */
    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }
}
