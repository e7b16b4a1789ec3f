package com.garlabex.flippymodfridaynightfunkinpiano;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The application. It holds the app's shared preferences, where the scores, stars and the ads
 * consent are kept across starts.
 */
public class App extends Application {
    /**
     * Set in onCreate. Every static getter and put below reads it, so they may only be used after
     * the application has been created.
     */
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * apply writes to disk in the background, but a get right after the put already sees the new
     * value.
     */
    public static void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
