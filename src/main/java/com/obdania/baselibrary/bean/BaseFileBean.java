package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * A file stored on the server. accessName is the server file name that ApiConfig.getFile turns
 * into a download URL.
 */
public class BaseFileBean implements Serializable {
    private String accessName;

    public String getAccessName() {
        return accessName;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }
}
