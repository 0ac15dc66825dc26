package com.pridator.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class UiThreadHandler {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static boolean post(Runnable task) {
        return sHandler.post(task);
    }
}
