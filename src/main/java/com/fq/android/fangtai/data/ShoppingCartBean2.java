/*
 * Three-level reply shape: a status, then a list of per-shop Data groups, each holding its
 * ShopCartDetail lines. There are only getters, so every field is filled by reflection or stays
 * null, including either list when it is absent.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /shoppingCart/list/v410: the goods cart grouped by shop.
 */
public class ShoppingCartBean2 {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String uuid;
        private String shopUuid;
        private String shopName;
        /**
         * A group's lines; the list may be null rather than empty, so iterate with a null check.
         */
        private List<ShopCartDetail> shopCartDetailList;

        public String getUuid() {
            return uuid;
        }

        public String getShopUuid() {
            return shopUuid;
        }

        public String getShopName() {
            return shopName;
        }

        public List<ShopCartDetail> getShopCartDetailList() {
            return shopCartDetailList;
        }
    }

    public static class ShopCartDetail {
        /**
         * The line's own id, held apart from productUuid and skuUuid; the three are independent
         * values.
         */
        private String uuid;
        private String productUuid;
        private String skuUuid;
        private String productName;
        private String name;
        private String image;
        private String description;
        /**
         * price, count and inventory are all Strings, so a line total or a stock check means
         * parsing them first.
         */
        private String price;
        private String count;
        private String inventory;

        public String getUuid() {
            return uuid;
        }

        public String getProductUuid() {
            return productUuid;
        }

        public String getSkuUuid() {
            return skuUuid;
        }

        public String getProductName() {
            return productName;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getInventory() {
            return inventory;
        }
    }
}
