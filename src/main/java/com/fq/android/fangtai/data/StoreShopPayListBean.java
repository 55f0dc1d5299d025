package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /shop/payType/v410: the shop's payment ways ("wechat", "alipay").
 */
public class StoreShopPayListBean {
    private String status;
    private List<String> data;

    public String getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
