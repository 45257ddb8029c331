/*
 * Like IWarningDialog, except confirm also passes a String content.
 */
package com.welrarix.lib_base.funinterfaces;

public interface IWarningDialog2 {
    void onCancelListener();
    void onConfirmListener(String content);
}
