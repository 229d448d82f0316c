package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;

import java.util.HashMap;

/**
 * 我的钱包: balance, income/expense records, withdrawal and the receiving-account groups used to
 * find the bound WeChat account.
 */
public class MyWalletModeImpl implements MyWalletMode {

    /**
     * The user is known from the token; the request carries no parameters. The result is a
     * MyWalletBean {balance}.
     */
    @Override
    public void getWallet(CallBackListener callBackListener) {
        BaseRequestParams.post(ApiConfig.UserGetWallet, new HashMap<String, Object>(), callBackListener);
    }

    /**
     * type is "IN" (income) or "OUT" (expense); an empty type lists both. A null paging is left
     * out.
     */
    @Override
    public void getWalletRecord(String type, PagingBean pagingBean, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (pagingBean != null) {
            map.put("paging", pagingBean);
        }
        BaseRequestParams.post(ApiConfig.UserGetWalletRecords, map, callBackListener);
    }

    /**
     * The caller (WalletWithDrawActivityPresenter) passes (cost, receivAccountId, verifyCode),
     * although the interface names them (amount, type, account): the amount to withdraw, the
     * receiving account it goes to and the SMS code sent with cause "WITHDRAW". All three are
     * always sent.
     */
    @Override
    public void walletWithdraw(float cost, int accountId, String verifyCode, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cost", cost);
        map.put("accountId", accountId);
        map.put("verifyCode", verifyCode);
        BaseRequestParams.post(ApiConfig.UserWalletWithdraw, map, callBackListener);
    }

    /**
     * One record, answered with a MyWalletRecordBean whose target is a JSON string.
     */
    @Override
    public void getWalletRecordInfo(int id, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("recordId", id);
        BaseRequestParams.post(ApiConfig.UserGetWalletRecordInfo, map, callBackListener);
    }

    /**
     * The user's receiving-account groups, answered with a list of ReceivAccountGroupBean
     * {groupId, type}. No parameters.
     */
    @Override
    public void getMyWalletWxStateStep1(CallBackListener callBackListener) {
        BaseRequestParams.post(ApiConfig.UserGetReceivAccountGroups, new HashMap<String, Object>(), callBackListener);
    }

    /**
     * The caller passes the groupId found in step 1 (the interface calls it state). The result is
     * one ReceivAccountGroupBean with its accounts.
     */
    @Override
    public void getMyWalletWxStateStep2(int groupId, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        BaseRequestParams.post(ApiConfig.UserGetReceivAccountGroup, map, callBackListener);
    }
}
