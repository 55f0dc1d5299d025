/*
 * Supplies MultiThreadRecipe items to a recycler list and builds each row as a
 * MultiThreadRecipeHolder. The selected index and click listener kept here are handed to each
 * holder when it is created. The holder then reports clicks back through OnItemClickListener with
 * the item's data position.
 */
package com.fq.android.fangtai.ui.multithread;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MultiThreadRecipeAdapter extends RecyclerArrayAdapter<MultiThreadRecipe> {
    /**
     * Read only in OnCreateViewHolder, so changing it affects holders created afterward, not ones
     * already on screen.
     */
    private int mSelectedIndex = 0;
    private OnItemClickListener mItemClickListener;

    public MultiThreadRecipeAdapter(Context context) {
        super(context);
    }

    public MultiThreadRecipeAdapter(Context context, List<MultiThreadRecipe> list) {
        super(context,list);
    }

    public MultiThreadRecipeAdapter(Context context, MultiThreadRecipe[] array) {
        super(context,array);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent,  int viewType) {
        // The listener is captured when the row is created, so setItemClickListener must run
        // before rows are created, or those rows keep a null listener.
        BaseViewHolder<MultiThreadRecipe> viewHolder = new MultiThreadRecipeHolder(parent, mItemClickListener,mSelectedIndex);
        return viewHolder;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        MultiThreadRecipeHolder recipeHolder = (MultiThreadRecipeHolder) holder;
        // The cast holds because OnCreateViewHolder creates only MultiThreadRecipeHolder
        // instances; binding itself is left to the base adapter.
        super.OnBindViewHolder(recipeHolder,position);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 点击
         *
         * @param index
         */
        void onContentClick(int index);
    }
}
