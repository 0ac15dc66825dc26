package com.pridator.map.impl.amap.messager;

import android.os.Message;

import com.autonavi.gbl.common.path.result.PathResult;
import com.autonavi.gbl.route.model.PathResultData;
import com.pridator.map.impl.amap.presenter.NaviManager;

public class AutoMessenger extends BaseMessager {

    public static String TAG = AutoMessenger.class.getSimpleName();

    /**
     * Holder idiom: the instance is built once, on the first getInstance call, and class
     * initialization makes that creation thread safe.
     */
    private static class MessengerUtilsHolder {
        private static AutoMessenger mInstance = new AutoMessenger();
    }


    /**
     * 私有构造器
     */
    private AutoMessenger() {

    }


    /**
     * 获取单例类对象
     *
     * @return 单例对象
     */
    public static AutoMessenger getInstance() {
        return MessengerUtilsHolder.mInstance;
    }


    @Override
    protected void dealMessage(Message msg) {
        NaviManager naviInstance = NaviManager.getInstance();
        switch (msg.what) {
            case 100000: // 新路径算路成功后的回调
                if (naviInstance.getRouteObservers() != null) {
                    Object[] objs1 = null;
                    if (msg.obj != null) {
                        objs1 = (Object[]) msg.obj;
                    }
                    // Only a three-element Object[] is forwarded, read as path data, path result
                    // and extra; a null or other-sized payload is dropped.
                    if (objs1 != null && objs1.length == 3) {
                        naviInstance.getRouteObservers().onNewRoute((PathResultData) objs1[0], (PathResult) objs1[1], objs1[2]);
                    }
                }
                break;

            default:
                break;
        }
    }
}
