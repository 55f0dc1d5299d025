package com.fq.android.fangtai.event.device;

/**
 * 灶具 当前 烹饪 菜谱
 */
public class GetStovePlayingRecipeEvent {

    // 具体 灶具
    public String deviceMac;
    // 左灶 菜谱 id
    public String leftRecipesId;
    // 右灶 菜谱 id
    public String rightRecipesId;
    // 正在录制标志位
    public int recordingState;
    // 当前执行步骤
    public int playingStep;


    /**
     * Fields are public and mutable; ids and mac are stored as given, with no checks.
     */
    public GetStovePlayingRecipeEvent(String deviceMac, String leftRecipesId, String rightRecipesId, int recordingState, int playingStep) {
        this.deviceMac = deviceMac;
        this.leftRecipesId = leftRecipesId;
        this.rightRecipesId = rightRecipesId;
        this.recordingState = recordingState;
        this.playingStep = playingStep;
    }
}
