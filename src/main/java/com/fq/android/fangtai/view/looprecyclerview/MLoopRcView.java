/*
 * RecyclerView for looping lists. It accepts only MLoopRcAdapter and starts far into that
 * adapter's virtual range so the user can scroll both ways. It also attaches a paging snap helper,
 * whose page callback is folded back to a real data index before it reaches the PageListener.
 */
package com.fq.android.fangtai.view.looprecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MLoopRcView extends RecyclerView {
    public MLoopRcView(Context context) {
        super(context);
        initView();
    }

    public MLoopRcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MLoopRcView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Only MLoopRcAdapter or null is accepted; any other adapter type throws.
        if (adapter != null && !(adapter instanceof MLoopRcAdapter)) {
            throw new IllegalArgumentException("adapter must  instanceof LoopAdapter!");
        } else {
            super.setAdapter(adapter);

            // Starting at rawCount * 10000, a multiple of the real size, shows the first real item
            // with room to scroll back. With 3 items this is 30000, and 30000 % 3 = 0.
            if (adapter != null && adapter.getItemCount() > 0)
                scrollToPosition(getAdapter().getItemRawCount() * 10000);
        }

    }

    @Override
    public MLoopRcAdapter getAdapter() {
        // The cast relies on setAdapter rejecting every other adapter type.
        return (MLoopRcAdapter) super.getAdapter();
    }

    /**
     * Called from every constructor, so each instance gets its own snap helper attached.
     */
    private void initView() {
        new MPagerSnapHelper()
                .setOnPageListener(new MPagerSnapHelper.OnPageListener() {
                    @Override
                    public void onPageSelector(int position) {
                        if (mPageListener != null) {
                            // Folds the reported position onto the real list; for example,
                            // position 30004 with 3 items reports 1.
                            mPageListener.onPageSel(position % getAdapter().getItemRawCount());
                        }
                    }
                })
                .attachToRecyclerView(this);
    }

    private PageListener mPageListener;

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    public interface PageListener {
        void onPageSel(int position);
    }


}
