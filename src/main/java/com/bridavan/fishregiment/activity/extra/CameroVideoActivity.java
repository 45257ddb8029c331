/*
 * Opens a full-screen camera for photo capture, video recording or both, chosen by the TYPE extra,
 * and returns the result to the caller through setResult. A captured photo is saved as a PNG and
 * its path is returned under CAPTURE_PATH. A recording returns its video path under VIDEO_PATH and
 * the saved first frame's path under VIDEO_FRAM. The left button finishes with no result set, so
 * the caller sees RESULT_CANCELED, and the camera view is resumed and paused with the activity.
 */
package com.bridavan.fishregiment.activity.extra;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.welrarix.lib_base.utils.AppPath;
import com.welrarix.lib_base.utils.CommonUtils;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

public class CameroVideoActivity extends BaseActivity {

    @BindView(R.id.jcameraview)
    JCameraView jCameraView;
    /**
     * Intent extra key whose value is the string "0", "1" or "2", not an int.
     */
    public static final String TYPE = "TYPE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so both window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camero_video;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

        String type = getIntent().getStringExtra(TYPE);
        // A missing or empty TYPE falls back to "0", which allows both capture and recording. Any
        // value other than "0", "1" or "2" leaves the view's default features and tip unchanged.
        if (TextUtils.isEmpty(type)){
            type = "0";
        }
        if ("0".equals(type)){
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        } else if ("1".equals(type)){
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
            jCameraView.setTip("轻触拍照");

        } else if ("2".equals(type)){
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
            jCameraView.setTip("按住录像");
        }
        // Recorded videos are saved under the app's video directory from AppPath; recordSuccess
        // later receives the resulting file path as url.
        jCameraView.setSaveVideoPath(new AppPath(this).getVideoPath());
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The path returned by saveBitmap is what the caller receives; the file name comes
                // from the capture time in milliseconds.
                String path = CommonUtils.saveBitmap(CameroVideoActivity.this, bitmap,
                        System.currentTimeMillis() + ".png");
                Intent intent = new Intent();
                intent.putExtra("CAPTURE_PATH",path);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                LogUtils.e(url);
                Intent intent = new Intent();
                intent.putExtra("VIDEO_PATH",url);
                // The first frame is saved separately, and its path travels alongside the video
                // path so the caller can show a thumbnail.
                intent.putExtra("VIDEO_FRAM",CommonUtils.saveBitmap(CameroVideoActivity.this,firstFrame));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Setting the flash button's layout params to 0x0 collapses it inside the camera view. The
        // change takes effect at the view's first layout, which has not happened yet during
        // onBaseCreate.
        View viewById = jCameraView.findViewById(R.id.image_flash);
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.width  = 0;
    }

    /**
     * No title view, because the screen is full screen with no title bar.
     */
    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the activity's resume and pause to jCameraView keeps the camera's state in
        // step with the activity's visibility.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }
}
