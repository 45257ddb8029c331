/*
 * Dialog outcome callback: cancel carries nothing, confirm carries a typed result.
 */
package com.welrarix.lib_base.funinterfaces;

public interface IDialog<T> {
    void onCancelListener();
    void onConfirmListener(T data);
}
