package com.bridavan.fishregiment.view.SmartRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's refresh layout, as placed in its layouts: a SmartRefreshLayout with the app-wide
 * header and footer set in MyApplication.
 */
public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    /**
     * Only the layout-inflation constructor exists, so it is meant to be made from layouts.
     */
    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
