package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * The result of a file upload: the name under which the server stores the file.
 */
public class UPloadFileResultBean implements Serializable {
    //文件访问名
    private String accessName;

    public String getAccessName() {
        return accessName;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }
}
