/*
 * Four callbacks: two argument-free signals and two receiving counts as strings.
 */
package com.welrarix.lib_base.funinterfaces;

public interface FragmentPopListener {
    void onDynamicCountActive();

    void onMomentCountActive();

    void onNewFriendCount(String count);

    void onNewSysMsgCount(String count);
}
