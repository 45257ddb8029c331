/*
 * Splash screen that asks for permissions, loops a bundled video, then routes the user to the
 * guide, login or home screen. onBaseCreate starts PermissionActivity with request code 500,
 * straight away or only after the protocol dialog on first start. onActivityResult then calls
 * startHomePage, after a 2000 ms delay when the result is RESULT_OK. While that runs, playVideo
 * creates the MediaPlayer and registers SurFaceCallback, whose play() prepares the raw video.
 * PreparedListener starts playback and CompletionListener restarts it, and mPosition carries the
 * playback position across surface destroy and create.
 */
package com.bridavan.fishregiment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.welrarix.lib_base.PermissionActivity;
import com.bridavan.fishregiment.activity.login.LoginActivity;
import com.bridavan.fishregiment.base.BaseActivity;
import com.bridavan.fishregiment.bean.User;
import com.bridavan.fishregiment.net.Api;
import com.bridavan.fishregiment.utils.StartupUtils;
import com.bridavan.fishregiment.utils.notchscreen.NotchScreenManager;
import com.bridavan.fishregiment.view.UserProtocolDialog;

public class StartupsPageActivity extends BaseActivity{
    public static final Class<?> HOME_CLASS = MainActivity.class;
    public static final Class<?> PAGER_CLASS = WelcomeGuideActivity.class;
    /**
     * Delay in milliseconds before leaving, applied only when the permission screen returns
     * RESULT_OK.
     */
    private static final int SPLASH_DISPLAY_LENGHT = 2000;
    /**
     * Request code passed to PermissionActivity; onActivityResult acts on the result code alone.
     */
    private final int CODE = 500;

    SurfaceView mSvVideoPlayer;
    private MediaPlayer mMediaPlayer;
    /**
     * Playback position in milliseconds, saved when the surface is destroyed during playback; 0
     * means play from the start.
     */
    private int mPosition = 0;
    /**
     * Becomes true after the first surfaceCreated has started playback, so later surface creations
     * only resume from mPosition.
     */
    private boolean hasActiveHolder = false;

    @Override
    public Api onApiCreate() {
        return null;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {

        NotchScreenManager.getInstance().setDisplayInNotch(this);

        // A launcher MAIN intent reaching an activity that is not the task root means the app's
        // task already exists. Finishing here brings that task back, and the return skips the
        // permission request and the video.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        mSvVideoPlayer = (SurfaceView) findViewById(R.id.sv_video_player);

        // On first start the permission request waits for the user's click in the protocol dialog;
        // later starts request permissions at once.
        if (StartupUtils.isFirstStartUp(this)) {
            UserProtocolDialog dialog = new UserProtocolDialog(this);
            dialog.setMethodClickListener(new UserProtocolDialog.OnMethodClickListener() {
                @Override
                public void methodClick() {
                    Intent intent = new Intent(StartupsPageActivity.this, PermissionActivity.class);
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                    intent.putExtra("PERMISSIONS",permissions);
                    startActivityForResult(intent, CODE);
                }
            });
            dialog.show();
        } else {
            Intent intent = new Intent(this, PermissionActivity.class);
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            intent.putExtra("PERMISSIONS", permissions);
            startActivityForResult(intent, CODE);
        }
        // The video starts whether or not the dialog is still showing.
        playVideo();
    }

    @Override
    public View getTitleView() {
        return null;
    }
    private void startHomePage() {
        // The first-start flag is set only on this path, after the permission result has come
        // back.
        if (StartupUtils.isFirstStartUp(this)) {
            StartupUtils.setFirstStartUp(this);
            // new user
            Intent intent = new Intent(this, PAGER_CLASS);
            startActivity(intent);
            finish();
        } else {
            // old user get user info
            String user_user_id = User.getInstance().getUser_user_id();
            // Both an empty id (such as the "" MyApplication sets when no user was saved) and the
            // literal text "null" send the user to login.
            if (TextUtils.isEmpty(user_user_id) || user_user_id.equals("null")) {
                LoginActivity.start(this, 0);
                finish();
            } else {
                Intent intent = new Intent(this, HOME_CLASS);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * 播放raw资源中的视频文件，通过MediaPlayer组件播放视频
     */
    public void playVideo() {
        // The null check stops a second player or a second surface callback from being made on
        // repeated calls.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mSvVideoPlayer.setVisibility(View.VISIBLE);

            // 设置Video影片以SurfaceView的大小来播放
            int currentapiVersion = Build.VERSION.SDK_INT;
            // Fixes the surface buffer to the screen's pixel size so the video fills the screen.
            mSvVideoPlayer.getHolder().setFixedSize(getScreenWidth(), getScreenHeight());
            mSvVideoPlayer.getHolder().setKeepScreenOn(true);// 保持屏幕常亮
            mSvVideoPlayer.getHolder().addCallback(new SurFaceCallback());
        }
    }

    private final class SurFaceCallback implements SurfaceHolder.Callback {
        // 在surface创建时激发
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mMediaPlayer == null) {
                return;
            }

            // First creation: mPosition is 0, so play(0) runs once and the flag is set. Later
            // creation after being destroyed at, say, 3500 ms: the flag is already set, so the
            // next block calls play(3500) and resets mPosition to 0.
            if (!hasActiveHolder) {
                play(mPosition);

                hasActiveHolder = true;
            }

            if (mPosition > 0) {
                // 创建SurfaceHolder的时候，如果存在上次播放的位置，则按照上次播放位置进行播放
                play(mPosition);
                mPosition = 0;
            }
        }

        // 在surface的大小发生改变时激发
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        // 在surface销毁时激发
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mMediaPlayer == null) {
                return;
            }

            // 销毁SurfaceHolder的时候记录当前的播放位置并停止播放
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mPosition = mMediaPlayer.getCurrentPosition();
            }

        }

        /**
         * Opens the raw resource and calls reset() so a player that was stopped earlier can be set
         * up again. It passes the offset and length because the resource sits inside the package
         * file, then prepares synchronously. Playback itself starts in PreparedListener, not here.
         */
        private void play(int position) {
            AssetFileDescriptor fd = null;
            try {
                fd = getResources().openRawResourceFd(R.raw.info);
                mMediaPlayer.reset();
                // 把视频输出到SurfaceView上
                mMediaPlayer.setDisplay(mSvVideoPlayer.getHolder());
                mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // 缓冲
                mMediaPlayer.prepare();

                // seekTo() 在 prepare() 完成后执行才有效
                // 通过onPrepared播放

                // 设置缓冲区的回叫函数
                mMediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener());
                // 设置视频播放准备好的回叫函数
                mMediaPlayer.setOnPreparedListener(new PreparedListener(position));
                // 设置视频播放完成后回叫函数
                mMediaPlayer.setOnCompletionListener(new CompletionListener());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onDestroy() {
        // Setting the player to null makes any surface callback that arrives later return early.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mPosition = mMediaPlayer.getCurrentPosition();
            }

            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 获取屏幕的宽度
     */
    private int getScreenWidth() {
        return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕的高度
     */
    private int getScreenHeight() {
        return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK waits SPLASH_DISPLAY_LENGHT (2000 ms) so the video stays on screen; any other
        // result routes the user at once.
        if (resultCode == Activity.RESULT_OK){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    startHomePage();
                }

            }, SPLASH_DISPLAY_LENGHT);
        }else {
            startHomePage();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_startups_page;
    }

    private final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }
    }

    /**
     * Holds the position that was passed to play() and applies it once the player is prepared.
     */
    private final class PreparedListener implements MediaPlayer.OnPreparedListener {

        private int position;

        public PreparedListener(int positon) {
            position = positon;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // 按照初始位置播放
            mMediaPlayer.start();
            // Starts first, then seeks only when there is a saved position; position 0 simply
            // plays from the start.
            if (position > 0) {
                mMediaPlayer.seekTo(position);
            }
        }
    }

    /**
     * Restarting on completion makes the video loop until the activity is destroyed.
     */
    private final class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mMediaPlayer.start();
        }
    }
}
