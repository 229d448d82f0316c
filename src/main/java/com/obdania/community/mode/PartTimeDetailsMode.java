package com.obdania.community.mode;

import com.obdania.community.mode.beans.PartTimeParameter;

public interface PartTimeDetailsMode {
    /**
     * 兼职详情
     *
     * @param partTimeId
     * @param callBackListener
     */
    public void getParttimeDetail(int partTimeId, CallBackListener callBackListener);

    /**
     * 兼职列表
     *
     * @param parameter
     * @param callBackListener
     */
    public void getParttimeList(PartTimeParameter parameter, CallBackListener callBackListener);
    /**
     * 兼职报名 @param realname 真名 @param mobile2 手机
     */
    public void enrollParttime(int partTimeId, String realname,String mobile2,String extra, CallBackListener callBackListener);
}
