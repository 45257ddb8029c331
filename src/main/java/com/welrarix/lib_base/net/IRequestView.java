package com.welrarix.lib_base.net;

/**
 * Hooks around a request: show progress, gate on network, finish.
 */
public interface IRequestView {
    /**
     * 开始进度条
     */
    void onStartProgress();

    /**
     * 开始请求之前检测时候有网络
     * @return true 可以开始请求
     */
    boolean onStart();

    /**
     * 请求结束回调
     */
    void onEnd();
}
