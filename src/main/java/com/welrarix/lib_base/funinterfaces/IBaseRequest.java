package com.welrarix.lib_base.funinterfaces;

/**
 * Request callbacks: progress, success with data, or error code.
 */
public interface IBaseRequest<T> {
    /**
     * 请求进度
     * @param progress
     */
    void onRequest(float progress);

    /**
     * 加载成功
     * @param message
     * @param data
     */
    void onRequestSuccess(String message, T data);

    /**
     * 加载失败
     * @param code
     * @param message
     */
    void onRequestError(int code, String message);
}
