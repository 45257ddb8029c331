package com.welrarix.lib_base.views;

/**
 * A progress view that LibApi shows while requests are pending.
 */
public interface BaseProgress {

    void show();

    void dismiss();

    /**
     * This reports whether the view is showing now, so show and dismiss need not repeat.
     */
    boolean isShown();
}
