package com.pridator.commons;

import android.app.Application;

/**
 * The process-wide application of the program. The host's application extends it, and getApp()
 * gives it from onCreate on.
 */
public abstract class AbsMogoApplication extends Application {
    private static AbsMogoApplication sApp;

    public static Application getApp() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
    }
}
