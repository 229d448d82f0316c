package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A home page entry. The shop categories come from the app config (shopParams) with an icon URL
 * and the type / subType used to filter the shop list. The fixed home tiles are built locally
 * with a background drawable id (bgIv) and a description that goneDes can hide.
 */
public class HomeCommunityRvItemBean implements Serializable {
    private String title;
    private String des;
    private boolean goneDes;
    private int bgIv;
    private String icon;
    private String type;
    private String subType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isGoneDes() {
        return goneDes;
    }

    public void setGoneDes(boolean goneDes) {
        this.goneDes = goneDes;
    }

    public int getBgIv() {
        return bgIv;
    }

    public void setBgIv(int bgIv) {
        this.bgIv = bgIv;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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
}
