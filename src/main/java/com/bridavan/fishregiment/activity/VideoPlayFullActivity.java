/*
 * Plays one video full screen with a cover image, taking both URLs from the Intent that start
 * builds. onBaseCreate sets up the player and starts playback, then initListener registers player
 * callbacks that call topicBtn to swap the start button's image between icon_start and
 * img_videoplay. Leaving through the player's back button or the hardware back key releases all
 * videos through GSYVideoManager before finishing. Activity pause and resume are forwarded to the
 * player.
 */
package com.bridavan.fishregiment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.view.GsyvVideoView;

import moe.codeest.enviews.ENPlayView;

/**
 * 视频播放全屏界面
 */

public class VideoPlayFullActivity extends BaseActivity {
    @BindView(R.id.gsyVideo)
    GsyvVideoView gsyVideo;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Start button taken from the player at 50, before initListener registers the callbacks that
     * read it.
     */
    private View mStartButton;
    private View mBack;

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The "CODE" extra holds the cover image URL and "BUNDLE" holds the video URL, matching
        // the keys written by start.
        String img = getIntent().getStringExtra("CODE");
        String video = getIntent().getStringExtra("BUNDLE");
        // Set up with caching while playing and an empty title.
        gsyVideo.setUp(video, true, "");
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the cover asynchronously into the view, so the thumbnail can be attached
        // before the image arrives.
        Glide.with(this).load(img).into(imageView);
        gsyVideo.setThumbImageView(imageView);
        gsyVideo.startPlayLogic();


        mStartButton = gsyVideo.getStartButton();

        mBack = gsyVideo.getBackButton();


        // Registered after startPlayLogic, so only callbacks delivered from here on change the
        // start button.
        initListener();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releasing the shared manager before finish stops playback rather than leaving it
                // to the pause in onPause.
                GSYVideoManager.releaseAllVideos();
                finish();
            }
        });

    }


    @Override
    protected void onPause() {
        // Pauses the player before the superclass handles onPause; onResume resumes it the same
        // way.
        gsyVideo.onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        gsyVideo.onVideoResume();
        super.onResume();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_full;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return null;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the BACK key's up event is handled here and returns true, so it is consumed; every
        // other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            GSYVideoManager.releaseAllVideos();
            finish();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    private void initListener() {
        gsyVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Log.i("zsl<<<=", "onPrepared");
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.i("zsl<<<=", "onStartPrepared");
                // Starting preparation, seeking and resuming all show icon_start via topicBtn.
                topicBtn(VIDEO_PLAY);
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                topicBtn(VIDEO_PLAY);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Log.i("zsl<<<=", "onClickResume");
                topicBtn(VIDEO_PLAY);
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
                Log.i("zsl<<<=", "onClickBlankFullscreen");
                // Unlike topicBtn, the icon is set at once from the playing state at the moment of
                // the tap: playing shows icon_start, otherwise img_videoplay.
                if (gsyVideo.getGSYVideoManager().isPlaying()) {
                    if (mStartButton instanceof ENPlayView) {
                        ((ENPlayView) mStartButton).setBackground(getResources().getDrawable(R.mipmap.icon_start));
                    }
                    if (mStartButton instanceof ImageView) {
                        ((ImageView) mStartButton).setImageDrawable(getResources().getDrawable(R.mipmap.icon_start));
                    }

                } else {
                    if (mStartButton instanceof ENPlayView) {
                        ((ENPlayView) mStartButton).setBackground(getResources().getDrawable(R.mipmap.img_videoplay));
                    }
                    if (mStartButton instanceof ImageView) {
                        ((ImageView) mStartButton).setImageDrawable(getResources().getDrawable(R.mipmap.img_videoplay));
                    }
                }
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                Log.i("zsl<<<=", "onClickStop");
                // Stopping and completing both show img_videoplay.
                topicBtn(VIDEO_PAUSE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                topicBtn(VIDEO_PAUSE);
            }
        });
    }

    public static final int VIDEO_PAUSE = 1;
    public static final int VIDEO_PLAY = 2;

    /**
     * Maps VIDEO_PAUSE to img_videoplay and VIDEO_PLAY to icon_start, applied 100 ms later through
     * the button's message queue; any other value changes nothing. An ENPlayView gets the image as
     * its background, an ImageView as its drawable.
     */
    public void topicBtn(int btn) {
        if (btn==VIDEO_PAUSE) {
            mStartButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mStartButton instanceof ENPlayView) {
                        ((ENPlayView) mStartButton).setBackground(getResources().getDrawable(R.mipmap.img_videoplay));
                    }
                    if (mStartButton instanceof ImageView) {
                        ((ImageView) mStartButton).setImageDrawable(getResources().getDrawable(R.mipmap.img_videoplay));
                    }
                }
            }, 100);
        } else if (btn == VIDEO_PLAY) {
            mStartButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mStartButton instanceof ENPlayView) {
                        ((ENPlayView) mStartButton).setBackground(getResources().getDrawable(R.mipmap.icon_start));
                    }
                    if (mStartButton instanceof ImageView) {
                        ((ImageView) mStartButton).setImageDrawable(getResources().getDrawable(R.mipmap.icon_start));
                    }
                }
            }, 100);
        }

    }

    /**
     * Callers pass the cover image URL first, then the video URL.
     */
    public static void start(Context context, String img, String video) {
        Intent intent = new Intent(context, VideoPlayFullActivity.class);
        intent.putExtra("CODE", img);
        intent.putExtra("BUNDLE", video);
        context.startActivity(intent);
    }
}
