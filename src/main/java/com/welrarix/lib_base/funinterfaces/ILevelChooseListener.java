/*
 * Reports each pick with its position, then all picks in a SparseArray.
 */
package com.welrarix.lib_base.funinterfaces;

import android.util.SparseArray;

public interface ILevelChooseListener<T> {
    void onClick(T data, int postion);
    void onFinish(SparseArray<T> data);
}
