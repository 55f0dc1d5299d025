/*
 * Shows GreatRecipes items in a RecyclerArrayAdapter. Each row is built as a CookedRecipesHolder,
 * and that holder is handed the listener stored by addItemClickListener.
 */
package com.fq.android.fangtai.ui.multithread;

import android.content.Context;
import android.view.ViewGroup;

import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MultithreadCookedAdapter extends RecyclerArrayAdapter<GreatRecipes> {

    /**
     * This listener is handed to each holder when the holder is created. Holders created before
     * addItemClickListener is called get whatever the field held at that moment, which is null if
     * nothing was set yet.
     */
    private onItemClickListener onItemClickListener;
    public MultithreadCookedAdapter(Context context) {
        super(context);
    }

    public MultithreadCookedAdapter(Context context, GreatRecipes[] objects) {
        super(context, objects);
    }

    public MultithreadCookedAdapter(Context context, List<GreatRecipes> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder mViewHolder = new CookedRecipesHolder(parent, onItemClickListener);
        return mViewHolder;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // The cast relies on every holder coming from OnCreateViewHolder above. Filling the row
        // itself is left to the superclass.
        CookedRecipesHolder vHolder = (CookedRecipesHolder) holder;
        super.OnBindViewHolder(vHolder, position);
    }

    /**
     * The screen implements this to learn which row's content was tapped, given as an adapter
     * position.
     */
    public interface onItemClickListener {
        void onContentClick(int position);
    }

    public void addItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
