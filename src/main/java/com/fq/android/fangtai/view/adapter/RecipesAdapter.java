/*
 * Binds one recipe card per row in a list that uses the shared CommonAdapter, which calls convert
 * for each position with the holder and its item. The constructor works out one cover height from
 * the screen width, and every bind applies it. Each bind then fills in the name, creator, cover
 * image, smart marker, up to two label tags and up to two device icons. Rows are recycled, so each
 * branch below sets both the shown and the hidden state of a view.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.FotileConstants;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class RecipesAdapter<T extends RecipesBean> extends
        CommonAdapter<T> {
    /**
     * Cover height in pixels, computed once in the constructor and shared by every row so all
     * covers are the same height.
     */
    private int coverH;

    public RecipesAdapter(Context context, List<T> data) {
        super(R.layout.view_recipes, data);
        // Multiplying before dividing keeps integer precision. For example, a 1080 px screen and a
        // 40 px margin give (1080 - 40) * 3 / 4 = 780.
        coverH = (ScreenUtils.getScreenWidth(context) - AutoUtils.getPercentHeightSize(40)) * 3 / 4;
    }

    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        ImageView cover = holder.getView(R.id.view_recipes_cover);
        TextView recipesName = holder.getView(R.id.view_recipes_name);
        ImageView smartView = holder.getView(R.id.view_smart_type);
        TagCloudView tagCloudView = holder.getView(R.id.view_recipes_tag);
        ImageView headImage = holder.getView(R.id.view_recipes_author_head);
        headImage.setBackgroundColor(0xff555500);
        TextView headName = holder.getView(R.id.view_recipes_author_name);
        ImageView icon1 = holder.getView(R.id.view_recipes_icon1);
        ImageView icon2 = holder.getView(R.id.view_recipes_icon2);
        recipesName.setText(item.getName());
        headName.setText(item.getCreator());
        ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
        layoutParams.height = coverH;
        cover.setLayoutParams(layoutParams);
        if (item.getImages() != null && item.getImages().size() > 0) {
            // Only the first image URL is used for the cover, and the placeholder shows while it
            // loads.
            Glide.with(holder.getContext())
                    .load(item.getImages().get(0))
                    .placeholder(R.mipmap.ic_load_pic_placeholder)
                    .into(cover);
        } else {
            // Clearing first cancels any Glide load still pending on this recycled ImageView, so
            // that load cannot later overwrite the colour set next.
            Glide.clear(cover);
            cover.setImageResource(R.color.loading_color);
        }

        // Every type except 1 shows the smart marker, including 0 and unknown values.
        if (item.getType() != 1) {
            smartView.setVisibility(View.VISIBLE);
        } else {
            smartView.setVisibility(View.GONE);
        }
        // The circular default portrait loads only when the item has no user id.
        if (TextUtils.isEmpty(item.getUser_id())) {
            Glide.with(holder.getContext())
                    .load(R.mipmap.head_portrait)
                    .transform(new GlideCircleTransform(holder.getContext()))
                    .into(headImage);
        }

        // When properties or labels are null, the row's tags are set to an empty list.
        if (item.getProperties() != null && item.getProperties().getlabel() != null) {
            // The tag cloud shows at most two labels. A list of three or more is cut to its first
            // two, and a list of two or fewer is passed as is.
            if (item.getProperties().getlabel().size() > 2) {
                List<String> stringList = new ArrayList<>();
                stringList.add(item.getProperties().getlabel().get(0));
                stringList.add(item.getProperties().getlabel().get(1));
                tagCloudView.setTags(stringList);
            } else {
                tagCloudView.setTags(item.getProperties().getlabel());
            }
        } else {
            tagCloudView.setTags(new ArrayList<String>());
        }
        // Holds distinct icon resource ids in first-seen order, device ids first and then pids.
        // For example, devices mapping to A and pids mapping to A, B, C give [A, B, C]: icon1
        // shows A, icon2 shows B, and C is dropped.
        List<Integer> integerList = new ArrayList<>();
        if (item.getDevices() != null) {
            for (Device device : item.getDevices()) {
                if (FotileConstants.PID_IMAGE_RES_MAP.keySet().contains(device.getId())) {
                    Integer i = FotileConstants.PID_IMAGE_RES_MAP.get(device.getId());
                    if (i != null && !integerList.contains(i))
                        integerList.add(i);
                }
            }
        }
        if (item.getPid() != null) {
            for (String devicePid : item.getPid()) {
                // This one pid is skipped outright, so it never adds an icon even if the map has
                // an entry for it.
                if ("1607d6b3d33e04381607d6b3d33e3201".equals(devicePid)) {
                    continue;
                }
                if (FotileConstants.PID_IMAGE_RES_MAP.keySet().contains(devicePid)) {
                    Integer i = FotileConstants.PID_IMAGE_RES_MAP.get(devicePid);
                    if (i != null && !integerList.contains(i))
                        integerList.add(i);
                }
            }
        }

        // Both icons are set visible or gone explicitly on every bind, so a recycled row never
        // keeps a stale icon.
        if (integerList.size() > 0) {
            icon1.setImageResource(integerList.get(0));
            icon1.setVisibility(View.VISIBLE);
            if (integerList.size() > 1) {
                icon2.setImageResource(integerList.get(1));
                icon2.setVisibility(View.VISIBLE);
            } else {
                icon2.setVisibility(View.GONE);
            }
        } else {
            icon1.setVisibility(View.GONE);
            icon2.setVisibility(View.GONE);
        }

    }

}
