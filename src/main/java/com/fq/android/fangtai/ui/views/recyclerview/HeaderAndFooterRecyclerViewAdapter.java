/*
 * Positions 0 to h-1 are the h headers, the next n come from the inner adapter shifted down by h,
 * and the rest are footers. Each header or footer position gets its own view type, which
 * onCreateViewHolder decodes back to the view and wraps in a FrameLayout. An observer on the inner
 * adapter forwards its changes with positions moved up by h.
 */
package com.fq.android.fangtai.ui.views.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter and shows header views before its items and footer views after
 * them. Changes of the inner adapter's data are passed on with the positions shifted by the
 * header count.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Headers take even offsets and footers odd offsets from Integer.MIN_VALUE; the inner
     * adapter's types must stay outside this low range.
     */
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1;

    @SuppressWarnings("rawtypes")
    private RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    /**
     * Inner positions are shifted by the header count before being passed on; a move is reported
     * as a full change rather than mapped.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public HeaderAndFooterRecyclerViewAdapter() {
    }

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        setAdapter(innerAdapter);
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer is taken off the old adapter first, so its later changes no longer reach
        // this one.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        innerAdapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        // A footer already present is ignored; headers are added without that check.
        if (!footerViews.contains(footer)) {
            footerViews.add(footer);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        headerViews.remove(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        footerViews.remove(view);
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return headerViews.isEmpty() ? null : headerViews.get(0);
    }

    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public boolean isHeader(int position) {
        return position < getHeaderViewsCount();
    }

    public boolean isFooter(int position) {
        return position >= getHeaderViewsCount() + innerCount();
    }

    private int innerCount() {
        return innerAdapter == null ? 0 : innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + innerCount() + getFooterViewsCount();
    }

    /**
     * Header and footer positions get their own types (the index is added, so each has its own
     * holder); item types come from the inner adapter.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // With 2 headers, 3 items and 1 footer, position 1 is type MIN + 2 and position 5 is
            // footer index 0, type MIN + 1.
            return TYPE_HEADER_VIEW + 2 * position;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER_VIEW + 2 * (position - getHeaderViewsCount() - innerCount());
        }
        return innerAdapter.getItemViewType(position - getHeaderViewsCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Decodes the type back: an even slot is header slot / 2 and an odd slot is footer slot /
        // 2, so MIN + 2 gives header 1 and MIN + 1 gives footer 0. For any non-negative inner type
        // the subtraction wraps negative, so it goes to the inner adapter.
        int slot = viewType - TYPE_HEADER_VIEW;
        if (slot >= 0 && slot < 2 * (headerViews.size() + footerViews.size())) {
            View view = slot % 2 == 0 ? headerViews.get(slot / 2) : footerViews.get(slot / 2);
            // A view can have only one parent, so it is taken out of any earlier container before
            // the new frame adopts it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            frame.addView(view);
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders need no binding; inner positions are shifted back by the
        // header count.
        if (!isHeader(position) && !isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position - getHeaderViewsCount());
        }
    }
}
