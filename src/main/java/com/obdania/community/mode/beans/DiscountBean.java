package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A recommended shop ware (discount, hot or nearest) with the shop selling it. thumbnail is either
 * a full http URL or a server file name.
 */
public class DiscountBean implements Serializable {
    private int waresId;
    private String name;
    private float price;
    private String thumbnail;
    private ShopBean shop;

    public int getWaresId() {
        return waresId;
    }

    public void setWaresId(int waresId) {
        this.waresId = waresId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }
}
