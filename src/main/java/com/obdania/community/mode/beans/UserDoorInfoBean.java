/*
 * Holds one user's door access record as plain fields with getters and setters: a card number, an
 * expiry time, a contract id, a locked value, a DoorBean and an AccessRequestBean.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Serializable, so DoorBean and AccessRequestBean must also be serializable for Java serialization
 * of this object to succeed.
 */
public class UserDoorInfoBean implements Serializable {

    private String cardNumber;
    private long expireTime;
    private int contractId;
    private int locked;
    private DoorBean lock;
    private AccessRequestBean request;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getContractId() {
        return contractId;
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

    public DoorBean getLock() {
        return lock;
    }

    public void setLock(DoorBean lock) {
        this.lock = lock;
    }

    public AccessRequestBean getRequest() {
        return request;
    }

    public void setRequest(AccessRequestBean request) {
        this.request = request;
    }
}
