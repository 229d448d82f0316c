/*
 * Callback contract that a request subscriber reports its outcome through.
 */
package com.obdania.community.netData.Retrofit;

public interface SubscriberOnNextListener<T> {
	public void onNext(T t) ; //请求成功
	public void onCompleted() ; //请求结束了
	public void onError(Throwable e) ; //请求出错
}
