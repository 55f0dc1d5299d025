/*
 * Backs a photo grid where each cell shows a Glide thumbnail of a local file and a check mark that
 * toggles the PhotoItem's select flag. getView binds a recycled ViewHolder. Tapping the thumbnail
 * or the check mark runs the same toggle, which keeps a running count in photoNum capped at
 * photoMax. Each change goes to the owner through the Handler given to the constructor. The
 * setters take effect on the next bind, because getView reads them each time.
 */
package com.fq.android.fangtai.view.comment.photo;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.custom.SquareLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class PhotoPickAdapter extends BaseAdapter {

    private int photoMax = 9;  //最大图片数目
    private boolean selectEnable = true; //是否可以选择图片  true=显示选择框  false=不显示选择框
    private List<PhotoItem> data;
    private Context context;
    /**
     * Counts only the selections made by taps in this adapter, starting from 0, and is the value
     * compared against photoMax.
     */
    private int photoNum = 0;
    /**
     * When true, position 0 shows the second layout and loads no image, but its item is still
     * counted by getCount and fetched from data.
     */
    private boolean isCameraEnable;
    private Handler mHandler;
    /**
     * These are the message codes sent to mHandler. With UPDATE_PHOTONUM_HANDLER, arg1 is the new
     * count and obj the toggled PhotoItem. With UPDATE_PHOTONUM_OUTOFMAX_HANDLER, obj is the count
     * boxed as an Integer.
     */
    public static final int UPDATE_PHOTONUM_HANDLER = 1001;
    public static final int UPDATE_PHOTONUM_OUTOFMAX_HANDLER = 1002;

    public PhotoPickAdapter(Context context, List<PhotoItem> data, Handler mHandler) {
        this.context = context;
        this.data = data;
        this.mHandler = mHandler;
    }

    public void setPhotoMax(int photoMax) {
        this.photoMax = photoMax;
    }

    public void setPhotoSelectEnable(boolean b) {
        this.selectEnable = b;
    }

    public void setCameraEnable(boolean isCameraEnable) {
        this.isCameraEnable = isCameraEnable;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new cell is inflated and its child views cached in a tag only when the grid offers no
        // recycled view. Otherwise the cached holder is reused, so every visibility and image
        // below is set on each bind to clear what an earlier position left.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_photo_pick, null);
            holder = new ViewHolder();
            holder.imgPhoto = (ImageView) convertView.findViewById(R.id.img_photo);
            holder.imgSelect = (ImageView) convertView.findViewById(R.id.img_photo_select);
            holder.imgBg = (ImageView) convertView.findViewById(R.id.img_photo_b);
            holder.relImg1 = (SquareLayout) convertView.findViewById(R.id.rel_img_1);
            holder.relImg2 = (SquareLayout) convertView.findViewById(R.id.rel_img_2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PhotoItem pi = data.get(position);
        if (isCameraEnable) {
            if (position == 0) {
                holder.relImg1.setVisibility(View.GONE);
                holder.relImg2.setVisibility(View.VISIBLE);
            } else {
                holder.relImg2.setVisibility(View.GONE);
                holder.relImg1.setVisibility(View.VISIBLE);
                // The path is turned into a file URI and decoded at 320x320 pixels to keep
                // thumbnails small.
                String url = "file:///" + pi.getPath();
                final ViewHolder selectHolder = holder;
                Glide.with(context).load(url).override(320, 320).listener(new RequestListener<String, GlideDrawable>() {
                    // A failed load hides this cell's check mark. Returning false leaves Glide's
                    // own error handling in place.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        selectHolder.imgSelect.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.imgPhoto);
                // A select flag of 0 means unselected. Any other value shows the checked icon and
                // the imgBg overlay.
                holder.imgSelect.setImageResource(pi.getSelect() == 0 ? R.drawable.icon_photo_uncheck : R.drawable.icon_photo_check);
                holder.imgBg.setVisibility(pi.getSelect() == 0 ? View.GONE : View.VISIBLE);
            }
        } else {
            holder.relImg2.setVisibility(View.GONE);
            holder.relImg1.setVisibility(View.VISIBLE);
            String url = "file:///" + pi.getPath();
            final ViewHolder selectHolder = holder;
            Glide.with(context).load(url).override(320, 320).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    selectHolder.imgSelect.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.imgPhoto);
            holder.imgSelect.setImageResource(pi.getSelect() != 0 ? R.drawable.icon_photo_check : R.drawable.icon_photo_uncheck);
            holder.imgBg.setVisibility(pi.getSelect() == 0 ? View.GONE : View.VISIBLE);
        }

        // The listeners are replaced on each bind and capture this position's PhotoItem and
        // holder, so a recycled cell toggles the item it currently shows.
        final ViewHolder selectHolder = holder;
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Selecting needs room under photoMax, and deselecting is always allowed. With
                // photoMax 9 and photoNum 9, tapping an unselected item changes nothing and sends
                // the out-of-max message with obj 9. Tapping a selected item sets its flag to 0,
                // drops photoNum to 8 and sends UPDATE_PHOTONUM_HANDLER with arg1 8.
                if (pi.getSelect() == 0) {
                    if (photoNum >= photoMax) {
                        mHandler.sendMessage(mHandler.obtainMessage(UPDATE_PHOTONUM_OUTOFMAX_HANDLER, photoNum));
                    } else {
                        pi.setSelect(1);
                        photoNum++;
                        selectHolder.imgBg.setVisibility(View.VISIBLE);
                        selectHolder.imgSelect.setImageResource(R.drawable.icon_photo_check);
                        mHandler.sendMessage(mHandler.obtainMessage(UPDATE_PHOTONUM_HANDLER, photoNum, 0, pi));
                    }
                } else {
                    pi.setSelect(0);
                    photoNum--;
                    selectHolder.imgBg.setVisibility(View.GONE);
                    selectHolder.imgSelect.setImageResource(R.drawable.icon_photo_uncheck);
                    mHandler.sendMessage(mHandler.obtainMessage(UPDATE_PHOTONUM_HANDLER, photoNum, 0, pi));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Tapping the thumbnail runs the same toggle as the check mark, including the cap check,
        // so either view selects or deselects the item.
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (pi.getSelect() == 0) {
                    if (photoNum >= photoMax) {
                        mHandler.sendMessage(mHandler.obtainMessage(UPDATE_PHOTONUM_OUTOFMAX_HANDLER, photoNum));
                    } else {
                        pi.setSelect(1);
                        photoNum++;
                        selectHolder.imgBg.setVisibility(View.VISIBLE);
                        selectHolder.imgSelect.setImageResource(R.drawable.icon_photo_check);
                        mHandler.sendMessage(mHandler.obtainMessage(UPDATE_PHOTONUM_HANDLER, photoNum, 0, pi));
                    }
                } else {
                    pi.setSelect(0);
                    photoNum--;
                    selectHolder.imgBg.setVisibility(View.GONE);
                    selectHolder.imgSelect.setImageResource(R.drawable.icon_photo_uncheck);
                    mHandler.sendMessage(mHandler.obtainMessage(UPDATE_PHOTONUM_HANDLER, photoNum, 0, pi));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        // This runs last on each bind. When selectEnable is true, it shows again a check mark that
        // an earlier failed load hid in a recycled cell.
        holder.imgSelect.setVisibility(selectEnable?View.VISIBLE:View.GONE);

        return convertView;
    }


    /**
     * Caches the cell's child views. relImg1 and relImg2 are the two alternative layouts switched
     * per position.
     */
    class ViewHolder {
        ImageView imgPhoto;
        ImageView imgSelect;
        ImageView imgBg;
        SquareLayout relImg1;
        SquareLayout relImg2;
    }
}
