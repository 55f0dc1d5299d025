/*
 * Shows one attribute group's members as centred text cells built in code. Each bind reads the
 * member's status to set the cell's selected, enabled and colour states. A click reports the
 * holder's current position to the single OnClickListener, which changes statuses in this same
 * list and calls notifyDataSetChanged.
 */
package com.fq.android.fangtai.model.sku;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The members of one attribute group as a grid of names; a click goes to the listener with the
 * member's position.
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClickListener(int position);
    }

    /**
     * Kept by reference: the listener reads and changes these same entity objects.
     */
    private final List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities;
    private final Context context;
    private OnClickListener onClickListener;

    public SkuAdapter(List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities, Context context) {
        this.attributeMembersEntities = attributeMembersEntities;
        this.context = context;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getAttributeMembersEntities() {
        return attributeMembersEntities;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // These padding values are raw pixels, not dp.
        textView.setPadding(8, 16, 8, 16);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ProductModel.AttributesEntity.AttributeMembersEntity entity = attributeMembersEntities.get(position);
        holder.name.setText(entity.getName());
        holder.name.setSelected(entity.getStatus() == 1);
        // A disabled cell does not run its click listener, so status 2 members take no clicks;
        // ItemClickListener ignores status 2 as well.
        holder.name.setEnabled(entity.getStatus() != 2);
        holder.name.setTextColor(entity.getStatus() == 1 ? Color.RED : entity.getStatus() == 2 ? Color.LTGRAY : Color.DKGRAY);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after items move; with no listener set, a click does nothing.
                    onClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attributeMembersEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
