// Stand-in for media-selector 1.0.x (com.github.cmcy:media-selector, JitPack only; its gallery
// is not rebuilt): the builder the app fills; jump opens a small picker activity that hands on to
// the phone's own (ACTION_GET_CONTENT: videos for mediaType 2, else images; several when maxCount
// > 1) and gives the listener the full selection, the default list and then the chosen files'
// paths (a content Uri's file is copied into the cache under its name), at most maxCount. Leaving
// it calls nothing.
package com.cmcy.medialib.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class MediaSelector {
    /** The picker's request, from jump until it closes. */
    private static ImageBuilder asked;

    public interface MediaSelectorListener {
        void onMediaResult(List<String> list);
    }

    public static ImageBuilder get() {
        return new ImageBuilder();
    }

    public static class ImageBuilder {
        private boolean showCamera;
        private int selectMode;
        private int maxCount;
        private int mediaType;
        private ArrayList<String> defaultList;
        private MediaSelectorListener listener;

        public ImageBuilder showCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public ImageBuilder setSelectMode(int selectMode) {
            this.selectMode = selectMode;
            return this;
        }

        public ImageBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public ImageBuilder setMediaType(int mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public ImageBuilder setDefaultList(ArrayList<String> defaultList) {
            this.defaultList = defaultList;
            return this;
        }

        public ImageBuilder setListener(MediaSelectorListener listener) {
            this.listener = listener;
            return this;
        }

        public void jump(Activity activity) {
            asked = this;
            activity.startActivity(new Intent(activity, PickerActivity.class));
        }
    }

    /** The picker screen (declared in the app's manifest, as the library's would merge): the phone's picker, then the listener. */
    public static class PickerActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) finish();
            if (savedInstanceState != null || asked == null) return;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(asked.mediaType == 2 ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, asked.maxCount > 1);
            startActivityForResult(pick, 1);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            ImageBuilder builder = asked;
            asked = null;
            finish();
            if (resultCode != RESULT_OK || data == null || builder == null) return;
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            if (clip == null && data.getData() != null) uris.add(data.getData());
            List<String> chosen = builder.defaultList == null ? new ArrayList<>() : new ArrayList<>(builder.defaultList);
            for (Uri uri : uris) {
                String path = path(uri);
                if (path != null && chosen.size() < Math.max(builder.maxCount, 1)) chosen.add(path);
            }
            if (builder.listener != null) builder.listener.onMediaResult(chosen);
        }

        /** A file Uri's path; a content Uri's bytes copied into the cache under its name (null if unreadable). */
        private String path(Uri uri) {
            if ("file".equals(uri.getScheme())) return uri.getPath();
            String name = uri.getLastPathSegment();
            try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
            }
            File copy = new File(getCacheDir(), "picked_" + System.nanoTime() + "_" + name);
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return copy.getPath();
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
    }
}
