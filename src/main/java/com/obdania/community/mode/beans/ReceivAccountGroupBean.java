package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A group of receiving accounts of one kind; type 1 is the wallet withdrawal group.
 */
public class ReceivAccountGroupBean implements Serializable {
    //组ID
    private int groupId;
    //组类型
    private int type;
    //组内账户
    private List<ReceivAccountBean> accounts;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ReceivAccountBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<ReceivAccountBean> accounts) {
        this.accounts = accounts;
    }
}
