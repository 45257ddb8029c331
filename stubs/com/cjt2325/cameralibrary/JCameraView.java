// Stand-in for cameralibrary (cjt2325:cameralibrary, not served by any registry; the camera device
// is not rebuilt): a view that shows the tip, holds the flash button (id image_flash) the app
// resizes, a back button and the shutter controls the features allow: 拍照 hands captureSuccess a
// plain grey picture; 录像 writes a plain one-second clip (a copy of the app's res/raw/info.mp4) at
// the save path and hands recordSuccess its path and a plain first frame.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final TextView tip;
    private final TextView capture;
    private final TextView record;
    private String saveVideoPath;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        ImageView flash = new ImageView(context);
        flash.setId(getResources().getIdentifier("image_flash", "id", context.getPackageName()));
        addView(flash, new LayoutParams(60, 60, Gravity.TOP | Gravity.END));
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(30, 30, 30, 30);
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        tip = new TextView(context);
        tip.setText("轻触拍照，按住摄像");
        tip.setTextColor(Color.WHITE);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout shutters = new LinearLayout(context);
        capture = shutter(shutters, "拍照");
        capture.setOnClickListener(v -> {
            if (cameraListener != null) cameraListener.captureSuccess(plainPicture());
        });
        record = shutter(shutters, "录像");
        record.setOnClickListener(v -> record());
        addView(shutters, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private static TextView shutter(LinearLayout row, String text) {
        TextView button = new TextView(row.getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(40, 40, 40, 80);
        row.addView(button);
        return button;
    }

    private static Bitmap plainPicture() {
        Bitmap picture = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        return picture;
    }

    /** Writes the plain clip at the save path and hands it on with its first frame. */
    private void record() {
        if (cameraListener == null || saveVideoPath == null) return;
        File clip = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4");
        int raw = getResources().getIdentifier("info", "raw", getContext().getPackageName());
        try (InputStream in = getResources().openRawResource(raw)) {
            clip.getParentFile().mkdirs();
            Files.copy(in, clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return;
        }
        cameraListener.recordSuccess(clip.getPath(), plainPicture());
    }

    public void setFeatures(int state) {
        capture.setVisibility(state == BUTTON_STATE_ONLY_RECORDER ? GONE : VISIBLE);
        record.setVisibility(state == BUTTON_STATE_ONLY_CAPTURE ? GONE : VISIBLE);
    }

    public void setTip(String text) {
        tip.setText(text);
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    /**
     * Does nothing in this stub, unlike the library's view, which starts the camera preview and
     * its sensor listening when the screen resumes.
     */
    public void onResume() {
    }

    /**
     * Does nothing in this stub, unlike the library's view, which stops the preview and releases
     * its sensor listening on pause.
     */
    public void onPause() {
    }
}
