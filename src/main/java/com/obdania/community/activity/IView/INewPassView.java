package com.obdania.community.activity.IView;

/**
 * Callbacks for setting a new password. The progress is given as a View visibility value.
 */
public interface INewPassView extends IBaseView {

    void setResult(boolean b, String msg);

    void setNewpassProgress(int v);
}
