/*
 * Holds one default-configured Gson instance, shared by all callers of getGson.
 */
package com.pridator.utils.network.utils;

import com.google.gson.Gson;

/**
 * The program's shared Gson.
 */
public class GsonUtil {
    private static final Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }
}
