package com.raltaro.question;

import android.app.Application;

/**
 * The app's Application: holds the one instance that the app's layers reach through getInstance().
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
