package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Banner advertisement. type is e.g. "URL", "ARTICLE" or "WALLPOST" and source is read by type:
 * a web address, an article id, or a "kind/id" link. faceFile is the server image name.
 * mode is set only on the client: 1 opens the page as a game page and 2 opens source as a web
 * link, instead of the advertisement page.
 */
public class AdvertisementBean implements Serializable {
    private int adId;
    private String title;
    private String description;
    private String faceFile;
    private String type;
    private String source;
    private int mode;

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFaceFile() {
        return faceFile;
    }

    public void setFaceFile(String faceFile) {
        this.faceFile = faceFile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
