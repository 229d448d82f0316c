/*
 * Declares the dynamics requests: publishing from a DynamicsBean, plus deletion, list, detail and
 * liked-user list, each driven by a DynamicsParameterBean. Every method returns void and answers
 * through its CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;

public interface PublishingDynamicsMode {
    /**
     * 发布动态
     *
     * @param bean
     */
    public void publishDynamics(DynamicsBean bean, CallBackListener callBackListener);

    /**
     * 删除动态
     */
    public void deleteDynamics(DynamicsParameterBean parameterBean, CallBackListener callBackListener);
    /**
     * 获取动态列表
     */
    public void getListDynamics( DynamicsParameterBean parameterBean,CallBackListener callBackListener);
    /**
     * 获取动态详情
     */
    public void getDetailDynamics( DynamicsParameterBean parameterBean,CallBackListener callBackListener);
    /**
     * 获取动态点赞用户列表
     */
    public void getLikedUserListDynamics( DynamicsParameterBean parameter,CallBackListener callBackListener);

}
