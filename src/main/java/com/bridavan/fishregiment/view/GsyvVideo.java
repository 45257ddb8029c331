/*
 * Extends the standard GSY player for inline use, and GsyLayout finds it by view id. It uses its
 * own layout and turns off the seek progress dialog, the base start-image update and double-tap
 * handling. Its start icon is instead set in resolveUIState, 300 ms after each state change.
 * Seek-bar drags jump by percentage of the duration. The Wi-Fi prompt is replaced by starting
 * playback directly.
 */
package com.bridavan.fishregiment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.bridavan.fishregiment.R;

public class GsyvVideo extends StandardGSYVideoPlayer {

    private IReClick iReClick;
    private IRLTouchLinstener irlTouchLinstener;

    public GsyvVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GsyvVideo(Context context) {
        super(context);
    }

    /**
     * Only this XML constructor hides the back button and makes the fullscreen button open a
     * window fullscreen. setShowType is static, so the default screen type applies to every player
     * in the process.
     */
    public GsyvVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        getBackButton().setVisibility(View.GONE);
        getFullscreenButton().setOnClickListener(view -> startWindowFullscreen(context, false, true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_video;
    }

    /**
     * The empty bodies suppress the base behaviour: there is no progress dialog while dragging, no
     * base start-image update and no double-tap action.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {

    }

    @Override
    protected void updateStartImage() {

    }

    @Override
    protected void touchDoubleUp() {

    }

    /**
     * Treats seek-bar progress as a percentage of the duration. For example, progress 25 with a
     * duration of 80000 ms gives 25 * 80000 / 100 = 20000 ms. After seeking, onVideoResume(false)
     * resumes playback. Changes made in code (fromUser false) are left to the base class.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser) {
            // 按进度百分比跳转到对应时间
            int duration = getDuration();
            int currentPosition = seekBar.getProgress() * duration / 100;
            getGSYVideoManager().seekTo(currentPosition);
            onVideoResume(false);
        }
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
    }

    /**
     * Runs after the base class has resolved the state. Auto-complete and pause show
     * img_videoplay, and playing shows icon_start, each 300 ms later and only if the button is an
     * ImageView. Other states keep the current image.
     */
    @Override
    protected void resolveUIState(int state) {
        super.resolveUIState(state);
        switch (state) {
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mStartButton != null) {
                    mStartButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mStartButton instanceof ImageView) {
                                ((ImageView) mStartButton).setImageDrawable(getResources().getDrawable(R.mipmap.img_videoplay));
                            }
                        }
                    }, 300);
                }
                break;
            case CURRENT_STATE_PLAYING:
                //暂停
                if (mStartButton != null) {
                    mStartButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mStartButton instanceof ImageView) {
                                ((ImageView) mStartButton).setImageDrawable(getResources().getDrawable(R.mipmap.icon_start));
                            }
                        }
                    }, 300);
                }
                break;
            case CURRENT_STATE_PAUSE:
                //暂停
                if (mStartButton != null) {
                    mStartButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mStartButton instanceof ImageView) {
                                ((ImageView) mStartButton).setImageDrawable(getResources().getDrawable(R.mipmap.img_videoplay));
                            }
                        }
                    }, 300);
                }
                break;
        }
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    @Override
    protected int getProgressDialogProgressId() {
        return super.getProgressDialogProgressId();
    }

    /**
     * Dismisses and clears the progress dialog if there is one. Even with no dialog, a registered
     * touch listener is always notified with true.
     */
    @Override
    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (irlTouchLinstener != null) {
            irlTouchLinstener.onRLTouch(true);
        }
    }

    /**
     * Public entry point for other classes to run the dismissal above.
     */
    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    protected void startButtonLogic() {
        super.startButtonLogic();
    }

    /**
     * Called by the player in place of the network-type prompt; playback starts directly.
     */
    @Override
    protected void showWifiDialog() {
        startPlayLogic();
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }

    public void setiReClick(IReClick iReClick) {
        this.iReClick = iReClick;
    }

    /**
     * This listener is notified each time dismissProgressDialog runs.
     */
    public void setIrlTouchLinstener(IRLTouchLinstener irlTouchLinstener) {
        this.irlTouchLinstener = irlTouchLinstener;
    }

    public interface IReClick {
        void onReclick();
    }


    public interface IRLTouchLinstener {
        void onRLTouch(boolean flag);
    }
}
