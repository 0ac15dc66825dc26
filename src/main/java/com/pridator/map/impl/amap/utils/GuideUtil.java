package com.pridator.map.impl.amap.utils;

import com.autonavi.gbl.guide.model.ObtainInfo;
import com.pridator.utils.network.utils.GsonUtil;

public class GuideUtil {

    /**
     * The guidance data as readable text: its fields as JSON.
     */
    public static String obtainAsyncInfo(ObtainInfo info) {
        return GsonUtil.getGson().toJson(info);
    }
}
