/*
 * registeReceiver creates one LocalBroadcastManager receiver per action and keeps it in a map
 * keyed by action, each forwarding to the overridable onReceive; unRegisteReceiver looks receivers
 * up in that map to remove them, and onDestroy removes every entry still there.
 */
package com.welrarix.lib_base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Library-level base activity: tracks whether it is resumed, and sends and receives local
 * broadcasts by action. A screen registers the actions it wants and gets them in
 * onReceive(action, intent); whatever is still registered goes with onDestroy.
 */
public abstract class LibBaseActivity extends AppCompatActivity {

    /**
     * True between onResume and onPause, so a screen can check whether it is in the foreground.
     */
    public boolean isResume;

    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    public void sendLocalBroadCast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void registeReceiver(String... actions) {
        for (String action : actions) {
            // An action already registered is skipped, so repeated calls never deliver one
            // broadcast twice.
            if (receivers.containsKey(action)) continue;
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LibBaseActivity.this.onReceive(intent.getAction(), intent);
                }
            };
            receivers.put(action, receiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(action));
        }
    }

    public void unRegisteReceiver(String... actions) {
        for (String action : actions) {
            BroadcastReceiver receiver = receivers.remove(action);
            if (receiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    /**
     * Empty by default; a subclass overrides it to handle the actions it registered.
     */
    public void onReceive(String action, Intent intent) {
    }

    @Override
    protected void onDestroy() {
        // Keys are copied into an array first because unRegisteReceiver removes entries from the
        // same map while this loops.
        unRegisteReceiver(receivers.keySet().toArray(new String[0]));
        super.onDestroy();
    }
}
