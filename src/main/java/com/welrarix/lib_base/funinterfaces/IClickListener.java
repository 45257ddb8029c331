/*
 * Click callback carrying the clicked View, its data item and position.
 */
package com.welrarix.lib_base.funinterfaces;

import android.view.View;

public interface IClickListener<T> {
    void onClick(View view, T data, int postion);
}
