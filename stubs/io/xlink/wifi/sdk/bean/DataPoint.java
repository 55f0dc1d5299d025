// Stand-in for the Xlink Wi-Fi SDK's DataPoint: one indexed value a device reports (here carried as an int).
package io.xlink.wifi.sdk.bean;

public class DataPoint {
    private int index;
    private Object value;

    public DataPoint(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DataPoint{" + index + "=" + value + "}";
    }
}
