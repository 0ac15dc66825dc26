package com.pridator.map.impl.amap.observer;

import com.pridator.map.impl.amap.bean.CommonMessageBean;

/**
 * 通用消息的监听者，在此可以监听到通用消息
 */
public interface ICommonMessageObserver {

    /**
     * 通用消息监听到任意消息的回调
     * @param data 消息
     */
    void onGetNewMessage(CommonMessageBean data);
}
