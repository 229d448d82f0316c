package com.obdania.community.mode.beans;

import com.obdania.community.Joker.model.entiy.Geo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A neighbourhood feed post (wall post). It is passed between screens as a Serializable extra,
 * and also serves as the publish parameter and the local draft.
 * <p>
 * createTime and likedTime are in seconds; likedTime 0 means the user has not liked the post.
 * attachments is the server's joined list of picture names. The fields from headYear on are
 * client-side only: headYear is the year header shown above the post in a list (0 for none),
 * tagItemPosition / tagRefresh tell the detail screen which list row and which list to refresh,
 * attachmentsBeenLists holds the draft's pictures and mMyFavoritesRefreshBean the favourites row
 * to update.
 */
public class DynamicsBean implements Serializable {
    private int wallpostId;
    private int uid;
    private UserBean user;
    private String type;
    private String content;
    private String attachments;
    private String sourceUrl;
    private String sourceTitle;
    private String sourceThumbnail;
    private Geo geo;
    private long createTime;
    private int viewCount;
    private int commentCount;
    private int likedCount;
    private long likedTime;
    private int commentId;
    /** 1 when the logged-in user has this post among the favourites. */
    private int favorited;

    private int headYear;
    /** Set by the details screen when the post was deleted there. */
    private boolean deleted;
    private int tagItemPosition;
    private String tagRefresh;
    private ArrayList<AttachmentsBean> attachmentsBeenLists;
    private MyFavoritesRefreshBean mMyFavoritesRefreshBean;

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    public int getWallpostId() {
        return wallpostId;
    }

    public void setWallpostId(int wallpostId) {
        this.wallpostId = wallpostId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public String getSourceThumbnail() {
        return sourceThumbnail;
    }

    public void setSourceThumbnail(String sourceThumbnail) {
        this.sourceThumbnail = sourceThumbnail;
    }

    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public long getLikedTime() {
        return likedTime;
    }

    public void setLikedTime(long likedTime) {
        this.likedTime = likedTime;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getHeadYear() {
        return headYear;
    }

    public void setHeadYear(int headYear) {
        this.headYear = headYear;
    }

    public int getTagItemPosition() {
        return tagItemPosition;
    }

    public void setTagItemPosition(int tagItemPosition) {
        this.tagItemPosition = tagItemPosition;
    }

    public String getTagRefresh() {
        return tagRefresh;
    }

    public void setTagRefresh(String tagRefresh) {
        this.tagRefresh = tagRefresh;
    }

    public ArrayList<AttachmentsBean> getAttachmentsBeenLists() {
        return attachmentsBeenLists;
    }

    public void setAttachmentsBeenLists(ArrayList<AttachmentsBean> attachmentsBeenLists) {
        this.attachmentsBeenLists = attachmentsBeenLists;
    }

    public MyFavoritesRefreshBean getmMyFavoritesRefreshBean() {
        return mMyFavoritesRefreshBean;
    }

    public void setmMyFavoritesRefreshBean(MyFavoritesRefreshBean mMyFavoritesRefreshBean) {
        this.mMyFavoritesRefreshBean = mMyFavoritesRefreshBean;
    }
}
