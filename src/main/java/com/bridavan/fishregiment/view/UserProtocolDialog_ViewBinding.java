/*
 * Connects UserProtocolDialog to its four text views. Each view is looked up in a source view,
 * cast to TextView, stored in the dialog's field, and given a click handler that forwards to
 * onViewClicked. The view fields here keep the same views so unbind can detach the handlers.
 * unbind clears the dialog's fields and the handlers, and it may run only once.
 */
package com.bridavan.fishregiment.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class UserProtocolDialog_ViewBinding implements Unbinder {
    private UserProtocolDialog target;

    private View view7f09038c;
    private View view7f090388;
    private View view7f0902db;
    private View view7f09031a;

    public UserProtocolDialog_ViewBinding(UserProtocolDialog target) {
        // Uses the dialog's decor view as the source, so the dialog's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UserProtocolDialog_ViewBinding(final UserProtocolDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found, and this text names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        view7f09038c = view;
        // DebouncingOnClickListener calls doClick, which passes the clicked view on so that
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view7f090388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        view7f0902db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
        target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
        view7f09031a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserProtocolDialog target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProtocol = null;
        target.tvPrivacy = null;
        target.tvAgree = null;
        target.tvDisagree = null;

        // Detaching the handlers drops their captured reference to the dialog, so these views no
        // longer keep it reachable.
        view7f09038c.setOnClickListener(null);
        view7f09038c = null;
        view7f090388.setOnClickListener(null);
        view7f090388 = null;
        view7f0902db.setOnClickListener(null);
        view7f0902db = null;
        view7f09031a.setOnClickListener(null);
        view7f09031a = null;
    }
}
