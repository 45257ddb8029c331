/*
 * Callback told, through a boolean, whether the reply view should show.
 */
package com.welrarix.lib_base.funinterfaces;

public interface IReplyListener {

    void onShowReply(boolean isShow);
}
