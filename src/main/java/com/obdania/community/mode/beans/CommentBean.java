package com.obdania.community.mode.beans;

import com.obdania.baselibrary.bean.PagingBean;

import java.io.Serializable;

/**
 * A comment on an article, wall post or shop, and also the parameter bean for publishing and
 * listing comments. targetType is "ARTICLE", "WALLPOST" or "SHOP". replyCommentId 0 means a
 * top-level comment. createTime is in seconds. likedTime is empty when the user has not liked
 * the comment. pagingBean is only a request parameter.
 */
public class CommentBean implements Serializable {
    private int commentId;
    private String targetType;
    private int targetId;
    private int replyCommentId;
    private String content;
    private long createTime;
    private int likes;
    private String likedTime;
    private UserBean user;
    private UserBean replyUser;
    private PagingBean pagingBean;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getLikedTime() {
        return likedTime;
    }

    public void setLikedTime(String likedTime) {
        this.likedTime = likedTime;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserBean getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserBean replyUser) {
        this.replyUser = replyUser;
    }

    public PagingBean getPagingBean() {
        return pagingBean;
    }

    public void setPagingBean(PagingBean pagingBean) {
        this.pagingBean = pagingBean;
    }
}
