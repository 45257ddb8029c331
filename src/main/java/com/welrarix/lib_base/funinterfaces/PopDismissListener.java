/*
 * Adds onDismiss to IClickListener so one object handles clicks and dismissal.
 */
package com.welrarix.lib_base.funinterfaces;

public interface PopDismissListener<T> extends IClickListener<T> {

    void onDismiss();
}
