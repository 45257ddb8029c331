// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer), plain: it decodes no
// video. It inflates getLayoutId() (views with ids start, back, fullscreen), shows the cover given to
// setThumbImageView on a black box, and goes through the player states (normal, preparing, playing, pause) on
// startPlayLogic, start-button taps and pause/resume, reporting them to resolveUIState and the VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    protected View mStartButton;
    protected Dialog mProgressDialog;
    private ImageView mBackButton;
    private ImageView mFullscreenButton;
    private View mThumb;
    private int mCurrentState = CURRENT_STATE_NORMAL;
    private String mUrl;
    private boolean mThumbPlay;
    private boolean mFullscreen;
    private VideoAllCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            inflate(getContext(), getLayoutId(), this);
        }
        mStartButton = find("start");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        setOnClickListener(v -> {
            if (mThumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
                clickStartIcon();
                return;
            }
            onClickUiToggle();
            if (mVideoAllCallBack != null) {
                if (mFullscreen) {
                    mVideoAllCallBack.onClickBlankFullscreen(mUrl);
                } else {
                    mVideoAllCallBack.onClickBlank(mUrl);
                }
            }
        });
    }

    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** The control layout; subclasses give one with views whose ids are start, back and fullscreen. */
    public int getLayoutId() {
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setThumbImageView(View view) {
        if (mThumb != null) {
            removeView(mThumb);
        }
        mThumb = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether a tap on the cover starts playback. */
    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    /** The plain player has no control bars to hide after a delay. */
    public void setDismissControlTime(int dismissControlTime) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** No separate full-screen window here: this player itself goes on as the full-screen one. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mFullscreen = true;
        return this;
    }

    /** Length of the clip in ms: nothing is decoded, so 0. */
    public int getDuration() {
        return 0;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void startButtonLogic() {
        prepareVideo();
    }

    private void prepareVideo() {
        GSYVideoManager.instance().setCurrent(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl);
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStop(mUrl);
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickResume(mUrl);
                }
                onVideoResume(false);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startButtonLogic();
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback (GSYVideoManager.releaseAllVideos, or another player starting). */
    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        resolveUIState(state);
    }

    protected void resolveUIState(int state) {
        updateStartImage();
    }

    /** Marks the start button selected while playing, for a play/pause selector drawable. */
    protected void updateStartImage() {
        if (mStartButton != null) {
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    /** Double tap: play or pause. */
    protected void touchDoubleUp() {
        clickStartIcon();
    }

    /** The plain player has no control bars to show or hide on a tap. */
    protected void onClickUiToggle() {
    }

    /** The plain player has no seek bar; this is the hook a seek bar change would call. */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /** The seek dialog of a drag gesture; the plain player has no such gesture. */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime,
                                      int totalTimeDuration) {
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    protected int getProgressDialogProgressId() {
        return 0;
    }

    /** Plays on any network: the plain player makes no mobile-data check, so it never asks. */
    protected void showWifiDialog() {
        startPlayLogic();
    }
}
