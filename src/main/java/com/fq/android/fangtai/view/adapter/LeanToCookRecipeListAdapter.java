/*
 * Binds recipe-list entries to RecyclerView rows, each with a name, a dish-count line and a
 * rounded cover picture, always inflating item_lean_to_cook_recipe_list. onCreateViewHolder
 * creates a RecipeListViewHolder, which initData casts back and fills from mDataList by position.
 * setDataList swaps that list and rebinds.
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

public class LeanToCookRecipeListAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    /**
     * Cover width in pixels, computed from 240dp on the first bind and cached for later binds.
     */
    private int mItemWidth;

    public LeanToCookRecipeListAdapter(Context context, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, R.layout.item_lean_to_cook_recipe_list);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores a new RecipeListViewHolder in the inherited weak holder field before the base
        // class returns the holder, which is why initData may cast to that type.
        holder = new WeakReference<RecycleHolder>(new RecipeListViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        RecipeListViewHolder recipeListViewHolder = (RecipeListViewHolder) holder;
        // Throws if position exceeds mDataList, so the list and the item count must stay in step.
        LeanToCookUIModelBean.DataBean.ShowProductListBean showProductListBean = mDataList.get(position);
        recipeListViewHolder.listName.setText(showProductListBean.getTitle());
        // The count line is built from getShareTitle, e.g. "12" gives "共12道菜谱".
        recipeListViewHolder.listNumTv.setText("共" + showProductListBean.getShareTitle() + "道菜谱");

        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.dip2px(mContext, 240);
        }
        // The picture URL is rewritten to ask for the cached width, then drawn with corner radius
        // 8 and a placeholder while loading.
        String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(showProductListBean.getPicture().getPath(), mItemWidth);
        GlideUtils.loadRoundedPic(mContext, picUrl, recipeListViewHolder.listPic,
                R.drawable.placeholder_menu_middle_bg_icon, 8);
    }

    /**
     * Replaces the list initData reads and rebinds every visible row.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public static class RecipeListViewHolder extends RecycleHolder {

        private ImageView listPic;
        private TextView listName;
        private TextView listNumTv;

        RecipeListViewHolder(View v) {
            super(v);
            listPic = (ImageView) v.findViewById(R.id.recipe_list_iv);
            listName = (TextView) v.findViewById(R.id.recipe_list_name_tv);
            listNumTv = (TextView) v.findViewById(R.id.recipe_list_num_tv);
        }
    }
}
