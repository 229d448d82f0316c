package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * An article. likedTime is empty when the user has not liked it; favorited is 1 when it is in the
 * user's favourites; valid is 0 or less once the article was taken down. viewpagePos (category
 * tab) and listPos (row in that tab) are set on the client to scroll to the article.
 */
public class FullBean implements Serializable {
    private int articleId;
    private String category;
    private String title;
    private String description;
    private String faceFile;
    private String from;
    private String sourceUrl;
    private int likes;
    private String likedTime;
    private int favorited;
    private int valid;
    private int viewpagePos;
    private int listPos;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFaceFile() {
        return faceFile;
    }

    public void setFaceFile(String faceFile) {
        this.faceFile = faceFile;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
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

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getViewpagePos() {
        return viewpagePos;
    }

    public void setViewpagePos(int viewpagePos) {
        this.viewpagePos = viewpagePos;
    }

    public int getListPos() {
        return listPos;
    }

    public void setListPos(int listPos) {
        this.listPos = listPos;
    }
}
