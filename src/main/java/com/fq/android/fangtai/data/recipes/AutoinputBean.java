/*
 * Holds one recognition result for a recipe: a dish name, a difficulty string, a cooking-time
 * string and a list of MajorIngredients entries. The three-argument constructor fills the strings
 * through the setters. The ingredient list starts empty, so addMajorautoinput can be called
 * straight after either constructor.
 */
package com.fq.android.fangtai.data.recipes;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 说明: 自定义的识别输出
 */
public class AutoinputBean {
    // 菜名
    String recname;
    //难度识别结果
    String diffoutoinput;
    //烹调时间
    String timeoutinput;
    //原材料识别结果
    private List<MajorIngredients> majorautoinput = new ArrayList<>();


    public AutoinputBean() {
    }

    public AutoinputBean(String recname, String diffoutoinput, String timeoutinput) {
        this.setRecname(recname);
        this.setDiffoutoinput(diffoutoinput);
        this.setTimeoutinput(timeoutinput);
    }

    public List<MajorIngredients> getMajorautoinput() {
        return majorautoinput;
    }
    public void addMajorautoinput(MajorIngredients majoradd) {
        this.majorautoinput.add(majoradd);
    }
    /**
     * Replaces the list reference, so later addMajorautoinput calls append to the list passed in
     * here. If that list is null, those calls throw NullPointerException.
     */
    public void setMajorautoinput(List<MajorIngredients> majorautoinput) {
        this.majorautoinput = majorautoinput;
    }

    public String getTimeoutinput() {
        return timeoutinput;
    }

    public void setTimeoutinput(String timeoutinput) {
        this.timeoutinput = timeoutinput;
    }

    public String getDiffoutoinput() {
        return diffoutoinput;
    }

    public void setDiffoutoinput(String diffoutoinput) {
        this.diffoutoinput = diffoutoinput;
    }

    public String getRecname() {
        return recname;
    }

    public void setRecname(String recname) {
        this.recname = recname;
    }


}
