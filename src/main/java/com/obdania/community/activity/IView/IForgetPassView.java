package com.obdania.community.activity.IView;

/**
 * Callbacks for the forgotten password screen: the verification hash or an error.
 */
public interface IForgetPassView extends IBaseView {

    void sendVerify(String hash);

    void setError(String msg);
}
