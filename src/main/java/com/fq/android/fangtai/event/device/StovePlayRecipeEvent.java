/*
 * Mutable holder for one stove recipe-playback report: status, recipe id, current step and device
 * MAC. The constructor sets each public field directly, and toString renders all four on one line.
 */
package com.fq.android.fangtai.event.device;

public class StovePlayRecipeEvent {

    public int status;
    public String recipesId;
    /**
     * The step number is taken as given, with no range check, so any int is accepted.
     */
    public int curPlayStep;
    public String deviceMac;

    public StovePlayRecipeEvent(int status, String recipesId, int curPlayStep,String deviceMac) {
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
