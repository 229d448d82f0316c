package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.ArticleBean;
import com.obdania.community.mode.beans.DisCountBaseBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.mode.beans.GamePickBean;

import java.util.List;

/**
 * Callbacks for the new home page: banners, articles, the full list, games and shop recommendations.
 * Failures of any request come through setResultFail.
 */
public interface IHomeNewFragmentView extends IBaseView {

    void setAdvertisementFullList(List<AdvertisementBean> advertisementFullList, int code, String msg);

    void setArticleBeanList(List<ArticleBean> articleBeanList);

    void setResultFail(int code, String msg);

    void setFullBeanList(List<FullBean> fullBeanList);

    void setGameList(List<GamePickBean> gameList);

    void setShopWareRecommends(DisCountBaseBean mDisCountBaseBean);
}
