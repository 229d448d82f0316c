/*
 * Loads a feed of dynamics, optionally preceded by a request for full-screen advertisements, and
 * hands the results to ILifeiCrcleView through setRefreshData or setLoadmoreData. get requests the
 * advertisements and stores them on the shared DynamicsParameterBean. It then calls
 * getListDynamicsRefresh after success, other statuses, parse errors and failures alike, but not
 * when the server answers code 102 or the parsed bean is null. getListDynamicsLoadmore fetches
 * later pages. For nearby feeds, both list paths stamp a year on each item whose year differs from
 * the one before, using headYear, which carries over between calls. Error paths report status 0
 * with the server message or network_error_1.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ILifeiCrcleView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeNewFragmentMode;
import com.obdania.community.mode.HomeNewFragmentModeImpl;
import com.obdania.community.mode.PublishingDynamicsMode;
import com.obdania.community.mode.PublishingDynamicsModeImpl;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.obdania.community.utils.AppRentUtils;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class LifeiCrcleBasePresenter extends BasePresenter<ILifeiCrcleView> {
      private Context mContext;
    /**
     * Year of the last item examined by the year-marking loops; 0 means no year has been seen yet,
     * so the next item only seeds it and is not marked. The value persists across refresh and
     * load-more calls, and setHeadYear lets a caller reset it.
     */
    private int headYear=0;
    private PublishingDynamicsMode mPublishingDynamicsMode ;
    private HomeNewFragmentMode  homeNewFragmentMode;
    public LifeiCrcleBasePresenter(Context context, ILifeiCrcleView iView) {
        super(context, iView);
        this.mContext=context;
         mPublishingDynamicsMode= new PublishingDynamicsModeImpl();
        homeNewFragmentMode = new HomeNewFragmentModeImpl();
    }

    public int getHeadYear() {
        return headYear;
    }

    public void setHeadYear(int headYear) {
        this.headYear = headYear;
    }

    @Override
    public void release() {

    }
    /**
     * Reads the advertisement parameter bean from dynamicsParameterBean for the request. The same
     * bean object is then passed on to getListDynamicsRefresh, so the advertisement list set here
     * travels with it to the view.
     */
    public void get(DynamicsParameterBean dynamicsParameterBean) {
        homeNewFragmentMode.getAdvertisementFullList(dynamicsParameterBean.getmAdvertisementFullParamBean(), new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // Any parse error lands in the catch, which clears the advertisements and still
                // loads the feed, so a bad advertisement payload does not block the list.
                try {
                    BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<AdvertisementBean> advertisementBeanList = JSON.parseArray(baseBean.getResult(), AdvertisementBean.class);
                            dynamicsParameterBean.setAdvertisementBeanList(advertisementBeanList);
                            getListDynamicsRefresh(dynamicsParameterBean);
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            // Code 102 ends the chain here: the restart-login prompt is shown and
                            // the feed is never requested.
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            // Other statuses clear any advertisement list left on the reused bean
                            // before the feed is loaded.
                            dynamicsParameterBean.setAdvertisementBeanList(null);
                            getListDynamicsRefresh(dynamicsParameterBean);
                        }
                    }
                } catch (Exception e) {
                    dynamicsParameterBean.setAdvertisementBeanList(null);
                    getListDynamicsRefresh(dynamicsParameterBean);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed advertisement request is treated like an empty one, so the feed still
                // loads.
                dynamicsParameterBean.setAdvertisementBeanList(null);
                getListDynamicsRefresh(dynamicsParameterBean);

            }
        });
    }
    /**
     * Parses the reply as a BaseBean whose result holds a JSON array of DynamicsBean. Every report
     * picks a setRefreshData overload by whether the parameter bean has an advertisement parameter
     * bean: with one, the four-argument form also passes the advertisement list set by get;
     * without one, the three-argument form is used.
     */
    public void getListDynamicsRefresh(DynamicsParameterBean dynamicsParameterBean) {
        mPublishingDynamicsMode.getListDynamics(dynamicsParameterBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<DynamicsBean> dynamicsBeanList = JSON.parseArray(baseBean.getResult(), DynamicsBean.class);
                        if (dynamicsBeanList != null && dynamicsBeanList.size() > 0) {

                            // Mark each item whose year differs from the previous one with its year
                            if(dynamicsParameterBean.isNearby()){
                                // Trace with headYear 0 and items from 2023, 2023 and 2022: the
                                // first sets headYear to 2023 unmarked, the second matches, and
                                // the third sets and marks 2022. createTime is multiplied by 1000
                                // before the year is taken.
                                for (int i = 0; i < dynamicsBeanList.size() ; i++) {
                                    if(headYear==0){
                                        long createTime = dynamicsBeanList.get(i).getCreateTime();
                                        headYear= RentDateUtils.getYear(createTime * 1000L);
                                    }else{
                                        long createTime = dynamicsBeanList.get(i).getCreateTime();
                                        if(headYear!=RentDateUtils.getYear(createTime * 1000L)){
                                            headYear= RentDateUtils.getYear(createTime * 1000L);
                                            dynamicsBeanList.get(i).setHeadYear(headYear);

                                        }
                                    }
                                }

                            }

                            if (dynamicsParameterBean.getmAdvertisementFullParamBean() != null) {
                                iView.setRefreshData(baseBean.getStatus(), baseBean.getMessage(), dynamicsParameterBean.getAdvertisementBeanList(), dynamicsBeanList);
                            } else {
                                iView.setRefreshData(baseBean.getStatus(), baseBean.getMessage(), dynamicsBeanList);
                            }
                        } else {
                            if (dynamicsParameterBean.getmAdvertisementFullParamBean() != null) {
                                // A successful reply with an empty or null list is reported as
                                // status 113 instead of the server status, with null lists.
                                iView.setRefreshData(113, baseBean.getMessage(), null, null);
                            } else {
                                iView.setRefreshData(113, baseBean.getMessage(), null);
                            }
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        // Statuses other than success and 102 report status 0, using the server
                        // message or network_error_1 when that message is empty.
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            if (dynamicsParameterBean.getmAdvertisementFullParamBean() != null) {
                                iView.setRefreshData(0, baseBean.getMessage(), null, null);
                            } else {
                                iView.setRefreshData(0, baseBean.getMessage(), null);
                            }
                        } else {
                            if (dynamicsParameterBean.getmAdvertisementFullParamBean() != null) {
                                iView.setRefreshData(0, mContext.getString(R.string.network_error_1),null,null);

                            } else {
                                iView.setRefreshData(0, mContext.getString(R.string.network_error_1),null);

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (dynamicsParameterBean.getmAdvertisementFullParamBean() != null) {
                    iView.setRefreshData(0, mContext.getString(R.string.network_error_1),null,null);

                } else {
                    iView.setRefreshData(0, mContext.getString(R.string.network_error_1),null);

                }
            }
        });
    }

    /**
     * Reports only through setLoadmoreData, with no advertisement variant. Year marking continues
     * from the headYear left by the previous page, so a page whose first item shares the previous
     * page's last year gets no mark on that item.
     */
    public void getListDynamicsLoadmore(DynamicsParameterBean mDynamicsParameterBean) {
        mPublishingDynamicsMode.getListDynamics(mDynamicsParameterBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<DynamicsBean> dynamicsBeanList = JSON.parseArray(baseBean.getResult(), DynamicsBean.class);
                        // Both branches forward the list as parsed, including null or empty, with
                        // the server status; only nearby feeds get year marks.
                        if (mDynamicsParameterBean.isNearby()) {
                            if (dynamicsBeanList != null && dynamicsBeanList.size() > 0) {

                                for (int i = 0; i < dynamicsBeanList.size(); i++) {
                                    if (headYear == 0) {
                                        long createTime = dynamicsBeanList.get(i).getCreateTime();
                                        headYear = RentDateUtils.getYear(createTime * 1000L);
                                    } else {
                                        long createTime = dynamicsBeanList.get(i).getCreateTime();
                                        if (headYear != RentDateUtils.getYear(createTime * 1000L)) {
                                            headYear = RentDateUtils.getYear(createTime * 1000L);
                                            dynamicsBeanList.get(i).setHeadYear(headYear);
                                        }

                                    }

                                }
                            }
                            iView.setLoadmoreData(baseBean.getStatus(), baseBean.getMessage(), dynamicsBeanList);
                        } else {
                            iView.setLoadmoreData(baseBean.getStatus(), baseBean.getMessage(), dynamicsBeanList);
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // Code 102 shows the restart-login prompt, and the view gets no load-more
                        // callback.
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            iView.setLoadmoreData(0, baseBean.getMessage(), null);
                        } else {
                            iView.setLoadmoreData(0, mContext.getString(R.string.network_error_1),null);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setLoadmoreData(0, mContext.getString(R.string.network_error_1),null);

            }
        });
    }

}
