/*
 * Lets one activity's window draw under the display cutout on Android 9 and later, leaving older
 * versions unchanged. Callers share a single stateless instance.
 */
package com.bridavan.fishregiment.utils.notchscreen;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a full-screen page (the splash) draw into the display cutout of notched phones.
 */
public class NotchScreenManager {

    private static final NotchScreenManager instance = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return instance;
    }

    public void setDisplayInNotch(Activity activity) {
        // The layoutInDisplayCutoutMode field only exists from API 28 (P), so earlier devices
        // return before touching it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // SHORT_EDGES lets content extend into a cutout on the short edges, in both orientations.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(params);
        View decor = window.getDecorView();
        // The flags are ORed into the current ones, so flags set earlier are kept while content is
        // laid out behind the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
