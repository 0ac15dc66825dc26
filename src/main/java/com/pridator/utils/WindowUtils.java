package com.pridator.utils;

import android.content.Context;
import android.view.WindowManager;

/**
 * The size of the whole screen in pixels.
 */
public class WindowUtils {

    public static int getScreenWidth(Context context) {
        return context.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds().width();
    }

    public static int getScreenHeight(Context context) {
        return context.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds().height();
    }
}
