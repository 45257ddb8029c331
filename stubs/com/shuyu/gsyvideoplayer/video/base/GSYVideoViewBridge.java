// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge): the shared media
// player as a player view sees it.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    boolean isPlaying();

    void seekTo(long position);
}
