package com.obdania.community.mode;

import com.obdania.community.mode.beans.UserBean;

public interface LoginMode {
    public void login(String account, String password, CallBackListener listener);

    public void logout(CallBackListener callBackListener);

    public void getUserInfo(CallBackListener callBackListener);

    public void uploadHead(String path, String accessName, CallBackListener callBackListener);

    /**
     * 更新用户信息，只提交非空的字段
     */
    public void updateUserInfo(UserBean userBean, CallBackListener callBackListener);

    public void getUnreadMessage(int type, int unreads, CallBackListener callBackListener);

    /**
     * 注册接口
     *
     * @param mobile
     * @param password
     * @param verifyCode
     * @param callBackListener
     */
    public void register(String mobile, String password, String verifyCode, CallBackListener callBackListener);

    /**
     * 第三方登录
     *
     * @param accountType    账号绑定类型
     * @param accessToken    账号校验：accessToken
     * @param openid         账号校验：openid
     * @param mobile         手机号
     * @param mobileZone     手机号所属地区
     * @param verifyCode     验证码
     * @param callBackListener
     */
    public void thirdPartyLogin(String accountType, String accessToken, String openid, String mobile, String mobileZone, String verifyCode, CallBackListener callBackListener);
}
