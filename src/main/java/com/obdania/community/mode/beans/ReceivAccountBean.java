/*
 * Holds one receiving account as nine independent properties behind plain getters and setters with
 * no checks; nothing in the class ties accountType to which of the other fields are filled. The
 * int ids read 0 until set and every string reads null until set.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * A receiving account (bank card, WeChat, Alipay ...). Passed in Intents, so Serializable.
 * code and groupId are only sent when binding a new account.
 */
public class ReceivAccountBean implements Serializable {
    //账户ID
    private int accountId;
    //账户组ID
    private int groupId;
    //账户类型，如 WX / ALI / alipay / unionpay
    private String accountType;
    //户名
    private String accountName;
    //账号
    private String accountValue;
    //开户行
    private String depositParty;
    //收款链接（二维码内容）
    private String link;
    //昵称
    private String nickname;
    //绑定授权码
    private String code;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /**
     * ReceivAccountGroupBean holds a groupId of the same name, so this value links an account to
     * its group; it is 0 when the account carries none.
     */
    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * The values listed in the field comment mix upper-case codes and lower-case names, so compare
     * with the exact spelling each one uses.
     */
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountValue() {
        return accountValue;
    }

    public void setAccountValue(String accountValue) {
        this.accountValue = accountValue;
    }

    public String getDepositParty() {
        return depositParty;
    }

    public void setDepositParty(String depositParty) {
        this.depositParty = depositParty;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
