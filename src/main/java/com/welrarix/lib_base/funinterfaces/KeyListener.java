package com.welrarix.lib_base.funinterfaces;

/**
 * Input finished with the entered code, or input touched.
 */
public interface KeyListener {

    /**
     * 输入结束
     * @param authCode
     */
    void OnEnter(String authCode);

    /**
     * 触摸
     */
    void onTouch();
}
