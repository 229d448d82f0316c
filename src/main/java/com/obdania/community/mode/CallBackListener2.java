/*
 * Like CallBackListener, but failure also carries a value instead of a Throwable.
 */
package com.obdania.community.mode;

public interface CallBackListener2<T> {
    void onSuccess(T result);

    void onFailure(T result);
}
