// Stand-in for cameralibrary (cjt2325:cameralibrary, not served by any registry; camera device not
// rebuilt): a view that says the camera is not available, shows the tip, holds the flash button
// (id image_flash) the app resizes and a back button; no photo or video is ever taken.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final TextView tip;
    private int features = BUTTON_STATE_BOTH;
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
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView unavailable = new TextView(context);
        unavailable.setText("相机不可用");
        unavailable.setTextColor(Color.WHITE);
        texts.addView(unavailable);
        tip = new TextView(context);
        tip.setText("轻触拍照，按住摄像");
        tip.setTextColor(Color.WHITE);
        texts.addView(tip);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setFeatures(int state) {
        features = state;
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

    public void onResume() {
    }

    public void onPause() {
    }
}
