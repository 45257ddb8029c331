/*
 * Dialog outcome callback where confirm delivers the entered content as String.
 */
package com.welrarix.lib_base.funinterfaces;

public interface IGrabDialog {
    void onCancelListener();
    void onConfirmListener(String content);
}
