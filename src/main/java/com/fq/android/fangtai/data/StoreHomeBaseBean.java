package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /featured/product/home/v410 for one block (featuredUuid): a page of its products.
 */
public class StoreHomeBaseBean {
    private String status;
    private List<StoreHomeDefBean.DataBean.FeaturedProductListBean> data;

    public String getStatus() {
        return status;
    }

    public List<StoreHomeDefBean.DataBean.FeaturedProductListBean> getData() {
        return data;
    }
}
