/*
 * Argument-free callback fired through onLogout, carrying no data.
 */
package com.welrarix.lib_base.funinterfaces;

public interface FragmentLogoutListener {
    void onLogout();
}
