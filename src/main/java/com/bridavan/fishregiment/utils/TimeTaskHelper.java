package com.bridavan.fishregiment.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.bridavan.fishregiment.bean.RefreshEvent;
import com.bridavan.fishregiment.bean.RefreshEventAll;
import com.bridavan.fishregiment.bean.RefreshEventWaitPay;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Payment countdowns of unpaid orders, one per order id, each writing the time left into its
 * TextView once a second. When one runs out the order lists and the profile are told to reload
 * (the server has closed the order by then).
 */
public class TimeTaskHelper {

    private static final TimeTaskHelper instance = new TimeTaskHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * No lock guards this map and the handler posts to the main thread, so addOneTask and
     * closeAllTask must be called on the main thread.
     */
    private final Map<String, Task> tasks = new HashMap<>();

    public static TimeTaskHelper getInstance() {
        return instance;
    }

    /**
     * @param expiredtime       the order's expiry time as the server states it; the countdown
     *                          runs on expiredsecondtime
     * @param expiredsecondtime seconds left to pay
     */
    public void addOneTask(TextView tv, String expiredtime, long expiredsecondtime, String orderId) {
        // a row bound again (or recycled for another order) drops its old countdown
        for (Map.Entry<String, Task> entry : new ArrayList<>(tasks.entrySet())) {
            // Iterates a copy because close() removes from the map. Matching the TextView as well
            // stops two countdowns from writing into one recycled row.
            if (entry.getKey().equals(orderId) || entry.getValue().tv == tv) {
                close(entry.getKey());
            }
        }
        // elapsedRealtime does not jump when the user changes the clock, so the deadline holds.
        Task task = new Task(tv, SystemClock.elapsedRealtime() + expiredsecondtime * 1000L, orderId);
        tasks.put(orderId, task);
        // The first tick runs now, so the text is filled before the first second passes.
        task.run();
    }

    public void closeAllTask() {
        for (String orderId : new ArrayList<>(tasks.keySet())) {
            close(orderId);
        }
    }

    private void close(String orderId) {
        Task task = tasks.remove(orderId);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    private class Task implements Runnable {
        final TextView tv;
        final long deadline;
        final String orderId;

        Task(TextView tv, long deadline, String orderId) {
            this.tv = tv;
            this.deadline = deadline;
            this.orderId = orderId;
        }

        @Override
        public void run() {
            // Rounds up: 1500 ms left shows 2 s, and the order counts as expired only at 0 ms or
            // less.
            long left = (deadline - SystemClock.elapsedRealtime() + 999) / 1000;
            if (left <= 0) {
                // Removes itself and posts no further tick. Until then, or until close, the task
                // keeps its TextView.
                tasks.remove(orderId);
                tv.setText("订单已超时");
                EventBus.getDefault().post(new RefreshEvent());
                EventBus.getDefault().post(new RefreshEventAll());
                EventBus.getDefault().post(new RefreshEventWaitPay());
                return;
            }
            // Minutes are not capped at 59: 125 s shows "02:05" and 3700 s shows "61:40".
            tv.setText(String.format("剩余支付时间 %02d:%02d", left / 60, left % 60));
            handler.postDelayed(this, 1000);
        }
    }
}
