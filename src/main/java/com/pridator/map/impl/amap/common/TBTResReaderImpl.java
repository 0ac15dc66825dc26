/*
 * Maps the engine's resource type and mode codes to binary config files under AutoConstant.RES_DIR
 * and returns their contents. readData picks a path in the switch and returns an empty array when
 * no path was chosen. Otherwise it loads the whole file through FileUtils.File2byte. release does
 * nothing, so the returned arrays are left to the garbage collector.
 */
package com.pridator.map.impl.amap.common;

import android.text.TextUtils;

import com.autonavi.gbl.common.model.TBTResReaderType;
import com.autonavi.gbl.common.observer.ITBTResReader;
import com.pridator.map.impl.amap.utils.AutoConstant;
import com.pridator.map.impl.amap.utils.FileUtils;
import com.pridator.utils.logger.Logger;

import java.io.File;

public class TBTResReaderImpl implements ITBTResReader {

    private static final String TAG = "TBTResReaderImpl";

    @Override
    public void release(byte[] data) {

    }

    /**
     * 根据不同type, mode读取对应底层资源文件
     *
     * @param type 资源文件类型
     * @param mode 配置类型 (根据不同的type，值不同)
     * @return 根据各type，返回对应档位资源文件的byte[]
     */
    @Override
    public byte[] readData(@TBTResReaderType.TBTResReaderType1 int type, int mode) {
        Logger.d(TAG, "type=" + type + ",mode=" + mode);
        // Stays empty for unlisted types, and for modes other than 1, 2 and 3 of types 2 and 5.
        // The emptiness check below relies on this.
        String filePath = "";

        String guidePath = AutoConstant.RES_DIR + "guide/";
        String routePath = AutoConstant.RES_DIR + "route/";

        switch (type) {
            case 2://导航基本配置文件
                if (mode == 1) { // 美化配置
                    filePath = guidePath + "odd_config.bin";
                } else if (mode == 2) { //默认模式
                    filePath = guidePath + "default_config.bin";
                } else if (mode == 3) { //英文模式
                    filePath = guidePath + "default_config_eng.bin";
                }
                break;
            case 3:
                filePath = guidePath + "changeplay.bin";
                break;
            case 4://电子眼标记信息配置文件
                filePath = guidePath + "GSafeConfig.dat";
                break;
            case 5://导航基本配置文件(卡车)
                if (mode == 1) { // 美化配置
                    filePath = guidePath + "odd_config_truck.bin";
                } else if (mode == 2) { //默认模式
                    filePath = guidePath + "default_config_truck.bin";
                } else if (mode == 3) { //英文模式
                    // English mode for the truck type loads the same file as mode 3 of type 2.
                    filePath = guidePath + "default_config_eng.bin";
                }
                break;
            case 9://线路规划数据配置文件
                filePath = routePath + "road_config.bin";
                break;
            default:
                break;
        }

        // Example: type 2 with mode 4 matches no branch and leaves the path empty. A zero-length
        // array is then returned without touching the disk.
        if (TextUtils.isEmpty(filePath)) {
            return new byte[0];
        }

        byte[] source = FileUtils.File2byte(new File(filePath));
        // The length is computed only for the log. If File2byte yields null, that null is returned
        // unchanged, unlike the empty array above.
        int len = source == null ? 0 : source.length;
        Logger.d(TAG, "filePath: " + filePath + " ,len = " + len);

        return source;
    }

}
