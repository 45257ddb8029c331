package com.welrarix.lib_base.net;

/**
 * Request outcome callbacks; onCacheError is optional and does nothing by default.
 */
public abstract class ARequstCall<T> {
    /**
     * 成功回调
     * @param message 返回消息
     * @param data 返回数据
     */
    public abstract void onSuccessCall(String message, T data);

    /**
     * 失败回调
     * @param code 错误码
     * @param message 消息
     */
    public abstract void onFailedCall(int code, String message);

    /**
     * 缓存不存在回调
     */
    public void onCacheError() {

    }
}
