package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Real-name (ID) review: sent with the identity data and files, read back with state and reason.
 * state: 1 under review, 2 approved. Serializable because it is carried by BaseUserMessageExtBean.
 */
public class RealNameAuthenticationBean implements Serializable {
    //审核状态
    private int state;
    //未通过原因
    private String reason;
    //真实姓名
    private String fullname;
    //证件号码
    private String idNumber;
    //身份证正面
    private String idFaceFile;
    //身份证反面
    private String idBackFile;
    //手持身份证照片
    private String idPhotoFile;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdFaceFile() {
        return idFaceFile;
    }

    public void setIdFaceFile(String idFaceFile) {
        this.idFaceFile = idFaceFile;
    }

    public String getIdBackFile() {
        return idBackFile;
    }

    public void setIdBackFile(String idBackFile) {
        this.idBackFile = idBackFile;
    }

    public String getIdPhotoFile() {
        return idPhotoFile;
    }

    public void setIdPhotoFile(String idPhotoFile) {
        this.idPhotoFile = idPhotoFile;
    }
}
