/*
 * Wraps an item view and, when given a listener, reports each click on it with the holder's
 * current adapter position.
 */
package com.fq.android.fangtai.view.rcview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ZBaseViewHolder extends RecyclerView.ViewHolder {


    public ZBaseViewHolder(View itemView, final ZBaseAdapter.OnItemClickListener listener) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // Ignores clicks while the holder has no adapter position, as happens when its
                    // item is being removed.
                    if (pos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(pos);
                    }
                }
            });
        }
    }

}
