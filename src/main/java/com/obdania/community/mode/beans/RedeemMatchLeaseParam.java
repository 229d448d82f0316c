/*
 * Carries a redeem id, a contract id and the holder's name and ID number between pages as four
 * plain properties with no checks.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Parameters passed between the redeem-to-lease pages (in Intents, so Serializable).
 */
public class RedeemMatchLeaseParam implements Serializable {
    //兑换ID
    private int redeemId;
    //合同ID
    private int contractId;
    //姓名
    private String fullname;
    //证件号码
    private String idNumber;

    /**
     * Both ids are ints that read 0 until set, so a receiving page cannot tell a missing id from 0
     * without another check.
     */
    public int getRedeemId() {
        return redeemId;
    }

    public void setRedeemId(int redeemId) {
        this.redeemId = redeemId;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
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
}
