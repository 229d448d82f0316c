package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A join code of a contract, with its expiry time in seconds.
 */
public class RedeemCodebean implements Serializable {
    //兑换码
    private int redeemCode;
    //过期时间
    private long expireTime;

    public int getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(int redeemCode) {
        this.redeemCode = redeemCode;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
