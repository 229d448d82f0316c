/*
 * Drives the wallet withdrawal screen: sending a verification code, submitting a withdrawal,
 * binding and unbinding a receiving account, and finding the "WX" receiving account. Requests go
 * to three models built in the constructor. Each reply is parsed into a BaseBean whose status
 * selects a view update, the restart-login toast for RESULT_CODE_102, or a report with the
 * server's status. Null parses and failures are reported with status 0. Methods that open a
 * progress dialog with showP close it with dimess first thing in both callbacks.
 * getMyWalletWxStateStep chains two requests, the second using the group id found by the first and
 * held in the Groupid field.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IWalletWithDrawActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ForgetPassModeImpl;
import com.obdania.community.mode.IForgetPassMode;
import com.obdania.community.mode.MyWalletMode;
import com.obdania.community.mode.MyWalletModeImpl;
import com.obdania.community.mode.UserRentAccountMode;
import com.obdania.community.mode.UserRentAccountModeImpl;
import com.obdania.community.mode.beans.ReceivAccountBean;
import com.obdania.community.mode.beans.ReceivAccountGroupBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class WalletWithDrawActivityPresenter extends BasePresenter<IWalletWithDrawActivityView> {
    private Context mContext;
    private MyWalletMode myWalletMode;
    private IForgetPassMode forgetPassMode;
    private UserRentAccountMode userRentAccountMode;
    public WalletWithDrawActivityPresenter(Context context, IWalletWithDrawActivityView iView) {
        super(context, iView);
        this.mContext = context;
        myWalletMode=new MyWalletModeImpl();
        forgetPassMode=new ForgetPassModeImpl();
        userRentAccountMode=new UserRentAccountModeImpl();
    }
    /**
     * Requests a verification code for the given zone, number and cause. On success the "hash"
     * value from the result object goes to the view. If the result lacks that key or does not
     * parse to an object, the view is not called at all. Other non-102 statuses pass an empty hash
     * with the server's message. A null parse or a failure passes the network_error string with
     * status 0.
     */
    public void sendVerify(String mobileZone, String mobile, String cause) {
        forgetPassMode.sendVerify(mobileZone, mobile, cause, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh", "------sendVerify---->" + object.toString());
                BaseBean<String> beans = JSON.parseObject(object.toString(), BaseBean.class);
                if (beans != null) {
                    if (beans.getStatus() == AppConfig.RESULT_SUCCESS) {
                        JSONObject jsonObject = JSON.parseObject(beans.getResult());
                        if (jsonObject != null && jsonObject.containsKey("hash")) {
                            String hash = jsonObject.getString("hash");
                            iView.sendVerify(beans.getMessage(), beans.getStatus(), hash);
                        }
                    } else if(beans.getStatus()==AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    }  else {
                        iView.sendVerify(beans.getMessage(), beans.getStatus(), "");
                    }
                } else {
                    iView.sendVerify(mContext.getResources().getString(R.string.network_error), 0, "");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iView.sendVerify(mContext.getResources().getString(R.string.network_error), 0, "");

            }
        });
    }

    /**
     * Submits a withdrawal of cost to the receiving account with id receivAccountId, together with
     * the verification code. Success and other non-102 statuses both go to setWalletWithdraw with
     * the server's status and message, so the view tells them apart only by status. A null parse
     * or a failure reports status 0 with a fixed failure text.
     */
    public void walletWithdraw(float cost,int receivAccountId,String verifyCode) {
        iView.showP("提现中，请稍等···");
        myWalletMode.walletWithdraw(cost, receivAccountId,verifyCode, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // Dismissed before parsing, so the dialog also closes in the 102 branch, where no
                // view result method is called.
                iView.dimess();
                BaseBean<String> beans = JSON.parseObject(object.toString(), BaseBean.class);
                if (beans != null) {
                    if (beans.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setWalletWithdraw(beans.getStatus(), beans.getMessage());

                    } else if(beans.getStatus()==AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setWalletWithdraw(beans.getStatus(), beans.getMessage());
                    }
                } else {
                    iView.setWalletWithdraw(0, "提现失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iView.dimess();
                iView.setWalletWithdraw(0, "提现失败");
            }
        });
    }
    /**
     * Binds a receiving account. On success the view gets the account parsed from the reply's
     * result string, not the argument, so it sees the server's copy. Other non-102 statuses and
     * failures pass a null account.
     */
    public void addReceivAccount(final ReceivAccountBean receivAccount) {
        iView.showP("绑定中，请稍等···");
        KLog.d("dlh", "----->" + JSON.toJSONString(receivAccount));
        userRentAccountMode.addReceivAccount(receivAccount, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                iView.dimess();
                BaseBean<String> beans = JSON.parseObject(object.toString(), BaseBean.class);
                if (beans != null) {
                    if (beans.getStatus() == AppConfig.RESULT_SUCCESS) {
                        KLog.d("dlh", beans.getResult());
                        ReceivAccountBean realReceivAccount = JSON.parseObject(beans.getResult(), ReceivAccountBean.class);
                        iView.setBindAccount(beans.getMessage(), beans.getStatus(), realReceivAccount);
                    } else if(beans.getStatus()==AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setBindAccount(beans.getMessage(), beans.getStatus(), null);
                    }


                } else {
                    iView.setBindAccount("绑定账号失败", 0, null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iView.dimess();
                iView.setBindAccount("绑定账号失败", 0, null);

            }
        });
    }
    /**
     * Stays 0 until a type-1 group is found; the second request runs only when it is positive. It
     * is also passed to the view with step-2 outcomes.
     */
    int Groupid = 0;

    /**
     * Finds the "WX" receiving account in two requests. Before any request, the view is sent state
     * 3 with an empty message, id 0 and no account. The first request lists account groups and
     * takes the first one of type 1. The second fetches that group and takes its first account
     * whose type is "WX". The view then gets 100 with that account. It gets 113 with no account
     * when there is no type-1 group, no accounts or no "WX" match. It gets 0 with the
     * network_error text for a null parse, a non-success status other than 102, or a failure.
     */
    public void getMyWalletWxStateStep() {

        iView.setMyWalletWxStateStep(3, "", 0, null);
        myWalletMode.getMyWalletWxStateStep1(new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean<String> base = JSON.parseObject(object.toString(), BaseBean.class);

                if (base != null) {
                    if (base.getStatus() == AppConfig.RESULT_SUCCESS) {

                        List<ReceivAccountGroupBean> lists = JSONArray.parseArray(base.getResult(), ReceivAccountGroupBean.class);
                        if (lists != null && lists.size() > 0) {

                            // Only the first type-1 group is used; break stops the scan there.
                            for (ReceivAccountGroupBean mReceivAccountGroupBean : lists) {
                                if (mReceivAccountGroupBean.getType() == 1) {
                                    Groupid = mReceivAccountGroupBean.getGroupId();
                                    break;
                                }
                            }
                            if (Groupid > 0) {
                                // The nested callback declares its own base and lists, shadowing
                                // the outer ones. Inside it, base.getMessage() therefore reads the
                                // second reply.
                                myWalletMode.getMyWalletWxStateStep2(Groupid, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        BaseBean<String> base = JSON.parseObject(object.toString(), BaseBean.class);
                                        if (base != null) {
                                            if (base.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                ReceivAccountGroupBean resultReceivAccountGroupBean = JSON.parseObject(base.getResult(), ReceivAccountGroupBean.class);
                                                if (resultReceivAccountGroupBean != null) {
                                                    List<ReceivAccountBean> lists = resultReceivAccountGroupBean.getAccounts();

                                                    if (lists != null && lists.size() > 0) {
                                                        ReceivAccountBean mResultReceivAccountBean = null;

                                                        for (ReceivAccountBean r : lists) {
                                                            // Matching ignores case, so an account type of "wx"
                                                            // or "Wx" also selects the account.
                                                            if (r.getAccountType().equalsIgnoreCase("WX")) {
                                                                mResultReceivAccountBean = r;
                                                                break;
                                                            }


                                                        }
                                                        if (mResultReceivAccountBean != null) {
                                                            iView.setMyWalletWxStateStep(100, base.getMessage(), Groupid, mResultReceivAccountBean);
                                                        } else {
                                                            // 未绑定微信
                                                            iView.setMyWalletWxStateStep(113, base.getMessage(), Groupid, null);
                                                        }


                                                    } else {
                                                        // 未绑定微信
                                                        iView.setMyWalletWxStateStep(113, base.getMessage(), Groupid, null);
                                                    }


                                                } else {
                                                    // 未绑定微信
                                                    iView.setMyWalletWxStateStep(113, base.getMessage(), Groupid, null);
                                                }
                                            } else if(base.getStatus()==AppConfig.RESULT_CODE_102){
                                                AppRentUtils.toastRestartLogin(mContext);
                                            } else {
                                                iView.setMyWalletWxStateStep(0, mContext.getResources().getString(R.string.network_error), 0, null);
                                            }
                                        } else {
                                            iView.setMyWalletWxStateStep(0, mContext.getResources().getString(R.string.network_error), 0, null);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable t) {
                                        iView.setMyWalletWxStateStep(0, mContext.getResources().getString(R.string.network_error), 0, null);
                                    }
                                });
                            } else {
                                // 未绑定微信
                                iView.setMyWalletWxStateStep(113, base.getMessage(), 0, null);
                            }
                        } else {
                            // 未绑定微信
                            iView.setMyWalletWxStateStep(113, base.getMessage(), 0, null);
                        }


                    }else if(base.getStatus()==AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setMyWalletWxStateStep(0, mContext.getResources().getString(R.string.network_error), 0, null);
                    }
                } else {
                    iView.setMyWalletWxStateStep(0, mContext.getResources().getString(R.string.network_error), 0, null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iView.setMyWalletWxStateStep(0, mContext.getResources().getString(R.string.network_error), 0, null);
            }
        });

    }
    /**
     * Unbinds the account with id accountId. Unlike the other methods here, it passes any parsed
     * status, including 102, straight to saveAccountResult without the restart-login toast. A null
     * parse reports status 0 with a fixed text, and a failure reports status 0 with the
     * throwable's message.
     */
    public void deleteReceivAccount(int accountId) {
        iView.showP("解绑中，请稍等···");
        userRentAccountMode.delete(accountId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                iView.dimess();
                BaseBean<String> base = JSON.parseObject(object.toString(), BaseBean.class);
                if (base != null) {
                    iView.saveAccountResult(base.getStatus(), base.getMessage());
                } else {
                    iView.saveAccountResult(0, "删除失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                iView.dimess();
                iView.saveAccountResult(0, t.getMessage());
            }
        });
    }
    @Override
    public void release() {

    }


}
