// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.cobase.observer;

import com.autonavi.gbl.cobase.model.KeyValue;
import java.util.ArrayList;

/**
 * Host services that the engine asks for: screen density, assets, network parameters, signing.
 */
public interface IPlatformInterface {
    float getDensity(int deviceId);

    int getDensityDpi(int deviceId);

    void copyAssetFile(String assetFilePath, String destFilePath);

    int getNetStatus();

    ArrayList<KeyValue> getCdnNetworkParam();

    boolean getAosNetworkParam(ArrayList<KeyValue> kvs);

    String amapEncode(byte[] strInput);

    String amapEncodeBinary(byte[] binaryInput);

    String amapDecode(byte[] bytes);

    boolean getAosSign(String aosUrl, String[] signs);
}
