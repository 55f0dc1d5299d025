package com.fq.android.fangtai.data.recipes;

/**
 * Sort order of a query field, sent as 1 (ascending) or -1 (descending).
 */
public enum Order {
    ASCENDING(1),
    DESCENDING(-1);

    private final int order;

    Order(int order) {
        this.order = order;
    }

    public Integer getOrder() {
        return order;
    }
}
