package com.obdania.community.Joker.model.entiyimpl;

/**
 * 请求回调接口
 */

public interface OnLoadDataListListener<T> {

    /**
     * 请求成功
     *
     * @param t
     */
    void onSuccess(T t);

    /**
     * 请求失败
     *
     * @param error
     */
    void onFailure(Throwable error);

}
