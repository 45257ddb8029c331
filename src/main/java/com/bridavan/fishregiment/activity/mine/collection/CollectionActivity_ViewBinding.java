/*
 * Connects CollectionActivity's annotated fields and click handlers to views under a root view,
 * and undoes this in unbind. The constructor looks up each view by id and fails if a required view
 * is missing or has the wrong type. The two tab labels forward clicks to onViewClicked and the
 * back button forwards to back. The three clicked views are kept in fields so that unbind can
 * detach their listeners. unbind may run only once.
 */
package com.bridavan.fishregiment.activity.mine.collection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    private View view7f09030d;
    private View view7f090308;
    private View view7f090164;

    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // Uses the window's decor view as the root, so lookups cover the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        View view;
        target.layoutTitle = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.tv_nav_title = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tv_nav_title'", TextView.class);
        // The view is looked up once as a plain View and then cast. The same instance becomes both
        // the field and the click source. The error text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_coupon_use, "field 'tv_coupon_use' and method 'onViewClicked'");
        target.tv_coupon_use = Utils.castView(view, R.id.tv_coupon_use, "field 'tv_coupon_use'", TextView.class);
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_expired, "field 'tv_coupon_expired' and method 'onViewClicked'");
        target.tv_coupon_expired = Utils.castView(view, R.id.tv_coupon_expired, "field 'tv_coupon_expired'", TextView.class);
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'mFrame'", FrameLayout.class);
        // The back button has no field, so only its listener is bound. Its view is kept just so
        // unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
        view7f090164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // After the first unbind the target is null, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutTitle = null;
        target.tv_nav_title = null;
        target.tv_coupon_use = null;
        target.tv_coupon_expired = null;
        target.mFrame = null;

        // Clearing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reach it.
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
    }
}
