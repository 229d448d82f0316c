package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Payment record of a bill. transactionNo is the payment channel's serial number (流水号).
 */
public class ChargeBean implements Serializable {
    private String transactionNo;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }
}
