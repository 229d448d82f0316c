package com.obdania.community.activity.IView;

import com.obdania.baselibrary.bean.BaseFileBean;
import com.obdania.community.mode.beans.BillManageBean;

/**
 * Callbacks for the bill details screen: the bill, its result message and the share thumbnail.
 */
public interface IDisplayBillDetailsView extends IBaseView {

    void setBillInfo(BillManageBean billInfo);

    void setMsg(int code, String msg);
    //分享图片
    void setResulstBaseFileBean(BaseFileBean baseFileBean);

    void showCreateThumbnailDialog();

    void dimessCreateThumbnailDialog();
}
