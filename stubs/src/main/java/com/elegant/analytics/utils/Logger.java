// Stand-in for an outside logging library: not the module's code. It logs through android.util.Log.
package com.elegant.analytics.utils;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
