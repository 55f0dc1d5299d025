/*
 * Binds rows of a recipe-topics list, where each row shows a title, a cover picture and a recipe
 * count taken from one ShowProductListBean. onCreateViewHolder stores a new ViewHolder in the
 * inherited holder field and then calls the base class. initData casts the holder back and fills
 * it for one position. The picture width is worked out on the first bind and kept in mItemWidth
 * for every later row.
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

public class LeanToCookRecipeTopicsTwoStyleRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {
    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    /**
     * Pixel width requested for cover pictures; 0 means it has not been computed yet.
     */
    private int mItemWidth = 0;

    public LeanToCookRecipeTopicsTwoStyleRcAdapter(Context context, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, R.layout.item_lean_to_cook_recipe_topics_two_style);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    private static class ViewHolder extends RecycleHolder {
        ImageView leanToCookTwoStyleIv;
        TextView leanToCookTwoStyleNameTv;
        TextView leanToCookTwoStyleNumTv;

        public ViewHolder(View convertView) {
            super(convertView);

            leanToCookTwoStyleIv = convertView.findViewById(R.id.lean_to_cook_two_style_iv);
            leanToCookTwoStyleNameTv = convertView.findViewById(R.id.lean_to_cook_two_style_name_tv);
            leanToCookTwoStyleNumTv = convertView.findViewById(R.id.lean_to_cook_two_style_num_tv);
        }
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        LeanToCookUIModelBean.DataBean.ShowProductListBean bean = mDataList.get(position);

        viewHolder.leanToCookTwoStyleNameTv.setText(bean.getTitle());

        // The width is the screen width minus 40 dp of padding, computed once. For example, on a
        // 1080 px screen where dip2px returns 120, mItemWidth becomes 960.
        if (mItemWidth == 0) {
            int screenWidth = DisplayUtil.getScreenWidth(mContext);
            int padding = DisplayUtil.dip2px(mContext, 40);
            int realWidth = screenWidth - padding;
            mItemWidth = realWidth;
        }
        // The picture path becomes a URL sized to mItemWidth, and that URL is loaded rounded into
        // the row with the middle placeholder shown meanwhile.
        String showPicUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(bean.getPicture().getPath(), mItemWidth);
        GlideUtils.loadRoundedPic(mContext, showPicUrl, viewHolder.leanToCookTwoStyleIv, R.drawable.placeholder_menu_middle_bg_icon, 8);

        // The count is concatenated into a string, so setText takes it as text. For example, a
        // count of 12 gives "共12道菜谱".
        viewHolder.leanToCookTwoStyleNumTv.setText("共" + bean.getSpecialCount() + "道菜谱");
    }

    /**
     * Replaces the list that initData reads and redraws every row.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }
}
