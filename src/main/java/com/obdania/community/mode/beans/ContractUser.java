/*
 * Serializable record for one contract party or tenant, holding identity-document data, name and
 * phone, links to a contract, a user and a relation, an expiry, and child and lock codes. Besides
 * plain accessors it defines equals over six identity fields, so two instances built separately
 * compare equal when those fields match, whatever their ids.
 */
package com.obdania.community.mode.beans;

import android.support.annotation.RequiresApi;

import java.io.Serializable;
import java.util.Objects;

/**
 * 合同乙方对象 / 租客对象
 */
public class ContractUser implements Serializable {
    // 证件类型相关
    private String certificateType;

    // 证件号码
    private String cardNumber;

    // 关系标签
    private String relationship;

    // ContractId 合同id
    private int contractId;

    // 关联ID
    private int relateId;

    // 过期时间
    private long expireTime;

    // UserId 用户ID
    private int uid;

    // FullName 租客真实姓名
    private String fullname;

    // MobileZone 租客手机地区
    private String mobileZone;

    // Mobile 租客手机号
    private String mobile;

    // IdNumber 租客证件号码
    private String idNumber;

    // string 租客身份证正面
    private String idFaceFile;

    // string 租客身份证反面
    private String idBackFile;

    // IsChild 是否子成员
    private int isChild;

    // 确认锁定状态
    private int locked;

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public int getContractId() {
        return contractId;
    }

    /**
     * expireTime is a primitive long, so an unset expiry reads 0; this class sets no unit for it.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getRelateId() {
        return relateId;
    }

    public void setRelateId(int relateId) {
        this.relateId = relateId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobileZone() {
        return mobileZone;
    }

    public void setMobileZone(String mobileZone) {
        this.mobileZone = mobileZone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    /**
     * isChild is an int code, not a boolean, despite the is prefix; getIsChild and setIsChild are
     * its accessors.
     */
    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    /**
     * java.util.Objects first appears at Android API level 19, which the RequiresApi annotation
     * records so that lint flags calls from code that may run on older levels.
     */
    @RequiresApi(api = 19)
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Using getClass() rather than instanceof means an instance of a subclass never equals a
        // ContractUser, even with the same field values.
        if (o == null || getClass() != o.getClass())
            return false;
        ContractUser transport = (ContractUser) o;
        // Compares fullname, mobile, idNumber, idFaceFile, idBackFile and cardNumber with
        // Objects.equals, so two nulls count as equal. uid, contractId, relateId, mobileZone,
        // relationship, certificateType, expireTime, isChild and locked are ignored, so the same
        // person on two contracts with different contractId values is equal.
        return Objects.equals(fullname, transport.fullname) &&
                Objects.equals(mobile, transport.mobile) &&
                Objects.equals(idNumber, transport.idNumber) &&
                Objects.equals(idFaceFile, transport.idFaceFile) &&
                Objects.equals(idBackFile, transport.idBackFile) &&
                Objects.equals(cardNumber, transport.cardNumber);
    }
}
