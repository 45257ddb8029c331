package com.welrarix.lib_base.funinterfaces;

/**
 * Fragments ask the host to request runtime permissions on their behalf.
 */
public interface FragmentListener {
    /**
     * 请求权限
     * @param permissions
     * @param requestCode
     */
    void onFragmentRequestPermission(String[] permissions, int requestCode);
}
