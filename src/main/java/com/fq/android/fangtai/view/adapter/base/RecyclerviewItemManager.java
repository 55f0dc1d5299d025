/*
 * Keeps the ItemViewModels keyed by view type in a SparseArrayCompat, so an adapter can turn an
 * item into a view type and a view type back into its model and layout. Keys come either from
 * automatic numbering or from the caller, and type lookups ask each model in turn.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.support.v4.util.SparseArrayCompat;

public class RecyclerviewItemManager<T> {
    private static final String TAG = RecyclerviewItemManager.class.getSimpleName();

    public SparseArrayCompat<ItemViewModel<T>> mModels;

    public RecyclerviewItemManager() {
        this.mModels = new SparseArrayCompat<>();
    }

    public int getItemViewTypeCount() {
        return this.mModels.size();
    }

    /**
     * Scans from the highest key down and returns the key of the first model that accepts the
     * item, so the higher key wins when two models match; returns -1 when none match or nothing is
     * registered.
     */
    public int getItemViewType(Object item, int position) {
        int size = this.mModels.size();
        for (int i = size - 1; i >= 0; --i) {
            ItemViewModel<T> model = this.mModels.valueAt(i);
            if (model.checkItemViewType((T) item, position)) {
                return this.mModels.keyAt(i);
            }
        }
        return -1;
    }

    public int getItemViewType(ItemViewModel model) {
        // Returns the model's index in the array, not its key; the two agree only while keys run 0
        // to n-1 with no gaps.
        return this.mModels.indexOfValue(model);
    }

    public ItemViewModel<T> getItemViewModel(int viewType) {
        return this.mModels.get(viewType);
    }

    public int getItemViewLayoutId(int viewType) {
        // Throws NullPointerException when no model is registered for viewType.
        return this.getItemViewModel(viewType).getLayoutId();
    }

    public void addItemViewModel(ItemViewModel<T> model) {
        if (model != null) {
            int size = this.mModels.size();
            // The key is the current count, or the next free key above it, so models added this
            // way get 0, 1, 2 in order.
            while (this.mModels.get(size) != null) {
                ++size;
            }
            this.mModels.put(size, model);
            ++size;
        }
    }

    public void addItemViewModel(int viewType, ItemViewModel<T> model) {
        // An existing registration is kept; a second model for a taken key is ignored.
        if (model != null && this.mModels.get(viewType) == null) {
            this.mModels.put(viewType, model);
        }
    }

    public void removeItemViewModel(ItemViewModel<T> model) {
        if (model != null) {
            // Removing leaves a gap: with keys 0, 1 and 2, removing 0 gives size 2, key 2 is
            // taken, so the next automatic key is 3 and key 0 stays free.
            int indexToRemove = this.mModels.indexOfValue(model);
            if (indexToRemove >= 0) {
                this.mModels.removeAt(indexToRemove);
            }
        }
    }

    public void removeItemViewModel(int viewType) {
        int indexToRemove = this.mModels.indexOfKey(viewType);
        if (indexToRemove >= 0) {
            this.mModels.removeAt(indexToRemove);
        }
    }
}
