/*
 * Supplies the platform callbacks that the map engine's IPlatformInterface asks for. These are
 * screen density read from the application's display metrics, asset copying handed to CommonUtil,
 * and fixed key-value parameters attached to CDN and AOS network requests. No method keeps state,
 * so the engine may call them in any order.
 */
package com.pridator.map.impl.amap.common;

import com.autonavi.gbl.cobase.model.KeyValue;
import com.autonavi.gbl.cobase.observer.IPlatformInterface;
import com.pridator.commons.AbsMogoApplication;
import com.pridator.map.impl.amap.utils.AutoConstant;
import com.pridator.map.impl.amap.utils.CommonUtil;

import java.util.ArrayList;

/**
 *  平台接口层，使用者根据实际情况实现相关接口
 */
public class RestPlatformInterface implements IPlatformInterface {
    
    @Override
    public float getDensity(int deviceId) {
        // Both density methods ignore deviceId and read the one application display, so every
        // device id gets the same value.
        return AbsMogoApplication.getApp().getResources().getDisplayMetrics().density;
    }

    @Override
    public int getDensityDpi(int deviceId) {
        return AbsMogoApplication.getApp().getResources().getDisplayMetrics().densityDpi;
    }

    @Override
    public void copyAssetFile(String assetFilePath, String destFilePath) {

        CommonUtil.copyAssetFile(assetFilePath, destFilePath);
    }

    @Override
    public int getNetStatus() {
        return 2;
    }

    @Override
    public ArrayList<KeyValue> getCdnNetworkParam() {
        // A new list is built on each call, so the caller owns it. The lon and lat entries are
        // fixed strings, not a live position.
        ArrayList<KeyValue> kvs = new ArrayList<>();
        kvs.add(new KeyValue("diu", AutoConstant.IMEI));
        kvs.add(new KeyValue(
                "client_network_class",
                "4"));
        kvs.add(new KeyValue(
            "lon", "116.427915"));
        kvs.add(new KeyValue(
            "lat", "39.902895"));
        return kvs;
    }

    @Override
    public boolean getAosNetworkParam(ArrayList<KeyValue> kvs) {
        // Unlike the CDN variant, this appends to the caller's list instead of returning a new
        // one. Entries already present stay, and repeated calls add duplicate keys. It always
        // reports success.
        kvs.add(new KeyValue("diu", AutoConstant.IMEI));
        kvs.add(new KeyValue(
                "client_network_class",
                "4"));
        kvs.add(new KeyValue("os", "android"));
        kvs.add(new KeyValue("dip", AutoConstant.dip));
        return true;
    }

    @Override
    public String amapEncode(byte[] strInput) {

         return "";
    }

    @Override
    public String amapEncodeBinary(byte[] binaryInput) {

          return "";
    }

    @Override
    public String amapDecode(byte[] bytes) {

       return "";
    }

    /**
     * 获取AOS响应请求签名
     *
     * @param aosUrl
     * @param signs  响应之后签名串
     * @return true表示获取成功，false表示获取失败
     */
    @Override
    public boolean getAosSign(String aosUrl, String[] signs) {

        // An empty array has no slot for the signature, so failure is reported. Otherwise the
        // first element is overwritten and success is returned.
        if (signs.length == 0) {
            return false;
        }
        signs[0] = "";
        return true;
    }
}
