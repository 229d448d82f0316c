package com.obdania.community.mode;

import com.obdania.community.mode.beans.ReportComplaintsBean;

/**
 * 投诉
 */

public interface ReportComplaintsMode {
    /**
     * Only the filled fields of the bean are sent by the implementation.
     */
    void appTipOff(ReportComplaintsBean mReportComplaintsBean, final CallBackListener callBackListener);
}
