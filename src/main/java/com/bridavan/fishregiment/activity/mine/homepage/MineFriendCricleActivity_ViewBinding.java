/*
 * Connects MineFriendCricleActivity to its layout. The constructor looks up each view by id inside
 * source, casts it and stores it in the matching activity field. It also attaches debounced click
 * listeners that call the activity's upload, back, edite, attention and follow methods. The
 * clickable views are kept in fields so that unbind can detach their listeners before nulling
 * every bound activity field. The one-argument constructor uses the window's decor view as source,
 * and unbind may run only once.
 */
package com.bridavan.fishregiment.activity.mine.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.view.SmartRefreshLayout.CustomSmartRefreshLayout;

public class MineFriendCricleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MineFriendCricleActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View uploadView;
    private View backView;
    private View editView;
    private View attentionView;
    private View followView;

    @UiThread
    public MineFriendCricleActivity_ViewBinding(MineFriendCricleActivity target) {
        // The decor view is the window's root, so any id in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFriendCricleActivity_ViewBinding(final MineFriendCricleActivity target, View source) {
        this.target = target;


        // Each lookup throws an exception naming the field when the id is missing, so every listed
        // id must exist in the layout. layout_title is kept as a plain View with no cast.
        target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
        target.mBaseStatus = Utils.findRequiredViewAsType(source, R.id.base_rl_status, "field 'mBaseStatus'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_cricle_count = Utils.findRequiredViewAsType(source, R.id.tv_cricle_count, "field 'tv_cricle_count'", TextView.class);
        target.tv_attention_count = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
        target.tv_follow_count = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tv_follow_count'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // tv_upload is both a field and a click target, so one lookup serves both, and its
        // description names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'upload'");
        target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
        uploadView = view;
        // The debouncing listener lets only the first of several near-simultaneous clicks through,
        // so a quick double tap opens the upload screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upload();
            }
        });


        // back, edite, attention and follow have no field, so only the view reference needed for
        // unbinding is stored.
        backView = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        editView = Utils.findRequiredView(source, R.id.tv_edit, "method 'edite'");
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.edite();
            }
        });

        attentionView = Utils.findRequiredView(source, R.id.ll_attention, "method 'attention'");
        attentionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.attention();
            }
        });

        followView = Utils.findRequiredView(source, R.id.ll_follow, "method 'follow'");
        followView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.follow();
            }
        });

    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so any repeated call hits
        // the exception.
        MineFriendCricleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout_title = null;
        target.mRefreshLayout = null;
        target.appbarlayout = null;
        target.mBaseStatus = null;
        target.recyclerView = null;
        target.iv_logo = null;
        target.tv_nickname = null;
        target.tv_cricle_count = null;
        target.tv_attention_count = null;
        target.tv_follow_count = null;
        target.et_search = null;
        target.tv_upload = null;

        // Listeners are removed so the views no longer point back to the activity through them.
        uploadView.setOnClickListener(null);
        uploadView = null;
        backView.setOnClickListener(null);
        backView = null;

        editView.setOnClickListener(null);
        editView = null;

        attentionView.setOnClickListener(null);
        attentionView = null;

        followView.setOnClickListener(null);
        followView = null;


    }
}
