/*
 * Pairs a skuuid string with a count string, both null until set and stored exactly as given,
 * without checks.
 */
package com.fq.android.fangtai.data;

public class ProductModel {

    private String skuuid;
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSkuuid() {
        return skuuid;
    }

    public void setSkuuid(String skuuid) {
        this.skuuid = skuuid;
    }

}
