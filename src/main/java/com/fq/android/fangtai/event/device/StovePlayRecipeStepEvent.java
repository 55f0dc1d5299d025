/*
 * Mutable holder for a stove report about a recipe step: status, recipe id, current step and
 * device MAC. The constructor copies its four arguments into public fields, and toString prints
 * them.
 */
package com.fq.android.fangtai.event.device;

public class StovePlayRecipeStepEvent {

    public int status;
    public String recipesId;
    /**
     * Stored as passed; nothing here limits the step to the recipe's length.
     */
    public int curPlayStep;
    public String deviceMac;

    public StovePlayRecipeStepEvent(int status, String recipesId, int curPlayStep,String deviceMac) {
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
