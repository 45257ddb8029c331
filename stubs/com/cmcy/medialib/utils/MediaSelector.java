// Stand-in for media-selector 1.0.x (com.github.cmcy:media-selector, JitPack only; device gallery
// picker not rebuilt): the builder the app fills; with no gallery here, jump opens nothing and the
// listener is never called, as when the user leaves the picker without choosing.
package com.cmcy.medialib.utils;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MediaSelector {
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
            Log.i("MediaSelector", "no gallery picker here; up to " + maxCount + " kept, nothing chosen");
        }
    }
}
