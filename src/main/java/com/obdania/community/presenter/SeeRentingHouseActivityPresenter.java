/*
 * Backs a rental-listing screen. Two search methods send the same filter and paging beans through
 * a ContractModeImpl and differ only in which view methods they feed. A third method loads a
 * community description through a CommunityInfoModeImpl. Search replies with status
 * AppConfig.RESULT_CODE_102 call MainActivity.setRefresh on the application's base context instead
 * of the view, and any other status is parsed as a list of houses. The description request answers
 * the view on every branch except the login one, filling blanks when data is missing.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.CommunityApplication;
import com.obdania.community.activity.IView.SeeRentingHouseActivityView;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.CommunityInfoMode;
import com.obdania.community.mode.CommunityInfoModeImpl;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;
import com.obdania.community.mode.beans.SeeRentionSearchParamsBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.net.SocketTimeoutException;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class SeeRentingHouseActivityPresenter extends BasePresenter<SeeRentingHouseActivityView> {
    /**
     * Used for the restart-login toast in getCommunityDescription; the search callbacks use the
     * application context instead.
     */
    private Context mContext;
    private ContractMode contractMode;
    private CommunityInfoMode communityInfoMode;

    public SeeRentingHouseActivityPresenter(Context context, SeeRentingHouseActivityView iView) {
        super(context, iView);
        this.mContext = context;
        contractMode = new ContractModeImpl();
        communityInfoMode = new CommunityInfoModeImpl();
    }

    @Override
    public void release() {

    }

    /**
     * 面向承租人的筛选接口
     */
    public void getHrHouseSearchLease(SeeRentionSearchParamsBean mSeeRentionSearchParamsBean, PagingBean pagingBean) {
        contractMode.getHrHouseSearchLease(mSeeRentionSearchParamsBean, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // Any exception from parsing or from the view call is turned into setResultCode
                // with status 0 and the exception's message.
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        // Only RESULT_CODE_102 is checked. Every other status, success or not,
                        // goes to parseArray on the result, and whatever list that yields goes to
                        // setRefreshDates.
                        if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            //去重新登录
                            MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                        } else {
                            List<SeeRentionBaseHouseBean> seeRentionBaseHouseBeanList = JSON.parseArray(baseBean.getResult(), SeeRentionBaseHouseBean.class);
                            iView.setRefreshDates(seeRentionBaseHouseBeanList);
                        }

                    } else {
                        iView.setResultCode(0, baseBean.getMessage());
                    }
                } catch (Exception e) {
                    iView.setResultCode(0, e.getMessage());
                    KLog.d("dlh", e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // Timeouts get a timeout message. Other failures get a general failure message.
                if (throwable instanceof SocketTimeoutException) {
                    // The timeout and general failure texts both go out with status 0.
                    iView.setResultCode(0, "网络请求超时，请稍后重试");
                } else {
                    iView.setResultCode(0, "网络请求失败，请稍后重试");
                }

            }
        });


    }

    /**
     * 面向承租人的筛选接口 加载更多
     */
    public void getHrHouseSearchLeaseLoadMore(SeeRentionSearchParamsBean mSeeRentionSearchParamsBean, PagingBean pagingBean) {
        // Same request and parsing as getHrHouseSearchLease. Only the target changes:
        // setLoadMoreDates and setMoreResultCode. This method does not change pagingBean, so any
        // page advance happens outside it.
        contractMode.getHrHouseSearchLease(mSeeRentionSearchParamsBean, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            //去重新登录
                            MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                        } else {
                            List<SeeRentionBaseHouseBean> seeRentionBaseHouseBeanList = JSON.parseArray(baseBean.getResult(), SeeRentionBaseHouseBean.class);
                            iView.setLoadMoreDates(seeRentionBaseHouseBeanList);
                        }

                    } else {
                        iView.setMoreResultCode(0, baseBean.getMessage());
                    }
                } catch (Exception e) {
                    // Parse errors are reported through setMoreResultCode, but unlike the
                    // first-page path they are not logged through KLog.
                    iView.setMoreResultCode(0, e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // Only timeouts are reported here; the view closes the load-more indicator itself.
                if (throwable instanceof SocketTimeoutException) {
                    iView.setMoreResultCode(0, "网络请求超时，请稍后重试");
                }

            }
        });


    }


    /**
     * 获取小区介绍
     */
    public void getCommunityDescription(int commId, final String commName) {
        // commName is final so the anonymous listener can capture it. It is not fetched, only
        // echoed back unchanged on each view call, fallbacks included.
        communityInfoMode.getCommunityInfos(commId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        CommunityBean communityBean = JSON.parseObject(baseBean.getResult(), CommunityBean.class);
                        if (communityBean != null) {

                            // Thumbnail name, description and coordinates are read as strings and
                            // handed over unchecked; the view receives the image name first, then
                            // commName.
                            String description = communityBean.getDescription();
                            String imgName = communityBean.getThumbnail();

                            String latitude = communityBean.getLatitude();
                            String longitude = communityBean.getLongitude();


                            iView.setCommunityDescription(imgName, commName, description, latitude, longitude);

                        } else {
                            // This fallback is shared by four branches: a null image, the caller's
                            // name, and empty strings for description, latitude and longitude.
                            iView.setCommunityDescription(null, commName, "", "", "");

                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // The login branch only toasts, so the view gets no description call on
                        // this path.
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setCommunityDescription(null, commName, "", "", "");
                    }

                } else {
                    iView.setCommunityDescription(null, commName, "", "", "");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setCommunityDescription(null, commName, "", "", "");
            }
        });
    }


}
