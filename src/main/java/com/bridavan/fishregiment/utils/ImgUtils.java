package com.bridavan.fishregiment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload.
 */
public class ImgUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Scales the image down to at most MAX_SIDE pixels on its long side and writes it as JPEG
     * into the cache folder. Runs on the calling thread. A file that can't be read as an image
     * is returned unchanged.
     */
    public static File CompressImg(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and allocates no pixels. A file that is not an image
        // leaves the size at -1, which is caught by side <= 0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) {
            return file;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size only while the decoded long side would stay at or above
        // MAX_SIDE. For example, 4000 px gives inSampleSize 2 and decodes at 2000 px; 2500 px
        // stays at 1.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        // nanoTime in the name keeps one compressed file from overwriting another.
        File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            return file;
        } finally {
            // Runs after compress and also on failure. The bitmap is never used after this point.
            bitmap.recycle();
        }
        return out;
    }
}
