/*
 * Keeps a static handle to the running Application, set in onCreate, and stores the signed-in flag
 * in the private "jobsapp" preferences. getInstance returns null until onCreate has run.
 */
package com.brinoro.jobsinsingapore;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MyApplication extends Application {

    private static MyApplication mInstance;
    public String prefName = "jobsapp";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public void saveIsLogin(boolean flag) {
        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // at once, so a following getIsLogin reads it.
        getPreferences().edit().putBoolean("IsLoggedIn", flag).apply();
    }

    public boolean getIsLogin() {
        return getPreferences().getBoolean("IsLoggedIn", false);
    }
}
