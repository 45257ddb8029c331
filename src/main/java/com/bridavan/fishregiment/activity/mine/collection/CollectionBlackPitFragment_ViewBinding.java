/*
 * Sets the fragment's four bound view fields from its root view and clears them in unbind. No
 * click listeners are bound. Each lookup fails if the view is missing or has the wrong type.
 */
package com.bridavan.fishregiment.activity.mine.collection;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class CollectionBlackPitFragment_ViewBinding implements Unbinder {
    private CollectionBlackPitFragment target;

    public CollectionBlackPitFragment_ViewBinding(CollectionBlackPitFragment target, View source) {
        this.target = target;

        target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
        target.recycle_coupon = Utils.findRequiredViewAsType(source, R.id.recycle_income, "field 'recycle_coupon'", RecyclerView.class);
        target.view_tip = Utils.findRequiredView(source, R.id.view_tip, "field 'view_tip'");
    }

    @Override
    public void unbind() {
        CollectionBlackPitFragment target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.mBaseStatus = null;
        target.mRefreshLayout = null;
        target.recycle_coupon = null;
        target.view_tip = null;
    }
}
