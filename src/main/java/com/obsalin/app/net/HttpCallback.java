/*
 * HttpConnect.request calls exactly one of these per request: onError with a message, or onSuccess
 * with the result.
 */
package com.obsalin.app.net;

/**
 * 网络请求回调，两个方法都在主线程调用
 */
public interface HttpCallback<T> {
    void onSuccess(T t);

    void onError(String msg);
}
