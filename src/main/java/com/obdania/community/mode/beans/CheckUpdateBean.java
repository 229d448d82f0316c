package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Latest released version. buildVersion is compared with the installed versionCode; version is
 * the name shown to the user.
 */
public class CheckUpdateBean implements Serializable {
    private int buildVersion;
    private String version;

    public int getBuildVersion() {
        return buildVersion;
    }

    public void setBuildVersion(int buildVersion) {
        this.buildVersion = buildVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
