/*
 * Click handler shared by the group grids of one SKU picker. It flips the clicked member within
 * its own group and keeps UiData's chosen list sorted by group id. It then rechecks every unchosen
 * member of every group against the partial-choice stock map and refreshes each grid.
 */
package com.fq.android.fangtai.model.sku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A click on a member of one group: chooses it (or drops it when chosen), keeps the chosen members
 * in group order, and marks every other member that has no stock together with the choice as unavailable.
 */
public class ItemClickListener implements SkuAdapter.OnClickListener {

    private final UiData uiData;
    private final SkuAdapter adapter;

    public ItemClickListener(UiData uiData, SkuAdapter adapter) {
        this.uiData = uiData;
        this.adapter = adapter;
    }

    @Override
    public void onItemClickListener(int position) {
        ProductModel.AttributesEntity.AttributeMembersEntity clicked = adapter.getAttributeMembersEntities().get(position);
        if (clicked.getStatus() == 2) {
            return;
        }
        List<ProductModel.AttributesEntity.AttributeMembersEntity> selected = uiData.getSelectedEntities();
        // Read before the loop below, which also resets the clicked member when it was the chosen
        // one, so a second click on a chosen member only drops it.
        boolean choose = clicked.getStatus() == 0;
        for (ProductModel.AttributesEntity.AttributeMembersEntity entity : adapter.getAttributeMembersEntities()) {
            if (entity.getStatus() == 1) {
                entity.setStatus(0);
                selected.remove(entity);
            }
        }
        if (choose) {
            clicked.setStatus(1);
            selected.add(clicked);
            Collections.sort(selected, new Comparator<ProductModel.AttributesEntity.AttributeMembersEntity>() {
                @Override
                public int compare(ProductModel.AttributesEntity.AttributeMembersEntity a, ProductModel.AttributesEntity.AttributeMembersEntity b) {
                    // Group order is needed by keyWith, which places each candidate by scanning
                    // this list up to the first higher group id.
                    return a.getAttributeGroupId() - b.getAttributeGroupId();
                }
            });
        }
        for (SkuAdapter groupAdapter : uiData.getAdapters()) {
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : groupAdapter.getAttributeMembersEntities()) {
                // Chosen members are never rechecked; every other member, including one freed by a
                // dropped choice, becomes 0 or 2 afresh.
                if (entity.getStatus() != 1) {
                    BaseSkuModel stock = uiData.getResult().get(keyWith(selected, entity));
                    // A key absent from the map counts as no stock. Example: chosen red (id 1,
                    // group 0) and candidate size id 5 in group 1 give key "1;5"; zero stock or no
                    // entry marks it 2.
                    entity.setStatus(stock != null && stock.getStock() > 0 ? 0 : 2);
                }
            }
            groupAdapter.notifyDataSetChanged();
        }
    }

    /** The key of the chosen members of the other groups together with entity, in group order. */
    private static String keyWith(List<ProductModel.AttributesEntity.AttributeMembersEntity> selected,
                                  ProductModel.AttributesEntity.AttributeMembersEntity entity) {
        List<ProductModel.AttributesEntity.AttributeMembersEntity> members = new ArrayList<>();
        for (ProductModel.AttributesEntity.AttributeMembersEntity chosen : selected) {
            // The chosen member of the candidate's own group is left out, so the key describes
            // swapping the candidate in for it.
            if (chosen.getAttributeGroupId() != entity.getAttributeGroupId()) {
                members.add(chosen);
            }
        }
        int at = 0;
        while (at < members.size() && members.get(at).getAttributeGroupId() < entity.getAttributeGroupId()) {
            at++;
        }
        members.add(at, entity);
        StringBuilder key = new StringBuilder();
        for (ProductModel.AttributesEntity.AttributeMembersEntity member : members) {
            key.append(key.length() == 0 ? "" : ";").append(member.getAttributeMemberId());
        }
        return key.toString();
    }
}
