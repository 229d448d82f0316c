package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * The wallet summary returned by the server; only the balance is used.
 */
public class MyWalletBean implements Serializable {
    //余额
    private float balance;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }
}
