/*
 * Static helpers for pixel conversion, screen width, network state, tolerant number parsing,
 * hiding the keyboard and writing bitmaps to files. Both network checks read the same active
 * NetworkInfo through activeNetwork and treat null as not connected.
 */
package com.welrarix.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 1.5dp at density 1.5 is 2.25,
        // giving 2; 3dp gives 4.5 + 0.5, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 0 Wi-Fi, 1 any other connection, -1 none.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not yet connected counts as none.
        if (info == null || !info.isConnected()) return -1;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 0 : 1;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Never throws: empty, null or non-numeric text gives -1.
     */
    public static int parseInt(String text) {
        try {
            // RuntimeException covers both NumberFormatException and the NullPointerException from
            // trim() on null; " 42 " gives 42, and the text "-1" also gives -1.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static void closeKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so a window token is still there to
        // hide the keyboard from.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        // Names the file after the current time in milliseconds with a .jpg ending, so it is
        // written as JPEG.
        return saveBitmap(context, bitmap, System.currentTimeMillis() + ".jpg");
    }

    /**
     * Writes the bitmap into the app's pictures folder and returns its absolute path, or null when
     * it could not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File dir = context.getExternalFilesDir("pictures");
        // Internal files folder when external storage is not available.
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        File file = new File(dir, fileName);
        // Only a .png ending gives PNG; any other name is written as JPEG at quality 90, a value
        // PNG ignores.
        Bitmap.CompressFormat format = fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
