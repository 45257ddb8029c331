/*
 * Dialog outcome callback with argument-free cancel and confirm handlers.
 */
package com.welrarix.lib_base.funinterfaces;

public interface IWarningDialog {
    void onCancelListener();
    void onConfirmListener();
}
