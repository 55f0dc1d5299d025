/*
 * Wraps one inflated CommonAdapter row and caches its child views by id in a SparseArray. The
 * chainable setters return this holder, so convert can fill several views in one statement. The
 * constructor registers the holder as the row's click and long-click listener, and each press goes
 * to the adapter with the current position and the view type fixed at creation.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for CommonAdapter rows: caches the row's views by id, and passes taps and long presses
 * on the row to the adapter with the row's position and view type.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {
    /**
     * An id missing from the layout is cached as null, and since a null hit counts as a miss, it
     * is looked up again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final CommonAdapter<?> adapter;
    /**
     * Fixed at creation. RecyclerView recycles holders per view type, so the value still matches
     * after reuse.
     */
    private final int viewType;

    public RecyclerViewHolder(View itemView, int viewType, CommonAdapter<?> adapter) {
        super(itemView);
        this.context = itemView.getContext();
        this.viewType = viewType;
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public static RecyclerViewHolder get(ViewGroup parent, int layoutId, int viewType, CommonAdapter<?> adapter) {
        // With attachToRoot false the parent only supplies layout params, and RecyclerView
        // attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(itemView, viewType, adapter);
    }

    public Context getContext() {
        return context;
    }

    public int getViewType() {
        return viewType;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // An unchecked cast, so asking for the wrong view class throws ClassCastException at the
        // caller's assignment, not here.
        return (V) view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public RecyclerViewHolder setText(int viewId, int resId) {
        TextView tv = getView(viewId);
        tv.setText(resId);
        return this;
    }

    public RecyclerViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        // colorRes must be a color resource id, which ContextCompat.getColor resolves. A raw ARGB
        // value is not a valid id.
        tv.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * Puts the drawable above the text of a TextView (its top compound drawable).
     */
    public RecyclerViewHolder setTextTopImage(int viewId, int resId) {
        TextView tv = getView(viewId);
        // The int overload takes drawable resource ids, and 0 leaves the left, right and bottom
        // sides empty.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        return this;
    }

    public RecyclerViewHolder setTextTopImage(int viewId, Bitmap bitmap) {
        TextView tv = getView(viewId);
        // Intrinsic bounds draw the bitmap at its own size. The null sides are cleared.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(context.getResources(), bitmap), null, null);
        return this;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition gives where the row is now, even if it moved since its last bind.
        // NO_POSITION, seen while the row is being removed or layout is pending, drops the press.
        int position = getAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.onItemClick(v, position, viewType);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = getAdapterPosition();
        // The press is consumed only when the adapter returns true. Otherwise Android still treats
        // the release as a tap and onClick runs too.
        return adapter != null && position != RecyclerView.NO_POSITION
                && adapter.onItemLongClick(v, position, viewType);
    }
}
