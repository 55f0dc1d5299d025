/*
 * Carries the recipe id and device MAC of a play request the user confirmed. The constructor does
 * not set state, so it stays 0 until setState is called.
 */
package com.fq.android.fangtai.event.device;

public class UserConfirmPlayRecipeEvent {

    public int state;
    public String recipesId;
    public String deviceMac;

    public UserConfirmPlayRecipeEvent(String recipesId, String deviceMac) {
        this.recipesId = recipesId;
        this.deviceMac = deviceMac;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
