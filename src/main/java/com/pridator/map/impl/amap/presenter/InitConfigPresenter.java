package com.pridator.map.impl.amap.presenter;

import android.content.Context;
import android.provider.Settings;

import com.autonavi.gbl.servicemanager.ServiceMgr;
import com.pridator.map.impl.amap.common.RestPlatformInterface;
import com.pridator.map.impl.amap.common.TBTResReaderImpl;
import com.pridator.map.impl.amap.utils.AutoConstant;

import java.io.File;

/**
 * Configures the engine before its services are used: makes its working directories, takes the
 * device id, and registers the host hooks (platform interface and resource reader).
 */
public class InitConfigPresenter {

    public InitConfigPresenter(Context context) {
        for (String dir : new String[]{AutoConstant.DATA_DIR, AutoConstant.MAPASSET_DIR, AutoConstant.RES_DIR, AutoConstant.PATH + "/pos/"}) {
            new File(dir).mkdirs();
        }
        AutoConstant.IMEI = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        ServiceMgr.getServiceMgrInstance().setPlatformInterface(new RestPlatformInterface());
        ServiceMgr.getServiceMgrInstance().setTBTResReader(new TBTResReaderImpl());
    }
}
