// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer.GSYVideoManager): the one shared "media player" of
// the plain video stand-in. It decodes nothing; it knows which player view plays.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes player the one that plays, stopping the one that played before. */
    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            StandardGSYVideoPlayer player = INSTANCE.current;
            INSTANCE.current = null;
            player.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    @Override
    public boolean isPlaying() {
        return current != null && current.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    /** Nothing is decoded, so there is no position to move. */
    @Override
    public void seekTo(long position) {
    }
}
