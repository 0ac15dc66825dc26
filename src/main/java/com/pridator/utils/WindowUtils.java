/*
 * Reports the full display size in pixels via getRealMetrics, which counts areas such as system
 * bars that getMetrics leaves out.
 */
package com.pridator.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The size of the whole screen in pixels.
 */
public class WindowUtils {

    public static int getScreenWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    /**
     * Fills fresh metrics on each call, so every width or height read queries the display again.
     */
    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
