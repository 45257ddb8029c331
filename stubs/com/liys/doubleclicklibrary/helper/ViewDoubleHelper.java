// Stand-in for DoubleClick (com.github.liys666666:DoubleClick, JitPack only): in every activity,
// each view's click listener is wrapped so that a second click on that view within the interval
// is dropped. Views are wrapped when the activity resumes and after each layout, which catches
// list rows and views added later.
package com.liys.doubleclicklibrary.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ViewDoubleHelper {
    private static Field listenerInfo;
    private static Field onClickListener;

    /**
     * annotationClass is the app's configuration type; its annotations (which pick views to add
     * or leave out) are not read here, so every view gets the interval.
     */
    public static void init(Application app, final long delayTime, Class annotationClass) {
        try {
            listenerInfo = View.class.getDeclaredField("mListenerInfo");
            listenerInfo.setAccessible(true);
            onClickListener = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            onClickListener.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            return;
        }
        final Set<Activity> watched = Collections.newSetFromMap(new WeakHashMap<>());
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                final View decor = activity.getWindow().getDecorView();
                if (watched.add(activity)) {
                    decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> wrap(decor, delayTime));
                }
                wrap(decor, delayTime);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void wrap(View view, long delayTime) {
        if (view.hasOnClickListeners()) {
            try {
                View.OnClickListener l = (View.OnClickListener) onClickListener.get(listenerInfo.get(view));
                if (l != null && !(l instanceof Once)) {
                    boolean clickable = view.isClickable();
                    view.setOnClickListener(new Once(l, delayTime));
                    view.setClickable(clickable);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                wrap(group.getChildAt(i), delayTime);
            }
        }
    }

    private static final class Once implements View.OnClickListener {
        private final View.OnClickListener target;
        private final long delayTime;
        private long last;

        Once(View.OnClickListener target, long delayTime) {
            this.target = target;
            this.delayTime = delayTime;
            this.last = -delayTime;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.uptimeMillis();
            if (now - last >= delayTime) {
                last = now;
                target.onClick(v);
            }
        }
    }
}
