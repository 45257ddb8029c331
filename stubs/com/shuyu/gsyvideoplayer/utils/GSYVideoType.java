// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer.utils.GSYVideoType): the global display-ratio setting.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;

    /** The plain player draws no video frames, so there is no ratio to apply. */
    public static void setShowType(int type) {
    }
}
