/*
 * Binds one CollegeClassesModel per row from the inherited mDatas list, showing its short title,
 * image, a description taken from getModyfidate, and its price. Images are center-cropped and then
 * given rounded corners of 6dp converted to pixels. The price gets a ¥ prefix, so a price of 25
 * shows as ¥25.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.StoreHomeHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 商城的recycleView 的Adapter
 */
public class StoreHomeAdapter extends BaseRecycleAdapter<CollegeClassesModel> {

    private Context mcontext;

    public StoreHomeAdapter(Context context,int itemId, List<CollegeClassesModel> datas) {
        super(context, datas, itemId);
        mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new StoreHomeHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        // A null holder leaves the row unbound instead of failing on the cast below.
        if (holder == null) return;
        ((StoreHomeHolder) holder).name.setText(mDatas.get(position).getShortTitle());

        //更改Bitmap大小用法
        Glide.with(mcontext).load(mDatas.get(position).getPath())
                .transform(new CenterCrop(mcontext), new CornersTransform(mcontext, StoreUtil.dip2px(mcontext, 6)))
                .into(((StoreHomeHolder) holder).imageView);
        // Falls back to an empty description when getModyfidate returns null or the lookup throws;
        // the exception is logged and the row still binds.
        String descrption = "";
        try{
            if(mDatas.get(position).getModyfidate()!=null){
                descrption = mDatas.get(position).getModyfidate();
            }
        }catch (Exception e){
            LogHelper.e("商城A",e);
        }

        ((StoreHomeHolder) holder).description.setText(descrption);
        ((StoreHomeHolder) holder).price.setText("¥"+mDatas.get(position).getPrice());
    }
}
