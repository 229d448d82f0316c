/*
 * Plain Serializable holder for a manager's full name and mobile number. Both fields are null
 * until set, and the setters accept any value.
 */
package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Manager (管理员) of a house.
 */
public class ManagerBean implements Serializable {
    private String fullname;
    private String mobile;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
