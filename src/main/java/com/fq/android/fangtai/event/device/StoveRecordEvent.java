/*
 * Mutable holder for a stove record report with the same four fields as the playback events:
 * status, recipe id, step and MAC. Each field is set only by the constructor or directly.
 */
package com.fq.android.fangtai.event.device;

public class StoveRecordEvent {

    public int status;
    public String recipesId;
    /**
     * The constructor stores this value without checking it.
     */
    public int curPlayStep;
    public String deviceMac;

    public StoveRecordEvent(int status, String recipesId, int curPlayStep,String deviceMac) {
        this.status = status;
        this.recipesId = recipesId;
        this.curPlayStep = curPlayStep;
        this.deviceMac = deviceMac;
    }

    @Override
    public String toString() {
        return "StovePlayRecipeEvent{" +
                "status=" + status +
                ", recipesId='" + recipesId + '\'' +
                ", curPlayStep=" + curPlayStep +
                ", deviceMac='" + deviceMac + '\'' +
                '}';
    }
}
