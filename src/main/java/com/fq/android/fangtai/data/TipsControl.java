/*
 * Records, for one recipe and device pair, which step has been prompted and which has been shown,
 * and whether a prompt dialog should still pop up.
 */
package com.fq.android.fangtai.data;

/**
 * Description:提示是否弹窗提示的数据表
 */
public class TipsControl {
    private String recipes_id;
    private String device_id;
    /**
     * Both step fields start at -1, below any step number of 0 or more, so a new record reads as
     * having handled no step yet.
     */
    private int promptsCurrentStep = -1;//已提示的步骤
    private int showStep = -1;//已显示提示的步骤
    /**
     * Defaults to true, so a new record allows the dialog until setShouldPopDialog(false) is
     * called.
     */
    private boolean shouldPopDialog = true;//是否应弹出提示框

    public String getRecipes_id() {
        return recipes_id;
    }

    public void setRecipes_id(String recipes_id) {
        this.recipes_id = recipes_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getPromptsCurrentStep() {
        return promptsCurrentStep;
    }

    public void setPromptsCurrentStep(int promptsCurrentStep) {
        this.promptsCurrentStep = promptsCurrentStep;
    }

    public int getShowStep() {
        return showStep;
    }

    public void setShowStep(int showStep) {
        this.showStep = showStep;
    }

    public boolean isShouldPopDialog() {
        return shouldPopDialog;
    }

    public void setShouldPopDialog(boolean shouldPopDialog) {
        this.shouldPopDialog = shouldPopDialog;
    }
}
