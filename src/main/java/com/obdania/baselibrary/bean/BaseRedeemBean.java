package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Redeem (兑换) record attached to a contract. state 0: no longer valid, 1: waiting to be matched
 * with a lease, 2: matched. refuseCause is only filled when the user refuses the redeem.
 */
public class BaseRedeemBean implements Serializable {
    private int redeemId;
    private int contractId;
    private int state;
    private String refuseCause;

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRefuseCause() {
        return refuseCause;
    }

    public void setRefuseCause(String refuseCause) {
        this.refuseCause = refuseCause;
    }
}
