/*
 * Replacement for com.tmclients.technoutils.Logger (not served here). It keeps the ad status and the
 * activity log on the device, in the SharedPreferences named by the saving key, and calls no server:
 * the status is ACTIVE until LOGSTATUS sets another.
 */
package com.tmclients.technoutils;

import android.content.Context;
import android.content.SharedPreferences;

public class Logger {

    private final SharedPreferences preferences;
    private final String appName;

    public Logger(Context context, String savingKey, String appName) {
        this.preferences = context.getSharedPreferences(savingKey, Context.MODE_PRIVATE);
        this.appName = appName;
    }

    public String RETURNADSTATUS() {
        return preferences.getString("status", "ACTIVE");
    }

    public void LOGSTATUS(String log, String status) {
        preferences.edit().putString("status", status).apply();
        LOGACTIVITY(log, status);
    }

    /**
     * Adds a line "log app activity" to the activity log.
     */
    public void LOGACTIVITY(String log, String activity) {
        String lines = preferences.getString("activity", "");
        preferences.edit().putString("activity", lines + log + " " + appName + " " + activity + "\n").apply();
    }
}
