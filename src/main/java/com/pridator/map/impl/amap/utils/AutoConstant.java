package com.pridator.map.impl.amap.utils;

import android.os.Environment;

/**
 * The engine's directories, which lie under the device's external storage directory, and the
 * module's shared settings.
 */
public class AutoConstant {
    /** The root of the engine's files; the position engine works under PATH + "/pos/". */
    public static final String PATH = Environment.getExternalStorageDirectory().getPath() + "/navi";
    public static final String SD_PATH = PATH + "/";
    public static final String DATA_DIR = SD_PATH + "data/";
    public static final String MAPASSET_DIR = SD_PATH + "mapasset/";
    /** Holds guide/ and route/ with the configuration files that TBTResReaderImpl reads. */
    public static final String RES_DIR = SD_PATH + "res/";

    /** The device id sent to the route service; InitConfigPresenter sets it. */
    public static String IMEI = "";
    /** The program's id at the route service, set by the host. */
    public static String dip = "";

    public static final String TAG_BLAction = "BLAction";

    /** The default start, {lon, lat}: Beijing South railway station. */
    public static final double[] nanzhan = {116.378948, 39.865056};

    /** The position engine's driving mode, an index into YJDNames. */
    public static int YJDSeason2Type = 0;
    public static final String[] YJDNames = {"驾驶模式一", "驾驶模式二", "驾驶模式三"};
}
