package com.fq.android.fangtai.data.home;

import com.fq.android.fangtai.db.HomeBean;
import java.util.List;

/**
 * The device cloud's list of the user's homes (GET /v2/homes): {"count":n,"list":[home...]}.
 */
public class HomeListBean {
    private List<HomeBean> list;

    public List<HomeBean> getList() {
        return list;
    }
}
