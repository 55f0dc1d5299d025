/*
 * Pairs the device with a status code and an integer recipe id, both passed in already decoded; no
 * bytes are parsed here.
 */
package com.fq.android.fangtai.event.device;

import com.fq.android.fangtai.model.FotileDevice;

public class PlayLocalRecipesEvent extends BaseEvent<FotileDevice> {


    /*
     0x00 成功
    * 0x01 灶具已有命令（录制、烹饪）
    * */
    public int status;
    public int recipesId;

    public PlayLocalRecipesEvent(String type, FotileDevice parameter, int status, int recipesId) {
        super(type, parameter);
        this.status = status;
        this.recipesId = recipesId;
    }
}
