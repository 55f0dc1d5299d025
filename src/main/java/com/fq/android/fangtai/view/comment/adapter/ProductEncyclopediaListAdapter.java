/*
 * Shows product encyclopedia entries as rows with an image, which has a placeholder while loading,
 * and the commodity name. Each bind gives the row its own click listener. That listener opens
 * ProductDetailActivity with a single PRODUCT_ENCYCLOPEDIA extra, so taps on bound rows do not
 * reach the adapter-level onClick.
 */
package com.fq.android.fangtai.view.comment.adapter;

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

import java.util.List;

public class ProductEncyclopediaListAdapter extends RecyclerView.Adapter<ProductEncyclopediaListAdapter.ProductEncyclopediaViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ProductEncyclopediaBean> mList;
    /**
     * Stored by setOnItemClickListener; onClick checks it but calls nothing on it.
     */
    private ProductEncyclopediaListAdapter.OnItemClickListener mOnItemClickListener = null;
    private int Type = 0;

    /**
     * Replaces the list reference without notifying; rows change only when a notify method runs.
     */
    public void setMyCleanList(List<ProductEncyclopediaBean> list) {
        mList = list;
    }

    public void setType(int type) {
        Type = type;
    }

    public ProductEncyclopediaListAdapter(Context context, List<ProductEncyclopediaBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ProductEncyclopediaListAdapter.ProductEncyclopediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_product_encyclopedia_list, parent, false);
        ProductEncyclopediaListAdapter.ProductEncyclopediaViewHolder holder = new ProductEncyclopediaListAdapter.ProductEncyclopediaViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductEncyclopediaListAdapter.ProductEncyclopediaViewHolder holder, int position) {
        final ProductEncyclopediaBean bean = mList.get(position);
        Glide.with(mContext).load(bean.getImgUrl()).placeholder(R.drawable.banner_zwt).centerCrop().into(holder.iv_image);
        holder.tv_title.setText(bean.getCommodityName());
        // Installed on every bind, this replaces the adapter listener set in onCreateViewHolder
        // and captures this row's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // When the resource id is the literal "linkId", the commodity name is passed
                // instead of the id. getResourceId must not return null here, or this throws.
                if (bean.getResourceId().equals("linkId")) {
                    intent.putExtra("PRODUCT_ENCYCLOPEDIA", bean.getCommodityName());
                } else {
                    intent.putExtra("PRODUCT_ENCYCLOPEDIA", bean.getResourceId());
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must not be null here, or this throws.
        return mList.size();
    }


    @Override
    public void onClick(View v) {
        // Empty body: taps on bound rows are handled by the listener set in onBindViewHolder
        // instead.
        if (mOnItemClickListener != null) {

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ProductEncyclopediaListAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ProductEncyclopediaViewHolder extends RecyclerView.ViewHolder {
        TextView tv_isNew;
        ImageView iv_image;
        TextView tv_title, tv_wahsType, tv_collectionNum, tv_beginWash;
        TextView tv_washcurve_eye, tv_cleancurve_thumbUpNumber, tv_collection;
        ImageView img_collection;

        public ProductEncyclopediaViewHolder(View itemView) {
            super(itemView);
            tv_isNew = (TextView) itemView.findViewById(R.id.tv_isNew);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_wahsType = (TextView) itemView.findViewById(R.id.tv_wahsType);
            tv_collectionNum = (TextView) itemView.findViewById(R.id.tv_collectionNum);
            tv_beginWash = (TextView) itemView.findViewById(R.id.tv_beginWash);
            tv_washcurve_eye = (TextView) itemView.findViewById(R.id.txt_washcurve_eye);
            tv_cleancurve_thumbUpNumber = (TextView) itemView.findViewById(R.id.cleancurve_thumbUpNumber);
            tv_collection = (TextView) itemView.findViewById(R.id.tv_collection);
            img_collection = (ImageView) itemView.findViewById(R.id.img_collection);
            // Overwritten first by onCreateViewHolder and again on each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                }
            });
        }
    }
}
