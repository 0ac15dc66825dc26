package com.pridator.map.impl.amap.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.autonavi.gbl.common.model.ElecInfoConfig;
import com.autonavi.gbl.common.path.drive.model.POIForRequest;
import com.autonavi.gbl.common.path.drive.model.POIInfo;
import com.autonavi.gbl.pos.model.LocSignData;
import com.autonavi.gbl.route.model.RouteAosOption;
import com.pridator.commons.AbsMogoApplication;
import com.pridator.utils.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CommonUtil {
    private static final String TAG = "CommonUtil";
    /** The app's assets folder whose files are the engine's layer styles. */
    private static final String LAYER_STYLE_ASSETS = "layer_style";
    /** The extra online-route parameter that carries the car's heading for the road grab. */
    private static final int AOS_PARAM_START_HEADING = 21;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Copies the app's layer styles into the map asset directory, where the engine reads them.
     */
    public static void initLayerStyle() {
        try {
            for (String name : AbsMogoApplication.getApp().getAssets().list(LAYER_STYLE_ASSETS)) {
                copyAssetFile(LAYER_STYLE_ASSETS + "/" + name, AutoConstant.MAPASSET_DIR + name);
            }
        } catch (IOException e) {
            Logger.e(TAG, e, "initLayerStyle");
        }
    }

    /**
     * The map configuration from the map asset directory, or "" without one.
     */
    public static String getMapConfigBuffer() {
        byte[] config = FileUtils.File2byte(new File(AutoConstant.MAPASSET_DIR + "map_config.json"));
        return config == null ? "" : new String(config, StandardCharsets.UTF_8);
    }

    public static void copyAssetFile(String assetPath, String destPath) {
        File dest = new File(destPath);
        dest.getParentFile().mkdirs();
        try (InputStream in = AbsMogoApplication.getApp().getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Logger.e(TAG, e, "copyAssetFile " + assetPath);
        }
    }

    /**
     * Shows the text on the main thread, from any thread.
     */
    public static void showShortToast(String text) {
        sHandler.post(() -> Toast.makeText(AbsMogoApplication.getApp(), text, Toast.LENGTH_SHORT).show());
    }

    /**
     * Appends the text as a line to the file of that name in the engine's directory.
     */
    public static void writeTxtToSDCard(String name, String text) {
        File file = new File(AutoConstant.SD_PATH + name + ".txt");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.e(TAG, e, "writeTxtToSDCard " + name);
        }
    }

    public static Handler getHandler() {
        return sHandler;
    }

    /**
     * Road grab for an on-board request: the start becomes the last GNSS fix, where there is one.
     */
    public static void grabRouteOptimizeTBT(POIForRequest request) {
        LocSignData fix = LocationUtils.getInstance().getLocSignData();
        if (fix != null && fix.gnss != null) {
            POIInfo start = new POIInfo();
            start.realPos.lon = fix.gnss.stPtS.lon;
            start.realPos.lat = fix.gnss.stPtS.lat;
            request.addPoint(0, start);
        }
    }

    /**
     * Road grab for an online request: it carries the heading of the last GNSS fix, where there is
     * one.
     */
    public static void grabRouteOptimizeAOS(RouteAosOption option) {
        LocSignData fix = LocationUtils.getInstance().getLocSignData();
        if (fix != null && fix.gnss != null) {
            option.addExtraParam(AOS_PARAM_START_HEADING, String.valueOf(fix.gnss.course));
        }
    }

    /**
     * The electric-vehicle settings, with charging stops planned or not.
     */
    public static ElecInfoConfig generateElecConfig(boolean chargingEnabled) {
        ElecInfoConfig config = new ElecInfoConfig();
        config.chargingEnabled = chargingEnabled;
        return config;
    }
}
