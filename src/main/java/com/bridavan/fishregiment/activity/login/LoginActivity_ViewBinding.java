/*
 * Binds LoginActivity's views with ButterKnife: the constructor finds each required view in the
 * source hierarchy, fills the activity's fields and attaches debouncing click listeners that
 * forward to onViewClicked, encode or decode. Every clickable view is also kept in a field of its
 * own so that unbind() can detach its listener. unbind() clears the activity's fields and those
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.bridavan.fishregiment.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavan.fishregiment.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * One field per clickable view, kept only so unbind() can remove the listener set on it.
     */
    private View view7f090352;
    private View view7f09033d;
    private View view7f09014b;
    private View view7f09017b;
    private View view7f09014a;
    private View view7f09038c;
    private View view7f090071;
    private View view7f090072;

    /**
     * Binds against the window's decor view, so every bound view must already be in the activity's
     * content when this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the quoted field description when the view is missing or of
        // another type, instead of leaving a null field.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // tv_login is both a field and a click target, so it is found once, cast for the field and
        // stored for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f090352 = view;
        // The debouncing listener suppresses repeated taps in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onViewClicked'");
        target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view7f09014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        target.et_json = Utils.findRequiredViewAsType(source, R.id.et_json, "field 'et_json'", EditText.class);
        // tv_protocol, iv_close and iv_wechat are click targets only, so no activity field is
        // assigned for them.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        view7f09038c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f09014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        view7f09017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The encode and decode buttons call their own methods rather than onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_encode, "method 'encode'");
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.encode();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_decode, "method 'decode'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.decode();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.etPhone = null;
        target.et_code = null;
        target.tvLogin = null;
        target.tv_getCode = null;
        target.iv_clear = null;
        target.rl_main = null;
        target.et_json = null;

        // Removing each listener releases the reference to target captured by the anonymous
        // listener, so views that outlive the activity do not keep it alive.
        view7f090352.setOnClickListener(null);
        view7f090352 = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
        view7f09038c.setOnClickListener(null);
        view7f09038c = null;
        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
        view7f09017b.setOnClickListener(null);
        view7f09017b = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
    }
}
