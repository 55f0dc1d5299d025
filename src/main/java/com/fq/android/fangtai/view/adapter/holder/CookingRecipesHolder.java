/*
 * Fills one row of the multi-recipe cooking list from a GreatRecipes item. setData reads the
 * holder's selected position and its current time (nowtime, set beforehand through setNowtime)
 * together with the item's timing fields. From these it works out three stages: preparation,
 * device cooking, and time left until serving. The bar's primary progress tracks preparation and
 * its secondary progress tracks cooking, both as percentages of setup plus cooking time. It writes
 * the computed remaining time back into the item, and later error and give-up checks overwrite
 * texts set earlier, so their order matters.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.utils.MultithreadingUtils;
import com.fq.android.fangtai.view.adapter.MultithreadingCookingAdapter;
import com.fq.android.fangtai.view.widget.CustomImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class CookingRecipesHolder extends BaseViewHolder<GreatRecipes> {
    /**
     * ButterKnife fills these fields through the companion binder, but only in constructors that
     * call ButterKnife.bind.
     */
    @Bind(R.id.recipes_cover_pic)
    CustomImageView recipesCoverPic;
    @Bind(R.id.number_of_cooking_item)
    TextView numberOfCookingItem;
    @Bind(R.id.name_of_cooking_item)
    TextView nameOfCookingItem;
    @Bind(R.id.time_of_cooking_item)
    TextView timeOfCookingItem;
    @Bind(R.id.text_of_prepare_time_item)
    TextView textOfPrepareTimeItem;
    @Bind(R.id.text_of_cooking_time_item)
    TextView textOfCookingTimeItem;
    @Bind(R.id.bg_of_cooking_item)
    FrameLayout bgOfCookingItem;
    @Bind(R.id.progressBar_item)
    ProgressBar progressBarItem;
    @Bind(R.id.select_right)
    LinearLayout selectRight;

    /**
     * 当前选中的菜谱位置
     */
    private int selectedid;

    /**
     * Receives the row's data position on a tap. Only the three-argument constructor sets it.
     */
    private MultithreadingCookingAdapter.onItemClickListener onItemClickListener;
    /**
     * Every stage check in setData uses this time. It starts at 0 and must be set through
     * setNowtime before setData; it uses the same units as the item's timing fields.
     */
    private int nowtime = 0;

    /**
     * Inflates the row layout, binds the views, and stores the click listener and the selected
     * position. setData compares that position with getDataPosition.
     */
    public CookingRecipesHolder(ViewGroup parent, MultithreadingCookingAdapter.onItemClickListener onItemClickListener, int selectedid) {
        super(parent, R.layout.item_multithreading_cooking);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
        this.selectedid = selectedid;
    }

    /**
     * Neither this constructor nor the layout-resource one calls ButterKnife.bind, so the view
     * fields stay null unless bound elsewhere.
     */
    public CookingRecipesHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds the views but sets no listener or selection. selectedid stays 0, so the row at
     * position 0 shows as selected.
     */
    public CookingRecipesHolder(ViewGroup parent) {
        super(parent, R.layout.item_multithreading_cooking);
        ButterKnife.bind(this, itemView);
    }

    public CookingRecipesHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }


    @Override
    public void setData(GreatRecipes data) {

        // The number shown is the item's own list number, not the adapter position.
        numberOfCookingItem.setText("" + String.valueOf(data.getNumber_of_list()));
        // Falls back to a fixed name when the recipe has none. getThisrecipes itself must not
        // return null.
        nameOfCookingItem.setText(data.getThisrecipes().getName() != null ? data.getThisrecipes().getName() : "未知菜谱名");
        // Loads only the first image, so the recipe's image list must hold at least one entry. The
        // placeholder shows until Glide finishes.
        Glide.with(getContext()).load(data.getThisrecipes().getImages().get(0)).placeholder(R.mipmap.ic_load_pic_placeholder).into(recipesCoverPic);
        // A new listener is set on each bind. getDataPosition is read at click time, so a moved
        // row reports its current position.
        bgOfCookingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The trace and analytics hooks bracket the real callback, and enter and exit must
                // stay paired around it.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                onItemClickListener.onContentClick(getDataPosition());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Each property changed in one branch is reset in the other, because a recycled holder
        // keeps the look of its previous row.
        if (selectedid == getDataPosition()) {//选中的id
            /**
             * 显示选中
             */
            bgOfCookingItem.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            nameOfCookingItem.setTextColor(getContext().getResources().getColor(R.color.text_color_in_white_color));
            selectRight.setVisibility(View.VISIBLE);
            timeOfCookingItem.setTextColor(getContext().getResources().getColor(R.color.text_color_in_white_color));
            progressBarItem.setBackgroundColor(getContext().getResources().getColor(R.color.bg_progress_cooking));
        } else {
            /**
             * 显示没有被选中
             */
            bgOfCookingItem.setBackgroundColor(0);
            nameOfCookingItem.setTextColor(getContext().getResources().getColor(R.color.white));
            selectRight.setVisibility(View.INVISIBLE);
            timeOfCookingItem.setTextColor(getContext().getResources().getColor(R.color.white));
            progressBarItem.setBackgroundColor(getContext().getResources().getColor(R.color.bg_progress_cooking));
        }
        /**
         * 还没开始则显示的是准备时间
         * 如果是正在准备则显示的是剩余这个产品的准备时间
         * 如果是准备完成则显示的是准备完成了
         */
        if (nowtime - data.getBefore_prepare_time() <= 0 && !data.isHastips()) {
            textOfPrepareTimeItem.setText(String.format(getContext().getString(R.string.prepare_time), data.getSum_setup_time()));
            textOfPrepareTimeItem.setTextColor(getContext().getResources().getColor(R.color.text_default_cooking_color_cc));
            progressBarItem.setProgress(0);
            progressBarItem.setSecondaryProgress(0);
            textOfPrepareTimeItem.setCompoundDrawables(null, null, null, null);
        } else if (nowtime - data.getBefore_prepare_time() >= 0 && nowtime - data.getBefore_prepare_time() - data.getSum_setup_time() < 0) {
            // Remaining preparation is the end of setup (before plus setup) minus now.
            textOfPrepareTimeItem.setText(String.format(getContext().getString(R.string.prepare_time), data.getSum_setup_time() + data.getBefore_prepare_time() - nowtime));
            textOfPrepareTimeItem.setTextColor(getContext().getResources().getColor(R.color.preparing_color_cc));
            progressBarItem.setProgress((int) ((nowtime - data.getBefore_prepare_time()) * 100f / (data.getSum_setup_time() + data.getCooking_time())));
            progressBarItem.setSecondaryProgress(0);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.preparing_cooking_icon);
            // setCompoundDrawables needs explicit bounds, so each icon is sized to its minimum
            // dimensions before it is attached.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textOfPrepareTimeItem.setCompoundDrawables(null, null, drawable, null);
        } else if (nowtime - data.getBefore_prepare_time() - data.getSum_setup_time() >= 0) {
            textOfPrepareTimeItem.setText(String.format(getContext().getString(R.string.prepare_time), data.getSum_setup_time()));
            textOfPrepareTimeItem.setTextColor(getContext().getResources().getColor(R.color.preparing_color_cc));
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.preparing_finish);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textOfPrepareTimeItem.setCompoundDrawables(null, null, drawable, null);
            // Once preparation is done, primary progress holds at the setup share of the bar,
            // leaving the rest for cooking.
            progressBarItem.setProgress((int) (data.getSum_setup_time() * 100f / (data.getSum_setup_time() + data.getCooking_time())));
            progressBarItem.setSecondaryProgress(0);
        }


        /**
         * 还没开始则显示的是烹饪时间
         * 如果是准备完成则显示的是产品名+烹饪中
         * 如果是烹饪完成则显示的是烹饪完成了
         */
        if (data.isNocooking()) {
            textOfCookingTimeItem.setText(String.format(getContext().getString(R.string.devices_working), MultithreadingUtils.getDeviceName(data.getThisrecipes().getDevices().get(0).getProducts().get(0).getId()), data.getCooking_time()));
            textOfCookingTimeItem.setTextColor(getContext().getResources().getColor(R.color.text_default_cooking_color_cc));
            textOfCookingTimeItem.setCompoundDrawables(null, null, null, null);
            progressBarItem.setSecondaryProgress(0);
        } else if (!data.isNocooking() && !data.isCooking_finish() && data.getCooking_working_time() < data.getCooking_time()) {
            textOfCookingTimeItem.setText(String.format(getContext().getString(R.string.devices_working), MultithreadingUtils.getDeviceName(data.getThisrecipes().getDevices().get(0).getProducts().get(0).getId()), data.getCooking_time() - data.getCooking_working_time()));
            textOfCookingTimeItem.setTextColor(getContext().getResources().getColor(R.color.cooking_color_cc));
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.cooking_working_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textOfCookingTimeItem.setCompoundDrawables(null, null, drawable, null);
            // Adds the setup share so that cooking progress is drawn after the preparation part of
            // the bar.
            progressBarItem.setSecondaryProgress((int) ((data.getCooking_working_time() + data.getSum_setup_time()) * 100f / (data.getSum_setup_time() + data.getCooking_time())));
        } else if (!data.isNocooking() && (data.isCooking_finish() || (data.getCooking_working_time() - data.getCooking_time() >= 0))) {
            textOfCookingTimeItem.setText(String.format(getContext().getString(R.string.devices_working), MultithreadingUtils.getDeviceName(data.getThisrecipes().getDevices().get(0).getProducts().get(0).getId()), data.getCooking_time()));
            textOfCookingTimeItem.setTextColor(getContext().getResources().getColor(R.color.cooking_color_cc));
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.cooking_finish_check);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textOfCookingTimeItem.setCompoundDrawables(null, null, drawable, null);
            progressBarItem.setSecondaryProgress(100);
        }


        /**
         * 计算剩余的上菜时间
         * 开始时间 = 前置准备时间 + 需要准备的时间 + 空闲时间
         */
        if (!data.isGive_up()) {
            // Before cooking starts (preparation start plus setup plus free time), remaining is
            // the full span to serving minus now. For example, before 10, setup 20, free 5,
            // cooking 30 and now 20 give 65 - 20 = 45.
            if (nowtime < data.getBefore_prepare_time() + data.getSum_setup_time() + data.getFree_time()) {//还没到开始的时间
                data.setRemaining_time(data.getBefore_prepare_time() + data.getSum_setup_time() + data.getFree_time() + data.getCooking_time() - nowtime);
            } else {//已经开始了
                // With no device cooking, remaining is the holder's maxcooking_and_after minus the
                // item's cooking_time_after, so setMaxcooking_and_after must be called before
                // setData. Otherwise remaining is cooking time minus time already worked.
                if (data.isNocooking()) {
                    /**
                     * 结果等于 上菜后还剩多长的时间
                     */
                    data.setRemaining_time(getMaxcooking_and_after() - data.getCooking_time_after());
                } else {
                    data.setRemaining_time(data.getCooking_time() - data.getCooking_working_time());
                }
                // The finish flag overrides both formulas and forces remaining to 0.
                if (data.isCooking_finish()) data.setRemaining_time(0);
                LogUtils.e(getDataPosition() + "==== 上菜时间：" + data.getRemaining_time() + " 剩余最大" + getMaxcooking_and_after() + "上菜后的时间 " + data.getCooking_time_after());
            }
        } else {//放弃了
            // A given-up item has nothing left to serve, so its remaining time is 0.
            data.setRemaining_time(0);
        }

        /**
         * 如果剩余的时间不等于0 则显示上菜时间
         * 否则烹饪完成时显示已完成
         */
        if (data.getRemaining_time() != 0) {
            // The int remaining time is printed through a float with no decimals, so it shows as a
            // whole number.
            timeOfCookingItem.setText(getContext().getString(R.string.countdown_time_finish, "" + String.format("%.0f", (float) data.getRemaining_time())));
            timeOfCookingItem.setCompoundDrawables(null, null, null, null);
        } else if (data.isCooking_finish() || (data.getCooking_working_time() - data.getCooking_time() >= 0)) {
            timeOfCookingItem.setText(getContext().getString(R.string.this_recipes_is_cooked));
            timeOfCookingItem.setTextColor(getContext().getResources().getColor(R.color.update_color_cooking_cc));
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.cooking_finish_rice);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            timeOfCookingItem.setCompoundDrawables(drawable, null, null, null);
        }

        if (data.getDevices_error_code() > 0 && data.getCooking_working_time() < data.getCooking_time() && !data.isCooking_finish()) {
        }
        // Runs after the countdown, so this error text replaces whatever was set above.
        if (!data.isNo_cooking_error()) {
            timeOfCookingItem.setText(getContext().getString(R.string.this_recipes_is_cooked_error));
        }
        // A connection error replaces the cooking-stage text, color and icon chosen earlier.
        if (data.isConnect_error()) {//设备连接出错了

            textOfCookingTimeItem.setText(String.format(getContext().getString(R.string.devices_working_error), MultithreadingUtils.getDeviceName(data.getThisrecipes().getDevices().get(0).getProducts().get(0).getId())));
            textOfCookingTimeItem.setTextColor(getContext().getResources().getColor(R.color.update_connect_error_cc));
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.devices_connect_error);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textOfCookingTimeItem.setCompoundDrawables(null, null, drawable, null);
        }
        /**
         * 如果是放弃标志，则显示已经放弃了
         */
        if (data.isGive_up()) {
            timeOfCookingItem.setText("已放弃");
            timeOfCookingItem.setTextColor(getContext().getResources().getColor(R.color.text_default_cooking_color_cc));
            textOfPrepareTimeItem.setTextColor(getContext().getResources().getColor(R.color.text_default_cooking_color_cc));
            textOfCookingTimeItem.setTextColor(getContext().getResources().getColor(R.color.text_default_cooking_color_cc));
            nameOfCookingItem.setTextColor(getContext().getResources().getColor(R.color.text_default_cooking_color_cc));
            progressBarItem.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_drawable_foritemgiveup));
            textOfPrepareTimeItem.setCompoundDrawables(null, null, null, null);
            textOfCookingTimeItem.setCompoundDrawables(null, null, null, null);
            timeOfCookingItem.setCompoundDrawables(null, null, null, null);
            recipesCoverPic.setAlpha(0.4f);
        } else {
            progressBarItem.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_drawable_foritem));
            recipesCoverPic.setAlpha(1f);

        }
    }


    /**
     * A changed selection shows only on the next setData.
     */
    public int getSelectedid() {
        return selectedid;
    }

    public void setSelectedid(int selectedid) {
        this.selectedid = selectedid;
    }

    public int getNowtime() {
        return nowtime;
    }

    public void setNowtime(int nowtime) {
        this.nowtime = nowtime;
    }


    /**
     * For items without device cooking, remaining time is measured from this value. It is public
     * and also reachable through the accessors.
     */
    public int maxcooking_and_after = 0;

    public int getMaxcooking_and_after() {
        return maxcooking_and_after;

    }

    public void setMaxcooking_and_after(int maxcooking_and_after) {
        this.maxcooking_and_after = maxcooking_and_after;
    }
}
