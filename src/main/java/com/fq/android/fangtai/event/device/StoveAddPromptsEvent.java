/*
 * Holds an index, a recipe id and a device MAC, all set by the constructor in public mutable
 * fields, and prints them in toString.
 */
package com.fq.android.fangtai.event.device;

public class StoveAddPromptsEvent {

    public int index;

    public String recipesId;

    public String deviceMac;

    public StoveAddPromptsEvent(int index, String recipesId, String deviceMac) {
        this.index = index;
        this.recipesId = recipesId;
        this.deviceMac = deviceMac;
    }

    @Override
    public String toString() {
        return "StoveAddPromptsEvent{" +
                "index=" + index +
                ", recipesId='" + recipesId + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                '}';
    }
}
