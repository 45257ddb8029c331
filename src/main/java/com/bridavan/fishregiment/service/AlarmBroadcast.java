/*
 * A broadcast receiver that compares each incoming intent's action with the string "startAlarm"
 * and does no further work.
 */
package com.bridavan.fishregiment.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("startAlarm".equals(action)) {
        }
    }
}
