/*
 * Declares submission of a FeedbackBean, with a CallBackListener passed alongside.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.FeedbackBean;

public interface FeedbackMode {
    void submitFeedback(FeedbackBean bean, CallBackListener callBackListener);
}
