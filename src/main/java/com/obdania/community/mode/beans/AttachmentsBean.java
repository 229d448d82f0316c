/*
 * Tracks one picked image for upload: its TImage, its local and remote URLs, its upload state and
 * the handle that can cancel its upload.
 */
package com.obdania.community.mode.beans;

import com.jph.takephoto.model.TImage;

import java.io.Serializable;

import org.xutils.common.Callback;

public class AttachmentsBean implements Serializable {
    /**
     * state is an int field, so a new bean starts at 0, which is SELECT.
     */
    public static final int SELECT = 0;//默认未选中
    public static final int SUCCESS = 1;//选中上传成功
    public static final int FAIL = 2;//上传失败
    public static final int UPLOADING = 3;//上传中
    /**
     * Add is -1, outside the 0 to 3 range of the upload states.
     */
    public static final int Add = -1;

    private String url;
    private int state;
    private TImage image;
    private String locaUrl;
    /**
     * Held so a running upload can be stopped through Callback.Cancelable.cancel(); it is null
     * until set.
     */
    private Callback.Cancelable cancelableUpload;

    public String getLocaUrl() {
        return locaUrl;
    }

    public void setLocaUrl(String locaUrl) {
        this.locaUrl = locaUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public TImage getImage() {
        return image;
    }

    public void setImage(TImage image) {
        this.image = image;
    }

    public Callback.Cancelable getCancelableUpload() {
        return cancelableUpload;
    }

    public void setCancelableUpload(Callback.Cancelable cancelableUpload) {
        this.cancelableUpload = cancelableUpload;
    }
}
