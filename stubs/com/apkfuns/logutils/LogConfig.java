// Stand-in for LogUtils (com.apkfuns.logutils:library, not served by any registry): its settings.
package com.apkfuns.logutils;

public interface LogConfig {
    /** false silences every LogUtils call. */
    LogConfig configAllowLog(boolean allowLog);

    /** true frames each message between border lines. */
    LogConfig configShowBorders(boolean showBorders);
}
