/*
 * Serializable pair of int ids linking a parttime record to a bill. Both ids read as 0 until their
 * setters run.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class ParttimBill implements Serializable{
    private int parttimeId;
    private int billId;

    public int getParttimeId() {
        return parttimeId;
    }

    public void setParttimeId(int parttimeId) {
        this.parttimeId = parttimeId;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }
}
