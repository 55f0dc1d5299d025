/*
 * Shows a list of drawable resource ids as image cards, one card per id. Each list entry is an int
 * resource id that initData hands directly to the card's ImageView. An optional item decoration,
 * added through addMItemDecoration, gives every card after the first negative left and right
 * offsets so neighbouring cards overlap.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberPrivilegesCardAdapter extends BaseRecycleAdapter<Integer> {

    private List<Integer> mDataList = new ArrayList<>();
    private Context       mContext;

    public MemberPrivilegesCardAdapter(Context context, List<Integer> datas) {
        super(context, datas, R.layout.item_member_privileges_card);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creates the card holder from the inflated layout and stores it in the inherited
        // weak-reference field before calling the base implementation.
        holder = new WeakReference<>(new CardViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder pHolder = (CardViewHolder) holder;
        // Entries are boxed Integers, so a null entry in the list throws when it is unboxed here.
        int resId = mDataList.get(position);
        pHolder.cardIv.setImageResource(resId);
    }

    /**
     * Each call adds a new decoration. Calling it twice on the same RecyclerView doubles the
     * offsets to -50 dp on each side.
     */
    public void addMItemDecoration(RecyclerView rcView) {
        rcView.addItemDecoration(new MRCViewItemDec(mContext));
    }

    private static class CardViewHolder extends RecycleHolder {

        private ImageView cardIv;

        public CardViewHolder(View convertView) {
            super(convertView);
            cardIv = (ImageView) convertView.findViewById(R.id.item_member_privileges_card_iv);
        }
    }

    /**
     * An inner, non-static class; it keeps its own reference to the context it is given.
     */
    private class MRCViewItemDec extends RecyclerView.ItemDecoration {

        private Context context;

        public MRCViewItemDec(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            int position = parent.getChildLayoutPosition(view);
            // Cards after the first overlap their neighbours
            if (position > 0) {
                // In a horizontal list, card 0 gets no offsets, so it overlaps card 1 by 25 dp.
                // From card 1 onward, the right offset of one card and the left offset of the next
                // add up to 50 dp of overlap.
                outRect.left = StoreUtil.dip2px(context, -25);
                outRect.right = StoreUtil.dip2px(context, -25);
            }
        }
    }
}
