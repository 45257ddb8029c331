/*
 * Callback receiving the LibBaseFragment passed to onDeleted.
 */
package com.welrarix.lib_base.funinterfaces;

import com.welrarix.lib_base.LibBaseFragment;

public interface FragmentDeleteListener {
    /**
     * 删除
     * @param baseFragment
     */
    void onDeleted(LibBaseFragment baseFragment);
}
