package com.welrarix.lib_base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes its files to: under the app's external files folder (inside the
 * FileProvider paths), or its internal files folder when no external storage is mounted. Every
 * path ends with a separator, since callers append names to it directly.
 */
public class AppPath {

    private final Context context;

    public AppPath(Context context) {
        this.context = context;
    }

    public String getVideoPath() {
        return folder(Environment.DIRECTORY_MOVIES);
    }

    public String getDownLoadPath() {
        return folder(Environment.DIRECTORY_DOWNLOADS);
    }

    private String folder(String type) {
        File dir = context.getExternalFilesDir(type);
        // This is null when external storage is unavailable. The fallback is then a subfolder
        // named after the type, for example files/Movies.
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        // The result is ignored: an existing folder is fine, and a failure shows only when
        // writing.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
