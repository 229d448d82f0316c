/*
 * Declares the home-screen data requests: full and game lists, a paged full list, likes, app usage
 * logging and shop-ware recommendations. Every method returns void and answers through the given
 * CallBackListener. Unlike setFavorite in IHomeContentWebViewModeImpl, setLike takes its targetId
 * as a String.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.mode.beans.ShopWareRecommendParam;

public interface IHomeFragementMode {
    public void getFullList(CallBackListener callBackListener);

    public void getGameList(CallBackListener callBackListener);

    /**
     * 点赞
     *
     * @param targetType     类型
     * @param targetId       点赞的内容id
     * @param liked          点赞情况
     * @param callBackListener
     */
    public void setLike(String targetType, String targetId, int liked, CallBackListener callBackListener);

    public void appLogEvent(String userId, String activity,
                            long useTime, CallBackListener callBackListener);

    public void getShopWareRecommends(ShopWareRecommendParam shopWareRecommendParam, CallBackListener callBackListener);

    /**
     * 分页获取社区首页列表
     *
     * @param pagingBean
     * @param callBackListener
     */
    public void getFullListByPage(PagingBean pagingBean, CallBackListener callBackListener);
}
