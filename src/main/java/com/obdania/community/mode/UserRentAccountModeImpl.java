package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.ReceivAccountBean;

import java.util.HashMap;
import java.util.Objects;

/**
 * 租金收款账户与转账支付: the user's own receiving accounts (WeChat withdrawal account), the
 * landlord's accounts for a bill, paying a bill online (Ping++) and marking it paid offline. The
 * callers pass bill and charge ids where the interface names account and transfer ids; the values
 * are sent under the names of what is passed.
 */
public class UserRentAccountModeImpl implements UserRentAccountMode {

    /**
     * 添加收款账户, answered with the saved ReceivAccountBean. For a WeChat binding the caller sets
     * groupId, accountType "WX" and the OAuth code; unset fields are left out.
     */
    @Override
    public void addReceivAccount(ReceivAccountBean receivAccount, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (receivAccount != null) {
            if (receivAccount.getGroupId() > 0) {
                map.put("groupId", receivAccount.getGroupId());
            }
            if (!TextUtils.isEmpty(receivAccount.getAccountType())) {
                map.put("accountType", receivAccount.getAccountType());
            }
            if (!TextUtils.isEmpty(receivAccount.getAccountName())) {
                map.put("accountName", receivAccount.getAccountName());
            }
            if (!TextUtils.isEmpty(receivAccount.getAccountValue())) {
                map.put("accountValue", receivAccount.getAccountValue());
            }
            if (!TextUtils.isEmpty(receivAccount.getDepositParty())) {
                map.put("depositParty", receivAccount.getDepositParty());
            }
            if (!TextUtils.isEmpty(receivAccount.getCode())) {
                map.put("code", receivAccount.getCode());
            }
        }
        BaseRequestParams.post(ApiConfig.UserAddReceivAccount, map, callBackListener);
    }

    /**
     * 删除账户: receivAccountId is the account's accountId. Only the status is read.
     */
    @Override
    public void delete(int receivAccountId, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountId", receivAccountId);
        BaseRequestParams.post(ApiConfig.UserDeleteReceivAccount, map, callBackListener);
    }

    /**
     * The landlord's receiving accounts for a bill, answered with a list of ReceivAccountBean. The
     * caller (PayActivity) passes the bill id as a string; it is sent as a number, and left out
     * when it is not one.
     */
    @Override
    public void getReceivAccount(String billId, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(billId) && TextUtils.isDigitsOnly(billId)) {
            map.put("billId", Integer.parseInt(billId));
        }
        BaseRequestParams.post(ApiConfig.getBillReceivAccounts, map, callBackListener);
    }

    /**
     * 修改账户信息: account is the account number, name the holder's name. Empty values are left
     * out. No caller at present.
     */
    @Override
    public void updateReceivAccount(String receivAccountId, String account, String name, String note, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(receivAccountId) && TextUtils.isDigitsOnly(receivAccountId)) {
            map.put("accountId", Integer.parseInt(receivAccountId));
        }
        if (!TextUtils.isEmpty(account)) {
            map.put("accountValue", account);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("accountName", name);
        }
        if (!TextUtils.isEmpty(note)) {
            map.put("note", note);
        }
        BaseRequestParams.post(ApiConfig.UserUpdateReceivAccount, map, callBackListener);
    }

    /**
     * Third-party signing of a request string. No caller at present. req3 is declared as
     * java.util.Objects, a class with no instances, so it can only be null and is never sent.
     */
    @Override
    public void tpSign(String req1, String sign1, Objects req3, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(req1)) {
            map.put("req1", req1);
        }
        if (!TextUtils.isEmpty(sign1)) {
            map.put("sign1", sign1);
        }
        BaseRequestParams.post(ApiConfig.tpSign, map, callBackListener);
    }

    /**
     * The tenant reports a bill as paid outside the app (state 3, waiting for the landlord), the
     * counterpart of BillManageImpl.changeStateTo2. The caller passes the bill id as a string; it
     * is sent as a number, and left out when it is not one. Only the status is read.
     */
    @Override
    public void changeStateTo3(String billId, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(billId) && TextUtils.isDigitsOnly(billId)) {
            map.put("billId", Integer.parseInt(billId));
        }
        BaseRequestParams.post(ApiConfig.changeStateTo3, map, callBackListener);
    }

    /**
     * Starts an online payment of a bill. The callers pass ("pingxx", "ALI" or "WX", billId,
     * "RENT" or "SHOP_TRANSFER_BILL"), although the interface names them (billNumber,
     * transferAccount, transferChannel, note). On status 100 the result is the Ping++ charge JSON.
     */
    @Override
    public void hrTransferPayReceiv(String apiChannel, String channel, int billId, String mode, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(apiChannel)) {
            map.put("apiChannel", apiChannel);
        }
        if (!TextUtils.isEmpty(channel)) {
            map.put("channel", channel);
        }
        if (billId > 0) {
            map.put("billId", billId);
        }
        if (!TextUtils.isEmpty(mode)) {
            map.put("mode", mode);
        }
        BaseRequestParams.post(ApiConfig.hrTransferPayReceiv, map, callBackListener);
    }

    /**
     * The outcome of an online payment, answered with a PayOrderBean. The caller passes the Ping++
     * charge id (its "id" field) that hrTransferPayReceiv returned.
     */
    @Override
    public void getPayResult(String chargeId, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(chargeId)) {
            map.put("chargeId", chargeId);
        }
        BaseRequestParams.post(ApiConfig.getPayResult, map, callBackListener);
    }
}
