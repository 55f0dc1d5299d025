/*
 * Binds recipe-topic entries to RecyclerView rows, each with a title, a rounded cover picture and
 * a dish-count line, using the item_lean_to_cook_recipe_topics_one_style layout.
 * onCreateViewHolder builds the nested ViewHolder, and initData casts each holder to it and fills
 * it from mDataList by position. setDataList swaps the list and rebinds.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookRecipeTopicsOneStyleRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    /**
     * 0 until the first bind converts 240dp to pixels; reused for every later picture URL.
     */
    private int mItemWidth = 0;

    public LeanToCookRecipeTopicsOneStyleRcAdapter(Context context, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, R.layout.item_lean_to_cook_recipe_topics_one_style);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Puts a new nested ViewHolder into the inherited weak holder field before deferring to
        // the base class, so the cast in initData holds.
        holder = new WeakReference<RecycleHolder>(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // Throws if position is beyond mDataList, so this list must match the item count the
        // adapter reports.
        LeanToCookUIModelBean.DataBean.ShowProductListBean showProductListBean = mDataList.get(position);
        itemHolder.recipeTopicsOneStyleNameTv.setText(showProductListBean.getTitle());
        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.dip2px(mContext, 240);
        }
        String picUrl = showProductListBean.getPicture().getPath();
        // Asks for a picture scaled to the cached width; it is shown with corner radius 8 and a
        // placeholder while loading.
        picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(picUrl, mItemWidth);
        GlideUtils.loadRoundedPic(mContext, picUrl, itemHolder.recipeTopicsOneStyleIv,
                R.drawable.placeholder_menu_middle_bg_icon, 8);
        // getSpecialCount fills the dish count, e.g. 7 gives "共7道菜谱".
        itemHolder.recipeTopicsOneStyleNumTv.setText("共" + showProductListBean.getSpecialCount() + "道菜谱");
    }

    /**
     * Replaces the list initData reads and rebinds every visible row.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the three row views, found once at inflation; the simple name refers to this class
     * here, while RecyclerView's own holder is always written RecyclerView.ViewHolder.
     */
    private static class ViewHolder extends RecycleHolder {

        ImageView recipeTopicsOneStyleIv;
        TextView recipeTopicsOneStyleNameTv;
        TextView recipeTopicsOneStyleNumTv;

        public ViewHolder(View v) {
            super(v);
            recipeTopicsOneStyleIv = (ImageView) v.findViewById(R.id.recipe_topics_one_style_iv);
            recipeTopicsOneStyleNameTv = (TextView) v.findViewById(R.id.recipe_topics_one_style_name_tv);
            recipeTopicsOneStyleNumTv = (TextView) v.findViewById(R.id.recipe_topics_one_style_num_tv);
        }
    }
}
