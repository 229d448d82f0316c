/*
 * Declares asynchronous operations on receiving accounts: add, delete, fetch and update. It also
 * declares transfer calls keyed by transferId or billNumber. Each operation reports through a
 * CallBackListener instead of returning a value.
 */
package com.obdania.community.mode;

import com.obdania.community.mode.beans.ReceivAccountBean;

import java.util.Objects;

/**
 * Account ids are typed int for delete but String for getReceivAccount and updateReceivAccount, so
 * callers convert accordingly.
 */
public interface UserRentAccountMode {

    /**
     * 添加租金账户
     */
    void addReceivAccount(ReceivAccountBean receivAccount,final CallBackListener callBackListener);

    /**
     * 删除账户
     */
    void delete(int receivAccountId, final CallBackListener callBackListener);

    /**
     * 获取账户信息
     */
    void getReceivAccount(String receivAccountId, final CallBackListener callBackListener);

    /**
     * 修改账户信息
     */

    void updateReceivAccount(String receivAccountId, String account, String name, String note, final CallBackListener callBackListener);

    void tpSign(String req1, String sign1, Objects req3, final CallBackListener callBackListener);

    void changeStateTo3(String transferId, final CallBackListener callBackListener);

    void hrTransferPayReceiv(String billNumber, String transferAccount, int transferChannel, String note, final CallBackListener callBackListener);

    void getPayResult(String transferId, final CallBackListener callBackListener);
}
