/*
 * Holds a report as plain mutable properties: an int id for the reported target and text for its
 * type, title, description and attachments. Each value is read and written through a getter and
 * setter pair with no checks or conversion.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A report (tip-off) about a target such as a shop. Only non-empty values are sent.
 */
public class ReportComplaintsBean implements Serializable {
    //被举报对象ID
    private int targetId;
    //被举报对象类型
    private String targetType;
    //标题
    private String title;
    //描述
    private String description;
    //附件
    private String files;

    /**
     * Returns 0 when no target was ever set, because an int field defaults to 0, while the text
     * getters return null instead.
     */
    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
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

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }
}
