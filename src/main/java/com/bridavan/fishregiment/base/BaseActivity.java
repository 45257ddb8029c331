package com.bridavan.fishregiment.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.net.Api;
import com.welrarix.lib_base.LibBaseActivity;

/**
 * Base of every screen. onCreate sets the layout getLayoutId(), binds its views, creates the Api
 * (onApiCreate, may be null), lays the screen under a transparent status bar with the title view
 * moved below it (initTitle), then hands over to onBaseCreate. The views are unbound in onDestroy.
 */
public abstract class BaseActivity extends LibBaseActivity {

    protected Api api;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract Api onApiCreate();

    public abstract void onBaseCreate(Bundle savedInstanceState);

    /** The title bar, which initTitle moves below the status bar; null when the screen has none. */
    public abstract View getTitleView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setStatusBarColor only takes effect with translucent status cleared and system bar
        // backgrounds drawn, so these two flags must come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets the content run under the status bar. That is why the title view
        // needs padForStatusBar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        unbinder = ButterKnife.bind(this);
        // api is created before initTitle and onBaseCreate, so subclasses may use it in either.
        api = onApiCreate();
        initTitle();
        // the request layer sends LOGOUT when the server ends the login (codes 108 / 1104)
        registeReceiver("LOGOUT");
        // Runs last: views bound, api set and title padded by now.
        onBaseCreate(savedInstanceState);
    }

    /** LOGOUT: the screen in front asks for a new login; closing that screen logs out. */
    @Override
    public void onReceive(String action, Intent intent) {
        // Only while isResume is set; screens behind it ignore the broadcast, so a single login
        // screen opens.
        if ("LOGOUT".equals(action) && isResume) {
            LoginActivity.start(this, LoginActivity.DISABLE_USER_LOGIN);
        }
    }

    public void initTitle() {
        padForStatusBar(getTitleView());
    }

    /** Grows the view by the status bar's height, at its top. */
    public static void padForStatusBar(View view) {
        if (view == null) return;
        // getIdentifier gives 0 when the resource is missing; height is then 0 and the view keeps
        // its size.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height grows; WRAP_CONTENT and MATCH_PARENT are negative and are left
        // alone, so the padding alone makes room. A 48 px bar under a 24 px status bar becomes 72
        // px with 24 px top padding.
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        // The padding adds to the current one, so calling this twice on one view pads it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Whether the system's location service is on (GPS or network). */
    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing manager counts as location off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is cleared after unbinding, so a repeated call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
