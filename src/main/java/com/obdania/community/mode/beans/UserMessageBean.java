package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * One message of the user's message box. type is the numeric message kind as text. sendTime and
 * readTime are in seconds; readTime 0 with read false means unread. read is set by the client
 * when the message is opened.
 */
public class UserMessageBean implements Serializable {
    //消息ID
    private int messageId;
    //消息类型
    private String type;
    //标题
    private String title;
    //内容
    private String content;
    //图标
    private String icon;
    //发送时间
    private long sendTime;
    //阅读时间
    private long readTime;
    //已读
    private boolean read;
    //发送人
    private UserBean sender;
    //消息附带内容
    private BaseUserMessageExtBean ext;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public UserBean getSender() {
        return sender;
    }

    public void setSender(UserBean sender) {
        this.sender = sender;
    }

    public BaseUserMessageExtBean getExt() {
        return ext;
    }

    public void setExt(BaseUserMessageExtBean ext) {
        this.ext = ext;
    }
}
