/*
 * Lazily builds one instance per process. The instance reads the id from its own preferences file,
 * or on first run derives an id and saves it. Later calls return the cached value without reading
 * preferences again.
 */
package com.bridavan.fishregiment.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A stable id for this device, sent as "equipmentno". Made once (from ANDROID_ID when the device
 * has one, else random) and kept in preferences.
 */
public class DeviceIdFactory {

    private static final String FILE = "device_id";
    private static final String KEY = "device_uuid";
    private static DeviceIdFactory instance;
    private final String uuid;

    private DeviceIdFactory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (id == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes gives a name-based UUID from the ANDROID_ID bytes, so the same
            // ANDROID_ID yields the same id even after the stored one is cleared. A missing
            // ANDROID_ID falls back to a random UUID.
            id = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8"))).toString();
            sp.edit().putString(KEY, id).apply();
        }
        uuid = id;
    }

    public static synchronized DeviceIdFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdFactory(context.getApplicationContext());
        }
        return instance;
    }

    public String getDeviceUuid() {
        return uuid;
    }
}
