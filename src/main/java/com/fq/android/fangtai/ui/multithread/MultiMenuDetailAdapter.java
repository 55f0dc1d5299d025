/*
 * Array adapter for the multi-recipe detail list that creates a MenuDetailViewHolder per row,
 * handing it the current click listener and selected index, and lets the base class bind the data.
 * The listener must be set before rows are created, since each holder keeps the reference it was
 * built with.
 */
package com.fq.android.fangtai.ui.multithread;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MultiMenuDetailAdapter extends RecyclerArrayAdapter<MultiThreadRecipe> {
    /**
     * Passed to holders when they are created; starts at 0.
     */
    private int mSelectedIndex = 0;    // 默认选中第一个
    private OnItemClickListener mItemClickListener;

    public MultiMenuDetailAdapter(Context context) {
        super(context);
    }

    public MultiMenuDetailAdapter(Context context, List<MultiThreadRecipe> objects) {
        super(context, objects);
    }

    public MultiMenuDetailAdapter(Context context, MultiThreadRecipe[] objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        MenuDetailViewHolder recipeHolder = new MenuDetailViewHolder(parent, mItemClickListener, mSelectedIndex);
        return recipeHolder;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        MenuDetailViewHolder recipeHolder = (MenuDetailViewHolder) holder;
        super.OnBindViewHolder(recipeHolder, position);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only holders created after this call receive the new value.
        mSelectedIndex = selectedIndex;
    }

    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Called on each row click with the row's new selected state and its data position.
     */
    public interface OnItemClickListener {
        void selectIndex(boolean isSelected, int selectIndex);
    }
}
