/*
 * Shows product encyclopedia entries in a RecyclerView, one row per ProductEncyclopediaBean. Each
 * row has an image loaded through Glide and the commodity name, and its two counter views are
 * always hidden. Tapping the image opens ProductDetailActivity with a PRODUCT_ENCYCLOPEDIA extra
 * taken from that row's bean. The adapter keeps the caller's list by reference, and getItemCount
 * and onBindViewHolder both read whatever list is current.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.ProductEncyclopediaBean;
import com.fq.android.fangtai.view.comment.ProductDetailActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 功能描述：产品百科
 */
public class ProductEncycAdapter extends RecyclerView.Adapter<ProductEncycAdapter.ProductEncycViewHolder> {
    // 上下文
    private Context mContext;
    //数据
    private List<ProductEncyclopediaBean> mList;
    private LayoutInflater inflater;//LayoutInflater用来加载item布局以创建ViewHolder实例对象
    //构造方法初始化
    public ProductEncycAdapter(Context context, List<ProductEncyclopediaBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);   //LayoutInflater用来创建ViewHolder实例对象
    }

    //设置数据
    public void setMyCleanList(List<ProductEncyclopediaBean> list) {
        // Only the reference is swapped, so later counts and binds read the new list. Nothing here
        // tells the RecyclerView that the data changed, so the caller has to trigger a refresh.
        this.mList = list;
    }

    //将自定义的ViewHolder的实例对象传给RecyclerView容器
    @Override
    public ProductEncycViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent supply layout params while RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.module_item_productencyc, parent, false);
        ProductEncycViewHolder holder = new ProductEncycViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductEncycViewHolder holder, int position) {
        // The bean is final so the click listener below can capture it. A new listener is set on
        // every bind, so a recycled row always opens the item it currently shows.
        final ProductEncyclopediaBean bean = mList.get(position);
        //展示图
        Glide.with(mContext).load(bean.getImgUrl()).centerCrop().placeholder(R.drawable.banner_zwt).into(holder.iv_image);
        //描述
        holder.tv_title.setText(bean.getCommodityName());
        //产品百科的界面中，此两项不应用户看到
        holder.tv_collectionNum.setVisibility(View.GONE);
        holder.tv_pageviewsNum.setVisibility(View.GONE);
        // Clicks are taken on the image only, not on the whole row.
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The two analytics agent calls record the click. The matching exit call runs
                // last, after the activity has been started.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The extra is chosen by resource id. If the resource id is exactly "linkId", the
                // commodity name is sent instead; any other resource id is sent as it is.
                if (bean.getResourceId().equals("linkId")) {
                    intent.putExtra("PRODUCT_ENCYCLOPEDIA", bean.getCommodityName());
                } else {
                    intent.putExtra("PRODUCT_ENCYCLOPEDIA", bean.getResourceId());
                }
                // The activity is started from the context given to the constructor.
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * 返回数据长度
     */
    @Override
    public int getItemCount() {
        // The size is read on each call, so it always follows the list set most recently.
        return mList.size();
    }

    /**
     * Each holder looks up its four views once when it is created, and every later bind reuses
     * them.
     */
    class ProductEncycViewHolder extends RecyclerView.ViewHolder {
        //所需设置的数据
        ImageView iv_image;
        TextView tv_title, tv_pageviewsNum, tv_collectionNum;

        //构造方法
        public ProductEncycViewHolder(View view) {
            super(view);
            //查找控件
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_pageviewsNum = (TextView) view.findViewById(R.id.tv_pageviewsNum);
            tv_collectionNum = (TextView) view.findViewById(R.id.tv_collectionNum);
        }
    }
}
