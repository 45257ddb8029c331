/*
 * Single callback taking a boolean show flag through intercepter.
 */
package com.welrarix.lib_base.funinterfaces;

public interface FragmentIntercepter {
    /**
     * 拦截
      */
    void intercepter(boolean isShow);
}
