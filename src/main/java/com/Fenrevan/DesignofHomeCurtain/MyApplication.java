package com.Fenrevan.DesignofHomeCurtain;

import android.app.Application;

/**
 * The manifest must name this class, which StartTest checks.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registers itself for the activity and process lifecycles that show the app-open ad.
        new OpenManager(this);
    }
}
