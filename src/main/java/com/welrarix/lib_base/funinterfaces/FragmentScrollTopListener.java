/*
 * Argument-free callback asking the implementer to scroll to the top.
 */
package com.welrarix.lib_base.funinterfaces;

public interface FragmentScrollTopListener {
    /**
     * 请求移动到头部
     */
    void scrollTop();
}
