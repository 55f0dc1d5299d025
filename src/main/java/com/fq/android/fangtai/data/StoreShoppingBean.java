package com.fq.android.fangtai.data;

import java.util.List;

/**
 * What is put into the cart in one request (/shoppingCart/create/v410, sent as its JSON): the user and the goods with their counts.
 */
public class StoreShoppingBean {
    private String userId;
    private List<ShoppingBean> list;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ShoppingBean> getList() {
        return list;
    }

    public void setList(List<ShoppingBean> list) {
        this.list = list;
    }

    public static class ShoppingBean {
        private String skuUuid;
        private int count;

        public String getSkuUuid() {
            return skuUuid;
        }

        public void setSkuUuid(String skuUuid) {
            this.skuUuid = skuUuid;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
