/*
 * Declares listing, binding and unbinding of third-party accounts, each reporting its result
 * through a CallBackListener.
 */
package com.obdania.community.mode;

public interface AccountBindingMode {

    void getTpAccounts(CallBackListener listener);

    void bindTpAccount(String openId, String uniId, String platformType, CallBackListener listener);

    void unbindTpAccount(int linkId, CallBackListener listener);
}
