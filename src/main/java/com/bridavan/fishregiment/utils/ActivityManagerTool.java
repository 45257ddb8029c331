package com.bridavan.fishregiment.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one flow (buying, changing the phone number): exit() closes them all at once.
 */
public class ActivityManagerTool {

    private static final ActivityManagerTool instance = new ActivityManagerTool();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerTool getActivityManager() {
        return instance;
    }

    public void add(Activity activity) {
        // Adding the same activity twice is ignored, so a single remove in finish() takes it out
        // completely.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Removes the activity from the list and finishes it; safe to call from its onDestroy.
     */
    public void finish(Activity activity) {
        activities.remove(activity);
        // When called from onDestroy the activity is already finishing, so finish() is not called
        // a second time.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void exit() {
        // a copy: finish(this) in the activities' onDestroy removes entries
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared at once. onDestroy runs later, and its finish(this) then finds
        // nothing to remove.
        activities.clear();
    }
}
