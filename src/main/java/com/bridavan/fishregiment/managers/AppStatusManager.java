package com.bridavan.fishregiment.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Knows the activity on top (the one created or resumed last) and restarts the app in a new task.
 */
public class AppStatusManager implements Application.ActivityLifecycleCallbacks {

    private static AppStatusManager instance;
    private final Application application;
    private Activity current;

    private AppStatusManager(Application application) {
        this.application = application;
    }

    /**
     * Must run before getInstance(), which returns null until then.
     */
    public static void init(Application application) {
        instance = new AppStatusManager(application);
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static AppStatusManager getInstance() {
        return instance;
    }

    /** Fully qualified class name of the activity on top, or null when there is none. */
    public String getCurrentActivityName() {
        return current == null ? null : current.getClass().getName();
    }

    /**
     * Clears every screen and starts the app again from its launcher screen (StartupsPageActivity).
     * The callers drop the stored login first; status is not read.
     */
    public void reInitApp(int status) {
        restart(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /** Clears every screen and opens the main screen. */
    public void reInitMain() {
        // named, not imported: MainActivity reaches every screen, and this class sits under Api
        restart(new Intent().setClassName(application, "com.bridavan.fishregiment.MainActivity"));
    }

    private void restart(Intent intent) {
        // Uses the top activity when one is known, otherwise the application context. Starting
        // from the application context requires NEW_TASK, which is set in both cases.
        Context context = current != null ? current : application;
        // CLEAR_TASK together with NEW_TASK finishes every activity in the task before the new one
        // starts.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Also set on creation, so a screen counts as current before it is first resumed.
        current = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one. This avoids holding a dead
        // activity, and a newer one stays current.
        if (current == activity) current = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
