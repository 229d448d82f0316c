package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Details of a wallet withdrawal, parsed from MyWalletRecordBean.target.
 * state: -1 not approved, 1 or 2 pending, 3 arrived. Times are in seconds.
 */
public class WithdrawalsDetailsBean implements Serializable {
    //申请时间
    private long createTime;
    //到账时间
    private long transferTime;
    //提现状态
    private int state;
    //提现账户
    private ReceivAccountBean receivAccount;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ReceivAccountBean getReceivAccount() {
        return receivAccount;
    }

    public void setReceivAccount(ReceivAccountBean receivAccount) {
        this.receivAccount = receivAccount;
    }
}
