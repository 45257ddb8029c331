package com.bridavan.fishregiment.bean;

/**
 * A fishing place video was watched, so its "new" marks change. needRefresh is false when the detail
 * screen posts it itself and has already updated its own list.
 */
public class RefreshFishNewEvent {
    private final boolean needRefresh;

    /**
     * The default for posters other than the detail screen: receivers reload.
     */
    public RefreshFishNewEvent() {
        this(true);
    }

    public RefreshFishNewEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * When this is false, receivers keep their list and skip reloading.
     */
    public boolean isNeedRefresh() {
        return needRefresh;
    }
}
