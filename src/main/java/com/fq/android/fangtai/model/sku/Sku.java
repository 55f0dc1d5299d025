package com.fq.android.fangtai.model.sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Derives, from the stock of each full SKU, the stock of every partial choice: each non-empty subset
 * of a SKU's members (in the SKU's order, joined by ";") gets the summed stock of the SKUs containing it.
 */
public class Sku {

    private Sku() {
    }

    public static Map<String, BaseSkuModel> skuCollection(Map<String, BaseSkuModel> stocks) {
        Map<String, BaseSkuModel> result = new HashMap<>();
        for (Map.Entry<String, BaseSkuModel> sku : stocks.entrySet()) {
            List<String> members = new ArrayList<>();
            for (String member : sku.getKey().split(";")) {
                if (!member.isEmpty()) {
                    members.add(member);
                }
            }
            for (int mask = 1; mask < (1 << members.size()); mask++) {
                StringBuilder key = new StringBuilder();
                for (int i = 0; i < members.size(); i++) {
                    if ((mask & (1 << i)) != 0) {
                        key.append(key.length() == 0 ? "" : ";").append(members.get(i));
                    }
                }
                BaseSkuModel sum = result.get(key.toString());
                if (sum == null) {
                    result.put(key.toString(), new BaseSkuModel(sku.getValue().getPrice(), sku.getValue().getStock()));
                } else {
                    sum.setStock(sum.getStock() + sku.getValue().getStock());
                }
            }
        }
        return result;
    }
}
