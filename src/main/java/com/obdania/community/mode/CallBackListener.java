/*
 * Generic asynchronous result callback: the value on success, the Throwable on failure.
 */
package com.obdania.community.mode;

public interface CallBackListener<T> {
    void onSuccess(T result);

    void onFailure(Throwable throwable);
}
