/*
 * Shows a list of content cards, each with a title, a description line, a rounded picture and a
 * small state icon. onCreateViewHolder builds a CookCardViewHolder into the inherited holder
 * field. initData fills that holder from the bean at the position in the inherited mDataList.
 * setDataList replaces that list and redraws every row.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookCardBean;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.view.adapter.base.RCBaseAdapter;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class LeanToCookCardAdapter extends RCBaseAdapter<LeanToCookCardBean.DataBean.ShowProductListBean> {

    private Fragment mFragment;
    private Context mContext;

    public LeanToCookCardAdapter(Fragment fgt, Context context, List<LeanToCookCardBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, R.layout.item_lean_to_cook_card);
        mFragment = fgt;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // initData casts holders to CookCardViewHolder, so the holder put into the inherited field
        // here must be of that type before the base method runs.
        mHolder = new WeakReference<RecyclerView.ViewHolder>(new CookCardViewHolder(mInflater.inflate(mLayoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        CookCardViewHolder viewHolder = (CookCardViewHolder) holder;
        LeanToCookCardBean.DataBean.ShowProductListBean bean = mDataList.get(position);
        // Both image URLs go through ImageLoadUtil.getScaleTargetImageUrl before loading; the
        // picture object is dereferenced without a check, so each item needs one.
        String path = bean.getPicture().getPath();
        path = ImageLoadUtil.getScaleTargetImageUrl(path);
        // The show title goes to the title view and the plain title to the info line below it.
        viewHolder.setTitle(bean.getShowTitle());
        viewHolder.setInfo(bean.getTitle());
        // Loads with corner radius 6, using the same drawable as placeholder and error image.
        GlideUtils.loadRoundedPic(mContext, path, viewHolder.getCardIv(), R.drawable.placeholder_cook_menu_pic, R.drawable.placeholder_cook_menu_pic, 6);
        // The state icon image comes from the bean's own icon URL.
        GlideUtils.loadPic(mContext, ImageLoadUtil.getScaleTargetImageUrl(bean.getIconUrl()), viewHolder.stateIv);
    }

    /**
     * Caches the four card views. Title and info are set through setters, while initData reaches
     * stateIv directly, which works because an outer class can read a nested class's private
     * field.
     */
    public static class CookCardViewHolder extends RecycleHolder {

        private ImageView cardIv;
        private TextView cardTitleTv;
        private TextView cardInfoTv;
        private ImageView stateIv;

        public CookCardViewHolder(View view) {
            super(view);
            cardIv = (ImageView) view.findViewById(R.id.lean_to_cook_card_iv);
            cardTitleTv = (TextView) view.findViewById(R.id.lean_to_cook_card_title_tv);
            cardInfoTv = (TextView) view.findViewById(R.id.lean_to_cook_card_info_tv);
            stateIv = (ImageView) view.findViewById(R.id.show_card_state_iv);
        }

        public ImageView getCardIv() {
            return cardIv;
        }

        public void setTitle(String title) {
            cardTitleTv.setText(title);
        }

        public void setInfo(String info) {
            cardInfoTv.setText(info);
        }
    }



    private void chooseStateIconShow(CookCardViewHolder viewHolder, int selectType) {
        switch (selectType) {
            //selectType  1 菜谱 2 课程 4 故事 6 活动 10 商品
            case 1:
                viewHolder.stateIv.setImageResource(R.drawable.card_menu_tag_icon);

                break;

            case 2:
                viewHolder.stateIv.setImageResource(R.drawable.card_course_tag_icon);
                break;

            case 4:
                viewHolder.stateIv.setImageResource(R.drawable.card_story_tag_icon);

                break;

            case 6:
                viewHolder.stateIv.setImageResource(R.drawable.card_activity_tag_icon);

                break;
            case 10:
                viewHolder.stateIv.setImageResource(R.drawable.card_shopping_tag_icon);

                break;

        }

    }

    /**
     * Assigns the inherited list, so initData reads the new items on the refresh that
     * notifyDataSetChanged triggers.
     */
    public void setDataList(List<LeanToCookCardBean.DataBean.ShowProductListBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

}
