/*
 * Holds a status, a recipe id and a device MAC, all set once by the constructor in public mutable
 * fields.
 */
package com.fq.android.fangtai.event.device;

public class StartSmartRecipeResponse {

    public int status;

    public String recipesId;

    public String deviceMac;

    public StartSmartRecipeResponse(int status, String recipesId, String deviceMac) {
        this.status = status;
        this.recipesId = recipesId;
        this.deviceMac = deviceMac;
    }

    /**
     * The printed label is StovePlayRecipesEvent, not this class's name, so log searches need that
     * text.
     */
    @Override
    public String toString() {
        return "StovePlayRecipesEvent{" +
                "status=" + status +
                ", recipesId='" + recipesId + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                '}';
    }
}
