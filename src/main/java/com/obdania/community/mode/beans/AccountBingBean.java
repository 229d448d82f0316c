package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A third-party account bound to the user. accountType is "WX", "QQ" or "WB"; bindId is the
 * binding's id, used to unbind it.
 */
public class AccountBingBean implements Serializable {
    private int bindId;
    private String accountType;
    private String nickname;

    public int getBindId() {
        return bindId;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
