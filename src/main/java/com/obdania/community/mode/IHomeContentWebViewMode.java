/*
 * Declares setting a favorite status on a post and fetching an article's details by post id.
 */
package com.obdania.community.mode;

public interface IHomeContentWebViewMode {
    void setFavorite(String type, int postId, int status, CallBackListener callBackListener);
    void getArticleDetail(int postId,CallBackListener callBackListener);
}
