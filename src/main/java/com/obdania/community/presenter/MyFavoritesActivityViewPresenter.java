/*
 * Loads the user's favourites list for pull-to-refresh and load-more paging, and forwards
 * favourite and like toggles for single items. Each list method sends a request through the
 * favourites model, parses the reply text into a BaseBean, and branches on its status against
 * AppConfig codes. On success, each array entry becomes a MyFavoritesBean whose target is parsed
 * into a bean class picked by its targetType string. Refresh results go to the view's
 * setRefreshDates or setRefreshResult, and paging results go to setLoadMoreDates or
 * setLoadMoreResult. The only state is the context and three models set in the constructor.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IMyFavoritesActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.IHomeContentWebViewMode;
import com.obdania.community.mode.IHomeContentWebViewModeImpl;
import com.obdania.community.mode.IHomeFragementMode;
import com.obdania.community.mode.MyFavoritesMode;
import com.obdania.community.mode.MyFavoritesModeImpl;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.mode.beans.MyFavoritesBean;
import com.obdania.community.mode.beans.MyFavoritesParameterBean;
import com.obdania.community.mode.beans.PartTimeDetailsBean;
import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * 描述：收藏页面
 */
public class MyFavoritesActivityViewPresenter extends BasePresenter<IMyFavoritesActivityView> {


    /**
     * Serves both list endpoints, getNewMyFavorites and getMyFavorites.
     */
    private MyFavoritesMode myFavoritesMode;
    private Context mContext;
    /**
     * Used only by setFavorite.
     */
    private IHomeContentWebViewMode homeContentWebViewMode;
    /**
     * Used only by setLike.
     */
    private IHomeFragementMode homeFragementMode;

    /**
     * Builds the concrete model implementations directly, so each presenter instance owns its own
     * models.
     */
    public MyFavoritesActivityViewPresenter(Context context, IMyFavoritesActivityView iView) {
        super(context, iView);
        mContext = context;
        myFavoritesMode = new MyFavoritesModeImpl();
        homeContentWebViewMode = new IHomeContentWebViewModeImpl();
        homeFragementMode = new HomeFragementModeImpl();
    }

    //刷新
    public void getNewMyFavoritesRefresh(MyFavoritesParameterBean myFavoritesParameterBean) {
        // Refresh against the newer list request, which accepts five target types including
        // WALLPOST; the view gets a full replacement list.
        myFavoritesMode.getNewMyFavorites(myFavoritesParameterBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("devlog", JSON.toJSON(o.toString()));
                // The reply is always read via toString, so the model must deliver JSON text whose
                // result field itself holds a JSON array string.
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    // A status of AppConfig.RESULT_CODE_102 triggers the re-login toast and sends
                    // nothing to the view; any other non-success status sends nothing to the view
                    // either.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        if (baseBean != null) {
                            if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                List<MyFavoritesBean> myFavoritesBeanList = new ArrayList<>();
                                // A null result yields a null array, so the view receives an empty
                                // list rather than null.
                                JSONArray jsonArray = JSON.parseArray(baseBean.getResult());
                                if (jsonArray != null) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        MyFavoritesBean myFavoritesBean = new MyFavoritesBean();
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        // targetType must be present, because the comparisons
                                        // below call equals on it directly.
                                        String type = jsonObject.getString("targetType");
                                        myFavoritesBean.setTargetType(type);

                                        // Each target is stored as its own JSON string under
                                        // "target", so it is parsed a second time into the class
                                        // matching the type.
                                        if (type.equals("ARTICLE")) {
                                            FullBean articleBean = JSON.parseObject(jsonObject.getString("target"), FullBean.class);
                                            myFavoritesBean.setTarget(articleBean);
                                        } else if (type.equals("HOUSE_LEASE")) {
                                            SeeRentionBaseHouseBean articleBean = JSON.parseObject(jsonObject.getString("target"), SeeRentionBaseHouseBean.class);
                                            myFavoritesBean.setTarget(articleBean);
                                        } else if (type.equals("SHOP")) {
                                            ShopBean shopBean = JSON.parseObject(jsonObject.getString("target"), ShopBean.class);
                                            myFavoritesBean.setTarget(shopBean);
                                        } else if (type.equals("PARTTIME")) {
                                            PartTimeDetailsBean partTimeDetailsBean = JSON.parseObject(jsonObject.getString("target"), PartTimeDetailsBean.class);
                                            myFavoritesBean.setTarget(partTimeDetailsBean);
                                        } else if (type.equals("WALLPOST")) {
                                            DynamicsBean dynamicsBean = JSON.parseObject(jsonObject.getString("target"), DynamicsBean.class);
                                            myFavoritesBean.setTarget(dynamicsBean);
                                        } else {
                                            // For an unrecognised type the entry is removed from
                                            // the parsed array, while the bean is still added
                                            // below with its type, time and id but no target.
                                            jsonArray.remove(i);
                                        }
                                        myFavoritesBean.setCreateTime(jsonObject.getLong("createTime"));
                                        // getIntValue gives 0 when likeId is missing, so such
                                        // entries carry a like id of 0.
                                        myFavoritesBean.setLike_id(jsonObject.getIntValue("likeId"));
                                        myFavoritesBeanList.add(myFavoritesBean);
                                    }
                                }
                                // Entries keep the server's order.
                                iView.setRefreshDates(myFavoritesBeanList);
                            } else {
                                iView.setRefreshResult(baseBean.getStatus(), baseBean.getMessage());
                            }

                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // Only the context is needed here; the list on screen is left unchanged.
                        AppRentUtils.toastRestartLogin(mContext);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Status 0 paired with the network error text is how the view learns that the
                // request itself failed.
                iView.setRefreshResult(0, mContext.getString(R.string.network_error_1));
            }
        });
    }

    //加载更多
    public void getNewMyFavoritesLoadMore(MyFavoritesParameterBean myFavoritesParameterBean) {
        // Load-more against the newer list request; unlike the refresh path, every non-success
        // status other than 102 reaches the view through setLoadMoreResult.
        myFavoritesMode.getNewMyFavorites(myFavoritesParameterBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // Logs the raw reply before parsing.
                KLog.d("devlog", JSON.toJSON(o.toString()));
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<MyFavoritesBean> myFavoritesBeanList = new ArrayList<>();
                        JSONArray jsonArray = JSON.parseArray(baseBean.getResult());
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                MyFavoritesBean myFavoritesBean = new MyFavoritesBean();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String type = jsonObject.getString("targetType");
                                myFavoritesBean.setTargetType(type);

                                // Same five-way dispatch as the refresh path, so a type added
                                // there must also be added here to parse the same way.
                                if (type.equals("ARTICLE")) {
                                    FullBean articleBean = JSON.parseObject(jsonObject.getString("target"), FullBean.class);
                                    myFavoritesBean.setTarget(articleBean);
                                } else if (type.equals("HOUSE_LEASE")) {
                                    SeeRentionBaseHouseBean articleBean = JSON.parseObject(jsonObject.getString("target"), SeeRentionBaseHouseBean.class);
                                    myFavoritesBean.setTarget(articleBean);
                                } else if (type.equals("SHOP")) {
                                    ShopBean shopBean = JSON.parseObject(jsonObject.getString("target"), ShopBean.class);
                                    myFavoritesBean.setTarget(shopBean);
                                } else if (type.equals("PARTTIME")) {
                                    PartTimeDetailsBean partTimeDetailsBean = JSON.parseObject(jsonObject.getString("target"), PartTimeDetailsBean.class);
                                    myFavoritesBean.setTarget(partTimeDetailsBean);
                                } else if (type.equals("WALLPOST")) {
                                    DynamicsBean dynamicsBean = JSON.parseObject(jsonObject.getString("target"), DynamicsBean.class);
                                    myFavoritesBean.setTarget(dynamicsBean);
                                } else {
                                    jsonArray.remove(i);
                                }
                                myFavoritesBean.setCreateTime(jsonObject.getLong("createTime"));
                                myFavoritesBean.setLike_id(jsonObject.getIntValue("likeId"));
                                myFavoritesBeanList.add(myFavoritesBean);
                            }
                        }
                        // The view appends or handles this page; an empty list is what it sees
                        // when the result holds no array.
                        iView.setLoadMoreDates(myFavoritesBeanList);
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // Session-expired replies end here with the re-login toast and no view
                        // callback.
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setLoadMoreResult(baseBean.getStatus(), baseBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Network failure is reported as status 0 with the first network error string.
                iView.setLoadMoreResult(0, mContext.getString(R.string.network_error_1));
            }
        });
    }

    //刷新
    public void getMyFavoritesRefresh(PagingBean pagingBean) {
        // Refresh against the older list request that takes a PagingBean; it knows only four
        // types, with no WALLPOST branch, so a WALLPOST entry goes to the removal branch.
        myFavoritesMode.getMyFavorites(pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("devlog", JSON.toJSON(o.toString()));
                // Any exception while parsing or dispatching is caught, and the view then gets a
                // null list followed by status 113 and an empty-data message, in that order.
                try {
                    BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                    if (baseBean != null) {
                        // This path has no 102 branch, so a session-expired status is passed to
                        // setRefreshResult like any other failure.
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<MyFavoritesBean> myFavoritesBeanList = new ArrayList<>();
                            JSONArray jsonArray = JSON.parseArray(baseBean.getResult());
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    MyFavoritesBean myFavoritesBean = new MyFavoritesBean();
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    String type = jsonObject.getString("targetType");
                                    myFavoritesBean.setTargetType(type);

                                    if (type.equals("ARTICLE")) {
                                        FullBean articleBean = JSON.parseObject(jsonObject.getString("target"), FullBean.class);
                                        myFavoritesBean.setTarget(articleBean);
                                    } else if (type.equals("HOUSE_LEASE")) {
                                        SeeRentionBaseHouseBean articleBean = JSON.parseObject(jsonObject.getString("target"), SeeRentionBaseHouseBean.class);
                                        myFavoritesBean.setTarget(articleBean);
                                    } else if (type.equals("SHOP")) {
                                        ShopBean shopBean = JSON.parseObject(jsonObject.getString("target"), ShopBean.class);
                                        myFavoritesBean.setTarget(shopBean);
                                    } else if (type.equals("PARTTIME")) {
                                        PartTimeDetailsBean partTimeDetailsBean = JSON.parseObject(jsonObject.getString("target"), PartTimeDetailsBean.class);
                                        myFavoritesBean.setTarget(partTimeDetailsBean);
                                    } else {
                                        jsonArray.remove(i);
                                    }
                                    // Runs for every entry, including removed ones.
                                    myFavoritesBean.setCreateTime(jsonObject.getLong("createTime"));
                                    myFavoritesBean.setLike_id(jsonObject.getIntValue("likeId"));
                                    myFavoritesBeanList.add(myFavoritesBean);
                                }
                            }
                            // Delivered only when the whole loop finished without throwing.
                            iView.setRefreshDates(myFavoritesBeanList);
                        } else {
                            iView.setRefreshResult(baseBean.getStatus(), baseBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    KLog.d("devlog", "------->" + e.getMessage());
                    // Null, not an empty list, is what the view must handle on this path.
                    iView.setRefreshDates(null);
                    iView.setRefreshResult(113, "暂无数据");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setRefreshResult(0, mContext.getString(R.string.network_error_1));
            }
        });
    }

    //加载更多
    public void getMyFavoritesLoadMore(PagingBean pagingBean) {
        // Load-more against the older request; only ARTICLE, HOUSE_LEASE and SHOP are parsed, and
        // there is neither a try block nor a 102 branch.
        myFavoritesMode.getMyFavorites(pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("devlog", JSON.toJSON(o.toString()));
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<MyFavoritesBean> myFavoritesBeanList = new ArrayList<>();
                        JSONArray jsonArray = JSON.parseArray(baseBean.getResult());
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                MyFavoritesBean myFavoritesBean = new MyFavoritesBean();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String type = jsonObject.getString("targetType");
                                myFavoritesBean.setTargetType(type);

                                // With three known types, a PARTTIME entry here gets no target,
                                // although the refresh path above parses it.
                                if (type.equals("ARTICLE")) {
                                    FullBean articleBean = JSON.parseObject(jsonObject.getString("target"), FullBean.class);
                                    myFavoritesBean.setTarget(articleBean);
                                } else if (type.equals("HOUSE_LEASE")) {
                                    SeeRentionBaseHouseBean articleBean = JSON.parseObject(jsonObject.getString("target"), SeeRentionBaseHouseBean.class);
                                    myFavoritesBean.setTarget(articleBean);
                                } else if (type.equals("SHOP")) {
                                    ShopBean shopBean = JSON.parseObject(jsonObject.getString("target"), ShopBean.class);
                                    myFavoritesBean.setTarget(shopBean);
                                } else {
                                    jsonArray.remove(i);
                                }
                                myFavoritesBean.setCreateTime(jsonObject.getLong("createTime"));
                                myFavoritesBean.setLike_id(jsonObject.getIntValue("likeId"));
                                myFavoritesBeanList.add(myFavoritesBean);
                            }
                        }
                        // Each page's list is built fresh and never merged here.
                        iView.setLoadMoreDates(myFavoritesBeanList);
                    } else {
                        // All non-success statuses, including 102, reach the view through this
                        // call.
                        iView.setLoadMoreResult(baseBean.getStatus(), baseBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Same status 0 and network error text as the other failure paths.
                iView.setLoadMoreResult(0, mContext.getString(R.string.network_error_1));
            }
        });
    }

    /**
     * 收藏
     */
    public void setFavorite(String targetType, int targetId, int liked, final CallBackListener callBackListener) {
        // The reply is passed to the caller as a parsed BaseBean without a status check, so the
        // caller decides what success means; failures pass the throwable through unchanged.
        homeContentWebViewMode.setFavorite(targetType, targetId, liked, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                callBackListener.onSuccess(baseBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }

    /**
     * 点赞
     */
    public void setLike(String targetType, String targetId, int liked, final CallBackListener callBackListener) {
        // Same pattern as setFavorite but through the home model, and here targetId is a String
        // rather than an int.
        homeFragementMode.setLike(targetType, targetId, liked, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                callBackListener.onSuccess(baseBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }

    /**
     * Nothing to free, since the models and context stay referenced until the presenter is
     * dropped.
     */
    @Override
    public void release() {

    }
}
