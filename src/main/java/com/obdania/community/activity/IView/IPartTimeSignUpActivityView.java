package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.EnrollsBean;

/**
 * Callbacks for signing up to a part-time job.
 */
public interface IPartTimeSignUpActivityView extends IBaseView {

    void showP(String msg);

    void dismiss();

    void setSignUp(int code, String msg, EnrollsBean mEnrollsBean);
}
