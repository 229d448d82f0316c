/*
 * Presenter for a home screen that loads articles, games, paged article items, full-list adverts
 * and recommended wares. Each public method makes one request through one of two modes and turns
 * the reply into calls on the view. The reply is JSON wrapped in a BaseBean: its status is
 * compared with AppConfig.RESULT_SUCCESS, and its result string is parsed with fastjson into
 * beans. Outcomes reach the view either as numeric codes through setResultFail or as null data
 * passed to a setter. A RESULT_CODE_102 status also shows a restart-login toast through the stored
 * context.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.AdvertisementFullParamBean;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.activity.IView.IHomeNewFragmentView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.HomeNewFragmentMode;
import com.obdania.community.mode.HomeNewFragmentModeImpl;
import com.obdania.community.mode.IHomeFragementMode;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.ArticleBean;
import com.obdania.community.mode.beans.DisCountBaseBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.mode.beans.GamePickBean;
import com.obdania.community.mode.beans.ShopWareRecommendParam;
import com.obdania.community.utils.AppRentUtils;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class HomeNewFragmentPresenter extends BasePresenter<IHomeNewFragmentView> {
    /**
     * Kept so the callbacks can pass a context to AppRentUtils.toastRestartLogin when the status
     * is RESULT_CODE_102.
     */
    private Context mContext;
    private HomeNewFragmentMode homeNewFragmentMode;
    private IHomeFragementMode homeFragementMode;

    public HomeNewFragmentPresenter(Context context, IHomeNewFragmentView iView) {
        super(context, iView);
        // homeNewFragmentMode serves only the advert request; homeFragementMode serves every other
        // request.
        homeNewFragmentMode = new HomeNewFragmentModeImpl();
        homeFragementMode = new HomeFragementModeImpl();
        mContext = context;
    }

    /**
     * Nothing is held that needs releasing, so this is empty.
     */
    @Override
    public void release() {

    }
    /**
     * 获取文章数据
     */
    public void getFullList() {
        // Unlike the other loaders, this one has no RESULT_CODE_102 branch, so that status falls
        // into the generic code-0 path with the server message.
        homeFragementMode.getFullList(new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // setArticleBeanList runs before setResultFail(100, ""), so the view
                            // already has the list when it receives code 100.
                            List<ArticleBean> articleBeanList = JSON.parseArray(baseBean.getResult(), ArticleBean.class);
                            iView.setArticleBeanList(articleBeanList);
                            iView.setResultFail(100, "");
                        } else {
                            iView.setResultFail(0, baseBean.getMessage());
                        }
                    } else {
                        iView.setResultFail(0, baseBean.getMessage());
                    }
                } catch (Exception e) {
                    // A malformed reply or any exception thrown while parsing is reported as code
                    // 0, with the exception message as the text.
                    iView.setResultFail(0, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A SocketTimeoutException gets the timeout message; every other failure gets the
                // general request-failed message. Both use code 0.
                if (throwable instanceof SocketTimeoutException) {
                    iView.setResultFail(0, "网络请求超时，请稍后重试");
                } else {
                    iView.setResultFail(0, "网络请求失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Every outcome except RESULT_CODE_102 calls setGameList: success passes the parsed list, and
     * each failure path passes null before reporting code 0. On 102 the view gets code 102 and the
     * toast, but setGameList is not called.
     */
    public void getGameList() {
        homeFragementMode.getGameList(new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<GamePickBean> articleBeanList = JSON.parseArray(baseBean.getResult(), GamePickBean.class);
                            iView.setGameList(articleBeanList);
                            iView.setResultFail(100, "");
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            iView.setResultFail(102, "");
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            iView.setGameList(null);
                            iView.setResultFail(0, baseBean.getMessage());
                        }
                    } else {
                        iView.setGameList(null);
                        iView.setResultFail(0, baseBean.getMessage());
                    }
                } catch (Exception e) {
                    iView.setGameList(null);
                    iView.setResultFail(0, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setGameList(null);
                if (throwable instanceof SocketTimeoutException) {
                    iView.setResultFail(0, "网络请求超时，请稍后重试");
                } else {
                    iView.setResultFail(0, "网络请求失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 获取文章数据
     */
    public void getFullListByPage(PagingBean pagingBean) {
        // Code 3 is sent before the request starts, so the view always receives it first and
        // receives the final code later in the callback.
        iView.setResultFail(3, "");
        homeFragementMode.getFullListByPage(pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<ArticleBean> articleBeanList = JSON.parseArray(baseBean.getResult(), ArticleBean.class);
                            // Flattens the FullBean items nested in each ArticleBean into one
                            // list. Articles whose inner list is null or empty add nothing. For
                            // example, two articles holding 2 and 0 items give a list of 2.
                            List<FullBean> fullLists = new ArrayList<>();
                            if (articleBeanList != null && articleBeanList.size() > 0) {
                                for (ArticleBean a : articleBeanList) {
                                    if (a.getList() != null && a.getList().size() > 0) {
                                        fullLists.addAll(a.getList());
                                    }
                                }
                                // setFullBeanList is called only when at least one item was
                                // collected. An empty flattened list, or an empty or null article
                                // array, reports code 113 instead.
                                if (fullLists != null && fullLists.size() > 0) {
                                    iView.setFullBeanList(fullLists);
                                    iView.setResultFail(100, "");
                                } else {
                                    iView.setResultFail(113, "");
                                }
                            } else {
                                iView.setResultFail(113, "");
                            }

                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            iView.setResultFail(102, "");
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            iView.setResultFail(0, baseBean.getMessage());
                        }
                    } else {
                        iView.setResultFail(0, baseBean.getMessage());
                    }
                } catch (Exception e) {
                    iView.setResultFail(0, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Network failures report code 0 with an empty message; timeouts are not told
                // apart here.
                iView.setResultFail(0, "");
            }
        });
    }

    public void getAdvertisementFullList(AdvertisementFullParamBean mAdvertisementFullParamBean) {
        // The view first gets a null list with code 3, then a second call from the callback with
        // the final status.
        iView.setAdvertisementFullList(null, 3, "");
        homeNewFragmentMode.getAdvertisementFullList(mAdvertisementFullParamBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                try {
                    BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                    if (null != baseBean) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<AdvertisementBean> advertisementBeanList = JSON.parseArray(baseBean.getResult(), AdvertisementBean.class);
                            // On success the server status itself is passed as the code, not a
                            // fixed number.
                            iView.setAdvertisementFullList(advertisementBeanList, baseBean.getStatus(), "");
                        } else {
                            // For a non-success status, the 102 case only adds the toast. The view
                            // still gets a null list together with the raw server status.
                            if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                AppRentUtils.toastRestartLogin(mContext);
                            }
                            iView.setAdvertisementFullList(null, baseBean.getStatus(), "");
                        }
                    } else {
                        // A reply that parses to null, a parse exception and a network failure all
                        // give a null list with code 0.
                        iView.setAdvertisementFullList(null, 0, "");
                    }
                } catch (Exception e) {
                    iView.setAdvertisementFullList(null, 0, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setAdvertisementFullList(null, 0, "");
            }
        });

    }

    //推荐商品列表
    public void getShopWareRecommends(ShopWareRecommendParam mShopWareRecommendParam) {
        // The result is parsed as a single DisCountBaseBean object, not as an array.
        homeFragementMode.getShopWareRecommends(mShopWareRecommendParam, new
                CallBackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                            if (null != baseBean) {
                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                    DisCountBaseBean mDisCountBaseBean = JSON.parseObject(baseBean.getResult(), DisCountBaseBean.class);
                                    iView.setShopWareRecommends(mDisCountBaseBean);
                                } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                    // On RESULT_CODE_102 only the toast is shown, and
                                    // setShopWareRecommends is not called.
                                    AppRentUtils.toastRestartLogin(mContext);
                                } else {
                                    iView.setShopWareRecommends(null);
                                }
                            } else {
                                iView.setShopWareRecommends(null);
                            }
                        } catch (Exception e) {
                            // A parse exception is only printed; the view receives no call on this
                            // path.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A network failure passes null to the view.
                        iView.setShopWareRecommends(null);
                    }
                });
    }
}
