package com.obdania.community.Joker.model.entiy;

import com.obdania.community.mode.beans.ShopBean;

import java.util.List;

/**
 * 商家详情: the shop (ShopBean) with its likes, comments, manager, wares and promotions.
 * latitude/longitude arrive as strings; openAt/closeAt as "HH:mm:ss".
 * likedTime is empty or null when the user has not liked the shop. managerUid is null when the
 * shop has no manager, and then the shop cannot be paid through the app.
 */
public class Shopdetails extends ShopBean {

    private int likes;
    private String likedTime;
    private int commentCount;
    private Integer managerUid;
    private List<WaresBean> wares;
    private List<PromotionsBean> promotions;

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getLikedTime() {
        return likedTime;
    }

    public void setLikedTime(String likedTime) {
        this.likedTime = likedTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getManagerUid() {
        return managerUid;
    }

    public void setManagerUid(Integer managerUid) {
        this.managerUid = managerUid;
    }

    public List<WaresBean> getWares() {
        return wares;
    }

    public void setWares(List<WaresBean> wares) {
        this.wares = wares;
    }

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionsBean> promotions) {
        this.promotions = promotions;
    }

    /**
     * 商品。price is the selling price and costPrice the original price, both in 元.
     * thumbnail is null for wares without a picture.
     */
    public static class WaresBean {

        private int waresId;
        private String name;
        private String thumbnail;
        private double price;
        private double costPrice;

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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }
    }

    /**
     * 促销活动。
     */
    public static class PromotionsBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
