/*
 * Pairs a phone check that returns a boolean with a verification-code request built from zone,
 * mobile and cause.
 */
package com.obdania.community.mode;

/**
 * @Description: 忘记密码的model层接口
 */
public interface IForgetPassMode {
    boolean isCheck(String phone, CallBackListener listener);

    void sendVerify(String mobileZone, String mobile, String cause, CallBackListener callBackListener);
}
