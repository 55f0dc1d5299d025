/*
 * Shows recipe steps on a multi-step cooking screen through the EasyRecyclerView array adapter.
 * The adapter keeps the selected step id, the current time, the total time and a pre-cook/timer
 * value as fields. Before each bind it copies the selected id, current time and timer value into
 * the holder, so callers change a field and then refresh rows. The click listener must be set
 * through addItemClickListener before holders are created, because each holder receives it only
 * when it is built.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.view.adapter.holder.CookingRecipesHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MultithreadingCookingAdapter extends RecyclerArrayAdapter<GreatRecipes> {
    private onItemClickListener onItemClickListener;
    public int selectedid = 0;//已选步骤ID
    private int nowtime = 0;//当前时间
    /**
     * The total time is not passed to holders on bind; it is stored and exposed only through
     * getSumtime.
     */
    public int sumtime = 0;//总时间
    public int maxcooking_and_after = 0;//提前烹饪和定时

    public MultithreadingCookingAdapter(Context context) {
        super(context);
    }

    public MultithreadingCookingAdapter(Context context, List<GreatRecipes> objects) {
        super(context, objects);
    }

    public MultithreadingCookingAdapter(Context context, GreatRecipes[] objects) {
        super(context, objects);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the listener and selected id current at creation. The listener is
        // null if addItemClickListener has not yet been called.
        BaseViewHolder<GreatRecipes> viewHolder = new CookingRecipesHolder(parent, onItemClickListener, selectedid);
        return viewHolder;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        CookingRecipesHolder vHolder = (CookingRecipesHolder) holder;
        // Refreshed on every bind so recycled holders get the latest selection and timing before
        // the base class binds the item data.
        vHolder.setSelectedid(getSelectedid());
        vHolder.setNowtime(getNowtime());
        vHolder.setMaxcooking_and_after(getMaxcooking_and_after());

        super.OnBindViewHolder(vHolder, position);
    }

    /**
     * Affects only holders created after this call, since the listener is handed over in
     * OnCreateViewHolder.
     */
    public void addItemClickListener(MultithreadingCookingAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public int getSelectedid() {
        return selectedid;
    }

    public void setSelectedid(int selectedid) {
        this.selectedid = selectedid;

    }

    public int getSumtime() {
        return sumtime;
    }

    public void setSumtime(int sumtime) {

        this.sumtime = sumtime;
    }

    public int getNowtime() {
        return nowtime;
    }

    public void setNowtime(int nowtime) {

        this.nowtime = nowtime;
    }

    public int getMaxcooking_and_after() {
        return maxcooking_and_after;
    }

    public void setMaxcooking_and_after(int maxcooking_and_after) {

        this.maxcooking_and_after = maxcooking_and_after;
    }

    /**
     * 提供按钮的监听１．内容被点击了，２按钮被点击了
     */
    public interface onItemClickListener {
        public void onContentClick(int id);

        public void onErrorClick(int id);
    }

}
