package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * One door-open record. channel: 1 IC card, 2 app, 3 bluetooth. createTime is in seconds.
 */
public class OpenDoorsRecordBean implements Serializable {
    //开门时间
    private long createTime;
    //开门方式
    private int channel;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
