/*
 * Wraps a video player and a tap-to-play preview overlay in one frame, and keeps the player's
 * start button switching between the icon_start image while playing and the img_videoplay image
 * otherwise. A caller first calls setVideoId to choose which play-count request will be sent. It
 * then calls play with the video URL, a thumbnail URL and an optional external view. play installs
 * a status listener that hides that view on VIDEO_PAUSE and shows it again later for any other
 * state. The first tap on the overlay reports one play to the server and starts playback. The
 * overlay hides once the player is prepared and comes back when the video completes.
 */
package com.bridavan.fishregiment.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.welrarix.lib_base.funinterfaces.IBaseRequestImp;
import com.welrarix.lib_base.utils.CommonUtils;
import com.welrarix.lib_base.utils.SPUtil;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.bean.RefreshBlackPitNewEvent;
import com.bridavan.fishregiment.bean.RefreshFishNewEvent;
import com.bridavan.fishregiment.net.Api;

import moe.codeest.enviews.ENPlayView;

import org.greenrobot.eventbus.EventBus;

public class GsyLayout extends FrameLayout {
    /**
     * Used both as the player's control auto-hide time and as the delay, in milliseconds, before
     * play's listener shows the external view again.
     */
    public static final int DISSMISS_TIME = 2000;
    private ImageView ivPrivew;
    private GsyvVideo gsyvVideo;
    private RelativeLayout rl_priview;
    private View mStartButton;
    /**
     * Picks the play-count request in addVideoPlayCount: 1 store, 2 fish pond, 3 black pit, 4
     * topic. The default -1 matches none of these, so no request is sent.
     */
    private int type = -1;
    /**
     * Starts at 1 and becomes 2 on the first overlay tap. Because of that, addVideoPlayCount runs
     * at most once for each instance, even if the video is replayed.
     */
    private int count = 1;
    /**
     * These two values are passed to topicBtn and to VideoStatusChangeListener.onVideoStatus.
     */
    public static final int VIDEO_PAUSE = 1;
    public static final int VIDEO_PLAY = 2;
    private String videoId;
    private Context context;
    private String store_id;//店铺id 只有鱼塘和黑坑视频时需要


    /**
     * XML constructor. It delegates to the three-argument constructor, then stores the context
     * that play and addVideoPlayCount use for Glide, the thumbnail ImageView, preferences and Api.
     */
    public GsyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public GsyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added explicitly. The findViewById lookups
        // below only work after this view has been added.
        addView(LayoutInflater.from(context).inflate(R.layout.item_gsy_layout, this, false));
        gsyvVideo = findViewById(R.id.gsyVideo);
        gsyvVideo.setDismissControlTime(DISSMISS_TIME);
        // The start button can be an ENPlayView or an ImageView. Each icon swap in this class
        // checks both types, setting the background on the former and the image drawable on the
        // latter.
        mStartButton = gsyvVideo.getStartButton();
        ivPrivew = findViewById(R.id.iv_priview);
        rl_priview = findViewById(R.id.rl_priview);
        // On the first tap, count goes from 1 to 2 and the play is counted; later taps skip that
        // step. Each tap reports VIDEO_PAUSE to the listener, which hides play's external view,
        // then starts playback and marks the thumbnail as playable.
        rl_priview.setOnClickListener(view -> {
            if (count == 1) {
                count++;
                addVideoPlayCount();
            }
            videoStatusChangeListener.onVideoStatus(VIDEO_PAUSE);
            Log.i("zsl<<<=", "rl_priview");
            gsyvVideo.startPlayLogic();
            gsyvVideo.setThumbPlay(true);
        });

        // Maps player events onto the overlay, the start-button icon and the status listener.
        gsyvVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Log.i("zsl<<<=", "onPrepared");
                // The overlay is hidden 100 ms after preparation, and VIDEO_PAUSE is sent again so
                // the external view stays hidden.
                rl_priview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoStatusChangeListener.onVideoStatus(VIDEO_PAUSE);
                        rl_priview.setVisibility(View.GONE);
                    }
                }, 100);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.i("zsl<<<=", "onStartPrepared");
                // Preparing, seek-bar clicks and resume all switch the button to the playing icon
                // through topicBtn's 100 ms delay.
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
            public void onClickBlank(String url, Object... objects) {
                // A blank-area tap only notifies the listener; it does not change the icon.
                videoStatusChangeListener.onVideoStatus(VIDEO_PAUSE);
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
                Log.i("zsl<<<=", "onClickBlankFullscreen");
                videoStatusChangeListener.onVideoStatus(VIDEO_PAUSE);
                // In fullscreen the icon is chosen from the manager's current state and set
                // immediately, without topicBtn's delay: icon_start while playing, img_videoplay
                // otherwise.
                if (getGsyvVideo().getGSYVideoManager().isPlaying()) {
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
            public void onClickStop(String url, Object... objects) {
                Log.i("zsl<<<=", "onClickStop");
                topicBtn(VIDEO_PAUSE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // After completion, both the overlay and the paused icon return after 100 ms. The
                // next overlay tap restarts playback without counting again, because count is
                // already 2.
                rl_priview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_priview.setVisibility(VISIBLE);
                        topicBtn(VIDEO_PAUSE);
                    }
                }, 100);
            }
        });
    }

    /**
     * Resets the look to before playback: overlay visible and paused icon. The player itself is
     * not touched.
     */
    public void initView() {
        rl_priview.setVisibility(VISIBLE);
        topicBtn(VIDEO_PAUSE);
    }

    /**
     * This overload leaves store_id as it was. store_id is only sent in the type 2 and type 3
     * requests.
     */
    public void setVideoId(int type, String videoId) {
        this.type = type;
        this.videoId = videoId;
    }

    public void setVideoId(int type, String videoId, String store_id) {
        this.type = type;
        this.videoId = videoId;
        this.store_id = store_id;
    }

    /**
     * VIDEO_PAUSE shows img_videoplay and VIDEO_PLAY shows icon_start. Either change is posted on
     * the button to run 100 ms later. Any other value does nothing.
     */
    public void topicBtn(int pramen) {
        if (pramen == VIDEO_PAUSE) {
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
        } else if (pramen == VIDEO_PLAY) {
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


    public ImageView getIvPrivew() {
        return ivPrivew;
    }

    public GsyvVideo getGsyvVideo() {
        return gsyvVideo;
    }

    /**
     * Returns the overlay's visibility, not the player's. It is GONE once the player has been
     * prepared, and VISIBLE before that and after completion.
     */
    public int getGsyvVideoVisibility() {
        return rl_priview.getVisibility();
    }

    /**
     * Resets the icon to paused and hides the static preview image. It then sets up the URL with
     * caching on and an empty title, and gives the player a center-cropped thumbnail that Glide
     * loads asynchronously.
     */
    public void play(String url, String thumbUrl, View view) {
        if (mStartButton instanceof ENPlayView) {
            ((ENPlayView) mStartButton).setBackground(getResources().getDrawable(R.mipmap.img_videoplay));
        }
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageDrawable(getResources().getDrawable(R.mipmap.img_videoplay));
        }
        getIvPrivew().setVisibility(GONE);
        getGsyvVideo().setUp(url, true, "");
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(thumbUrl)
                .into(imageView);
        getGsyvVideo().setThumbImageView(imageView);
        // Replaces any listener set earlier. VIDEO_PAUSE hides the view at once. Any other state
        // shows it after DISSMISS_TIME (2000 ms), posted through a Handler on the calling thread's
        // looper. A null view is ignored in both cases.
        setOnVideoStatusChangeListener(new VideoStatusChangeListener() {
            @Override
            public void onVideoStatus(int state) {
                if (VIDEO_PAUSE == state) {
                    if (view != null) {
                        view.setVisibility(GONE);
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.setVisibility(VISIBLE);
                            }
                        }
                    }, DISSMISS_TIME);
                }
            }
        });
        // Playback starts automatically only when the INFOS_WIFI_AUTO_PLAY preference in the INFOS
        // store is true (default false) and getNetworkType returns 0. Otherwise the user has to
        // tap the overlay.
        if (SPUtil.getBoolean(context, "INFOS", "INFOS_WIFI_AUTO_PLAY", false)
                && 0 == CommonUtils.getNetworkType(context.getApplicationContext())) {
            getGsyvVideo().startPlayLogic();
        }
    }

    /**
     * Sends one request chosen by type. Types 2 and 3 also pass store_id, and on success they post
     * a refresh event on the default EventBus. Types 1 and 4 ignore the result, and any other type
     * sends nothing.
     */
    private void addVideoPlayCount() {
        if (type == 1) {//店铺视频
            new Api(context).place_play_number(videoId, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String success, String msg) {
                }
            });
        } else if (type == 2) {//鱼塘视频
            new Api(context).fishplace_play_video(videoId, store_id, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String success, String msg) {
                    EventBus.getDefault().post(new RefreshFishNewEvent());
                }
            });
        } else if (type == 3) {//黑坑视频
            new Api(context).black_video(videoId, store_id, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String success, String msg) {
                    EventBus.getDefault().post(new RefreshBlackPitNewEvent());
                }
            });
        } else if (type == 4) {//话题视频
            new Api(context).topic_looks(videoId, new IBaseRequestImp<String>() {
                @Override
                public void onRequestSuccess(String success, String msg) {
                }
            });
        }

    }

    /**
     * 视频状态改变监听
     */
    private VideoStatusChangeListener videoStatusChangeListener;

    /**
     * play calls this with its own listener, so a listener set here before play is overwritten.
     */
    public void setOnVideoStatusChangeListener(VideoStatusChangeListener videoStatusChangeListener) {
        this.videoStatusChangeListener = videoStatusChangeListener;
    }

    public interface VideoStatusChangeListener {
        void onVideoStatus(int state);
    }
}
