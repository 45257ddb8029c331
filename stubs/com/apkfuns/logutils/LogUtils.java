// Stand-in for LogUtils (com.apkfuns.logutils:library, not served by any registry): logging
// through android.util.Log under the tag "LogUtils".
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";
    private static final String BORDER = "════════════════════════════════════════";
    private static boolean allowLog = true;
    private static boolean showBorders;

    private static final LogConfig CONFIG = new LogConfig() {
        @Override
        public LogConfig configAllowLog(boolean allow) {
            allowLog = allow;
            return this;
        }

        @Override
        public LogConfig configShowBorders(boolean show) {
            showBorders = show;
            return this;
        }
    };

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static void i(Object msg) {
        log(Log.INFO, msg);
    }

    public static void e(Object msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int priority, Object msg) {
        if (allowLog) {
            String text = String.valueOf(msg);
            Log.println(priority, TAG, showBorders ? BORDER + "\n" + text + "\n" + BORDER : text);
        }
    }
}
