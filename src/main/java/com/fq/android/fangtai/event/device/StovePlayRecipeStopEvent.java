/*
 * Mutable holder for a stove report that recipe playback stopped: status, recipe id, step and
 * device MAC. The constructor copies its four arguments into public fields, and toString prints
 * them.
 */
package com.fq.android.fangtai.event.device;

public class StovePlayRecipeStopEvent {

    public int status;
    public String recipesId;
    /**
     * Holds whatever step the sender passed; it is not checked against the recipe.
     */
    public int curPlayStep;
    public String deviceMac;

    public StovePlayRecipeStopEvent(int status, String recipesId, int curPlayStep,String deviceMac) {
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
