package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A door lock. When the open-door reply carries a deviceId, the door is opened over Bluetooth
 * with deviceId (MAC) and password. model names the lock type, e.g. "DH02" for Bluetooth locks.
 */
public class DoorBean implements Serializable {
    private String deviceId;
    private String password;
    private String model;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
