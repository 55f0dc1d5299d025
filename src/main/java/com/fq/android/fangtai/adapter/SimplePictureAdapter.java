/*
 * Shows a grid of image URLs, loading each into a cell with Universal Image Loader, and opens a
 * full-screen pager at the tapped index. addList replaces the list, and the display options built
 * in the constructor apply to every cell. The context must be an Activity, because getView casts
 * it.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fq.android.fangtai.ImagePagerActivity;
import com.fq.android.fangtai.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class SimplePictureAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mList;
    private DisplayImageOptions options;
    private LruCache<String, Bitmap> mMemoryCache;

    public void addList(ArrayList<String> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public SimplePictureAdapter(Context context){
        mContext = context;
        mList = new ArrayList<String>();
        // Uses the same placeholder for loading, an empty URI and failure. RGB_565 takes 2 bytes
        // per pixel instead of 4 for ARGB_8888, halving each bitmap's memory. Each loaded image
        // fades in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default1).showImageForEmptyUri(R.drawable.default1)
                .showImageOnFail(R.drawable.default1)
                .cacheInMemory(true)//设置图片可加载进内存
                .cacheOnDisc(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_grid_picture, null);
            vHolder = new ViewHolder();
            vHolder.itemImg = (ImageView)convertView.findViewById(R.id.item_grid_simple_img);
            convertView.setTag(vHolder);
        }

        final ViewHolder holder = vHolder;
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passing the cell's ImageView ties the request to that view, so a recycled cell
                // is given the URL for its new position.
                ImageLoader.getInstance().displayImage(mList.get(position), holder.itemImg,options);
            }
        });
        vHolder.itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                // The whole URL list and the tapped index are passed so the pager can open on the
                // same picture. An ArrayList of String is Serializable, so it fits in the extras.
                intent.putExtra("PHOTO_LIST", mList);
                intent.putExtra("POSITION", position);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the single ImageView found once per inflated cell.
     */
    class ViewHolder{
        public ImageView itemImg;
    }
}
