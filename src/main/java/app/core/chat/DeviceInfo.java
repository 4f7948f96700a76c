/*
 * Returns a 32-character hex id, made from a random UUID on the first call and stored in private
 * preferences so that later calls return it.
 */
package app.core.chat;

import android.content.Context;
import android.content.SharedPreferences;

import app.resources.drawable.AppConfig;

import java.util.UUID;

/**
 * The id of this device for the chat, made once and kept.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getDeviceId() {
        SharedPreferences prefs = AppConfig.getContext().getSharedPreferences("ysf_device", Context.MODE_PRIVATE);
        String id = prefs.getString("deviceid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background, so the new id is returned at once.
            prefs.edit().putString("deviceid", id).apply();
        }
        return id;
    }
}
