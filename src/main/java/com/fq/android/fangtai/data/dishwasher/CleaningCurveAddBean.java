package com.fq.android.fangtai.data.dishwasher;

import java.util.List;

/**
 * Body of a new cleaning curve (CoreHttpApi.addNewCleaningCurve): a CleaningCurveBean without the
 * id and the counts, which the server gives.
 */
public class CleaningCurveAddBean {
    private String name;
    private String pictureURL;
    private String description;
    private int type;
    private List<StepBean> stepList;

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStepList(List<StepBean> stepList) {
        this.stepList = stepList;
    }
}
