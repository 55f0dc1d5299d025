package com.fq.android.fangtai.model.sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The attribute groups of a product (colour, size ...) and the stock of each SKU, keyed by its
 * members' ids each followed by ";" in group order.
 */
public class ProductModel {

    private List<AttributesEntity> attributes = new ArrayList<>();
    private Map<String, BaseSkuModel> productStocks = new HashMap<>();

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    public static class AttributesEntity {

        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        /**
         * One option of a group. status: 0 can be chosen, 1 chosen, 2 no stock with the current choice.
         */
        public static class AttributeMembersEntity {

            private int attributeGroupId;
            private String attributeMemberId;
            private String name;
            private int status;

            public AttributeMembersEntity(int attributeGroupId, String attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public String getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
