/*
 * Single argument-free callback; any state must live in the implementer.
 */
package com.welrarix.lib_base.funinterfaces;

public interface IExtraListener {
    void onExtraListener();
}
