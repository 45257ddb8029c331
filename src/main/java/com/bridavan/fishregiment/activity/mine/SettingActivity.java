/*
 * At creation it shows the app's version name in the update row and the stored auto-play flag in
 * the checkbox. Each later toggle writes the flag back to the same preference file. Every row
 * click goes through one switch on the view id: the QR code and logout rows call the server
 * through api, the others open screens, finish the activity or check for updates. Logout runs the
 * same local cleanup whether the server call succeeds or fails.
 */
package com.bridavan.fishregiment.activity.mine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.SPUtil;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.activity.extra.WebActivity;
import com.bridavan.fishregiment.activity.mine.homepage.changephone.ChangePhoneActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.managers.AppStatusManager;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.SaveObjectUtils;
import com.bridavan.fishregiment.utils.UpdateManagers;
import com.bridavan.fishregiment.view.QrcodePopWindow;

/**
 * Settings: change the bound phone, the user agreement and privacy policy, the app's download QR
 * code, video auto-play on Wi-Fi (INFOS / INFOS_WIFI_AUTO_PLAY, read by GsyLayout), the update
 * check, and logging out (user_logout, then the saved login is cleared and the app restarts at
 * the main screen as a guest).
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.cb_wifi_auto_play)
    CheckBox cb_wifi_auto_play;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        tv_nav_title.setText("设置");
        String version = null;
        try {
            // Looks up this app's own package; if the lookup fails, the exception is swallowed and
            // version stays null.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // With version null the label is just 检查更新; with versionName 2.1.0 it reads 检查更新（当前版本
        // 2.1.0）.
        tv_version.setText(version == null ? "检查更新" : "检查更新（当前版本 " + version + "）");
        // Reads with a default of false, so the box starts unchecked until a value has been saved;
        // the listener below writes the same file and key directly.
        cb_wifi_auto_play.setChecked(SPUtil.getBoolean(this, "INFOS", "INFOS_WIFI_AUTO_PLAY", false));
        // The listener is attached after setChecked, so setting the initial state does not write
        // it back. apply() stores each change without blocking the UI thread.
        cb_wifi_auto_play.setOnCheckedChangeListener((button, checked) -> getSharedPreferences("INFOS", Context.MODE_PRIVATE)
                .edit().putBoolean("INFOS_WIFI_AUTO_PLAY", checked).apply());
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_change_phone, R.id.tv_protocol, R.id.tv_privacy, R.id.tv_share_app,
            R.id.tv_version, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_change_phone:
                ChangePhoneActivity.start(this);
                break;
            case R.id.tv_protocol:
                WebActivity.start(this, "用户协议", "1");
                break;
            case R.id.tv_privacy:
                WebActivity.start(this, "隐私政策", "5");
                break;
            case R.id.tv_share_app:
                // Only a successful response opens the popup; data is passed to QrcodePopWindow
                // unchanged.
                api.get_apk_qrcode(new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        QrcodePopWindow pop = new QrcodePopWindow(SettingActivity.this, data, false);
                        ((TextView) pop.getContentView().findViewById(R.id.tv_title)).setText("扫码下载APP");
                        // tv_version serves only as the anchor for the window; the popup is
                        // centred with no offset.
                        pop.showAtLocation(tv_version, Gravity.CENTER, 0, 0);
                    }
                });
                break;
            case R.id.tv_version:
                UpdateManagers.getInstance().checkUpdate(this, true);
                break;
            case R.id.tv_logout:
                // Success and error both call logout(), so the local session is cleared even when
                // the server request fails.
                api.user_logout(new IBaseRequestImp<String>() {
                    @Override
                    public void onRequestSuccess(String message, String data) {
                        logout();
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        logout();
                    }
                });
                break;
        }
    }

    /**
     * Clears the saved login in two stores and then hands off to AppStatusManager.
     */
    private void logout() {
        User user = User.getInstance();
        // Blanks the id on the shared User instance and then saves the whole object under
        // user_info_key/user_info, so the stored copy also carries an empty id.
        user.setUser_user_id("");
        new SaveObjectUtils(this, "user_info_key").setObject("user_info", user);
        // The token is overwritten with an empty string in the apptoken store.
        SPUtil.save(this, "apptoken", "apptoken_key", "");
        // Runs last, after both saved values have been cleared.
        AppStatusManager.getInstance().reInitMain();
    }
}
