/*
 * Plays one video, given as the VIDEO_PATH extra, and closes the screen when playback ends or the
 * root layout is tapped. While the player prepares, a cancelable loading spinner shows and Glide
 * draws an image from the same path into iv_src as a placeholder. Once the player reports that
 * rendering has started, the placeholder is hidden and the spinner is dismissed. When the clip is
 * prepared, landscape clips are resized to their aspect ratio, and onDestroy suspends the video
 * view.
 */
package com.bridavan.fishregiment.activity.extra;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welrarix.lib_base.views.LoadingProgress;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;
    @BindView(R.id.videoParent)
    FrameLayout videoParent;
    @BindView(R.id.iv_src)
    ImageView iv_src;
    String path = "";
    //加载动画（转圈圈）
    private LoadingProgress progress;

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        progress = new LoadingProgress(this);
        progress.setCancelable(true);
        progress.show();
        // The same string is used as the Glide source for the placeholder and as the video URI, so
        // it must be loadable by both.
        path = getIntent().getStringExtra("VIDEO_PATH");
        Glide.with(this).asBitmap().load(path).into(iv_src);
        Uri uri = Uri.parse(path);

        // The listener is set before setVideoURI so that it is already in place when preparation
        // completes.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //设置视频自适应尺寸，
                updateVideoViewSize(mp.getVideoWidth(), mp.getVideoHeight());
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                // The info listener is attached here because this callback is where the code gets
                // the MediaPlayer; rendering start is the moment the first frame is visible, so
                // the placeholder can go without a blank gap.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        switch (what) {
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: //开始渲染视频
                                iv_src.setVisibility(View.GONE);
                                progress.dismiss();
                                break;
                        }
                        // Returning true marks every info event as handled, not only rendering
                        // start.
                        return true;
                    }
                });
            }
        });

        videoView.setVideoURI(uri);
        videoView.start();

        layout_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stopping playback before finish releases the player at once instead of waiting
                // for onDestroy.
                videoView.stopPlayback();
                finish();
            }
        });

    }

    /**
     * 自动调整视频控件宽高
     */
    private void updateVideoViewSize(float videoWidth, float videoHeight) {
        // Only landscape clips, with width greater than height, are resized; portrait or square
        // clips keep the layout's own sizing.
        if (videoWidth > videoHeight) {
            // Example: a 1920×1080 clip in a parent 1080 px wide gives (1080/1920)×1080 = 607.5,
            // cast to 607 px, with width matching the parent and the view centered.
            int height = (int) ((videoHeight / videoWidth) * videoParent.getWidth());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams.gravity = Gravity.CENTER;
            videoView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void initTitle() {
        super.initTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a video view that has already been cleared before onDestroy runs.
        if (videoView != null) {
            videoView.suspend();
        }
    }
}
