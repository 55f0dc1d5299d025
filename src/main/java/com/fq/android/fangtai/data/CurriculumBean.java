package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The classes of one day of a venue (/curriculumn/listByDay, older college tab).
 */
public class CurriculumBean {
    private List<HotCurriculumListBean> data;

    public List<HotCurriculumListBean> getData() {
        return data;
    }

    public void setData(List<HotCurriculumListBean> data) {
        this.data = data;
    }
}
