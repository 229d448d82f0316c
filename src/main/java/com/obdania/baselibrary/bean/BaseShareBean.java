package com.obdania.baselibrary.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * What a share sheet publishes: link, title, description and a thumbnail. The bitmap is
 * transient, since Bitmap cannot be serialized; a deserialized copy has no thumbnail.
 */
public class BaseShareBean implements Serializable {
    private String url;
    private String title;
    private String description;
    private transient Bitmap shareBitmap;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }
}
