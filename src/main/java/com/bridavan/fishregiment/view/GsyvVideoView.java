/*
 * A second player subclass with the same icon, seek and dismissal handling as GsyvVideo, set up
 * for a fullscreen viewer instead. Its XML constructor shows the back button and opens window
 * fullscreen straight away. It hides controls after 3000 ms and hides the start image. Each
 * resolved state is logged before the start-button image is swapped 300 ms later.
 */
package com.bridavan.fishregiment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.bridavan.fishregiment.R;

public class GsyvVideoView extends StandardGSYVideoPlayer {
    private IReClick iReClick;
    private IRLTouchLinstener irlTouchLinstener;

    public GsyvVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GsyvVideoView(Context context) {
        super(context);
    }

    /**
     * Only this constructor applies the fullscreen setup. The other two go straight to the base
     * player. As in GsyvVideo, the default screen type is set statically for all players.
     */
    public GsyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        getBackButton().setVisibility(View.VISIBLE);
        // Enters window fullscreen as soon as the view is built, before any URL is set up.
        startWindowFullscreen(context, false, true);
        setDismissControlTime(3000);
        // Hides the start image from the layout, so playback is not started from this button. The
        // control hide delay is 3000 ms, not GsyLayout's 2000.
        ImageView start = findViewById(R.id.start);
        start.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_video_view;
    }

    /**
     * These overrides are empty on purpose, so the base class shows no drag dialog, applies no
     * start-image update and does nothing on double tap.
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
     * Progress is read as a percentage. For example, 50 on a 60000 ms video seeks to 50 * 60000 /
     * 100 = 30000 ms. onVideoResume(false) then continues playback. Progress changes that do not
     * come from the user only go to the base class.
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

    /**
     * After the base class updates, the state is logged. Auto-complete and pause then get
     * img_videoplay and playing gets icon_start, each set 300 ms later on the button if it is an
     * ImageView. Other states are only logged.
     */
    @Override
    protected void resolveUIState(int state) {
        super.resolveUIState(state);
        Log.i("zsl<<<=", "resolveUi" + state);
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
    protected void clickStartIcon() {
        super.clickStartIcon();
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
     * Clears the dialog reference after dismissing it. The touch listener, if set, hears true on
     * every call, even when no dialog was showing.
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

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    protected void startButtonLogic() {
        super.startButtonLogic();
    }

    /**
     * Skips the mobile-network prompt and starts playback immediately.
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
     * The callback registered here is invoked from dismissProgressDialog with true.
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
