// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.cobase.model;

public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
