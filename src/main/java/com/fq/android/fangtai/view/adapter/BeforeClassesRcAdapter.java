/*
 * Binds a list of cooking-class entries into RecyclerView rows, each showing a cover image, title,
 * sold count, store name, price and the first cook's avatar. onCreateViewHolder builds an
 * MViewHolder and hands control to the base class, and initData fills a row from the entry at its
 * position. The data list is the caller's own list object, and addData appends to it and refreshes
 * every row. The context must be an Activity for cook avatar clicks to work.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.BeforeCookClassesActBean;
import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BeforeClassesRcAdapter extends BaseRecycleAdapter<BeforeCookClassesActBean.DataBean.CurriculumnListBean> {

    /**
     * Used for image loading and size conversion, and cast to Activity when a cook avatar is
     * clicked.
     */
    private Context mContext;
    /**
     * Width in pixels that cover image URLs are scaled to; 0 means not yet computed, and it is
     * filled once on the first bind.
     */
    private int     mItemWidth  = 0;
    /**
     * Set to the same list object the constructor receives, so appends made through addData also
     * appear in the caller's list.
     */
    private List<BeforeCookClassesActBean.DataBean.CurriculumnListBean>
            mDataList
            = new ArrayList<BeforeCookClassesActBean.DataBean.CurriculumnListBean>();

    public BeforeClassesRcAdapter(
            Context context, List<BeforeCookClassesActBean.DataBean.CurriculumnListBean> mDatas
    ) {
        super(context, mDatas, R.layout.item_cook_college_cook_classes);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wraps a freshly inflated MViewHolder in the inherited holder field before delegating to
        // the base class; the row is inflated without being attached to parent.
        holder = new WeakReference<RecyclerView.ViewHolder>(new MViewHolder(mInflater.inflate(layoutId,
                                                                                 parent,
                                                                                 false
        )));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        // Rows index straight into mDataList, so the position must be within the list's current
        // size.
        final BeforeCookClassesActBean.DataBean.CurriculumnListBean dataBean = mDataList.get(
                position);
        MViewHolder viewHolder = (MViewHolder) holder;
        // Computed lazily because it needs a context and the screen size; e.g. a 1080px screen
        // with 40dp converting to 120px gives 960px, which is reused for every later row.
        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 40f);
        }
        // Requests a picture URL scaled to the row width rather than loading the full-size image.
        String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(dataBean.getPicture().getPath(),
                                                                 mItemWidth
        );
        // Center-crops the cover to the view, then rounds its corners by 8dp; the same placeholder
        // shows while loading and on failure.
        Glide.with(mContext)
             .load(picUrl)
             .transform(new CenterCrop(mContext), new CornersTransform(mContext,
                                                                       StoreUtil.dip2px(mContext,
                                                                                        8f
                                                                       )
             ))
             .placeholder(R.drawable.placeholder_activity_bg_icon)
             .error(R.drawable.placeholder_activity_bg_icon)
             .into(viewHolder.cookingClassesPicIv);

        viewHolder.cookingClassesTitleTv.setText(dataBean.getCurriculumName());
        // Shows sold over total, e.g. current count 3 and total 10 give "已售 3/10".
        viewHolder.cookingClassesCurriculumNumTv.setText(
                "已售 " +
                        dataBean.getCurrentCount() +
                        "/" +
                        dataBean.getTotalCount());
        viewHolder.cookingClassesCytyDateTv.setText(dataBean.getStore().getStoreName());
        // Appending an empty string turns the price into text, so setText gets a string and not a
        // number it would read as a resource id.
        viewHolder.cookingClassesAmountTv.setText(dataBean.getPrice() + "");
        // Only the first cook is shown; with no cooks the block is made INVISIBLE rather than
        // GONE, so the row keeps its layout space.
        if (dataBean.getCooks() != null && dataBean.getCooks().size() > 0) {
            viewHolder.cookLL.setVisibility(View.VISIBLE);
            // Casts the first cook entry to CookColleageBean's cook type, from which the click
            // handler reads the id and the avatar load reads the picture path.
            final CookColleageBean.DataBean.CurriculumnListBean.CookBean cookBean = (CookColleageBean.DataBean.CurriculumnListBean.CookBean) dataBean.getCooks()
                                                                                            .get(
                                                                                                    0);
            // The listener is set on every bind, replacing any left from the row's previous use.
            viewHolder.cookingClassesPersionIv.setOnClickListener(makeCookPersonClick(cookBean));
            GlideUtils.loadCircularPic(mContext,
                                       cookBean.getPicture().getPath(),
                                       viewHolder.cookingClassesPersionIv,
                                       R.drawable.personal_head_img
            );
            // The extra icon marks that more cooks exist than the one shown: two cooks show it,
            // one hides it.
            if (dataBean.getCooks().size() > 1) {
                viewHolder.cookingClassesMorePersionIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cookingClassesMorePersionIv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.cookLL.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Opens the cook's user page, passing the id as a string and the fixed value 1; mContext must
     * be an Activity or the cast throws ClassCastException on click.
     */
    private View.OnClickListener makeCookPersonClick(
            final CookColleageBean.DataBean.CurriculumnListBean.CookBean cookBean
    ) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MIntentUtil.openMenuUserActivity(((Activity) mContext),
                                                 cookBean.getId() + "",
                                                 1
                );
            }
        };
    }

    /**
     * Appends to the shared list and rebinds every row; nothing is deduplicated, so adding the
     * same entries twice shows them twice.
     */
    public void addData(List<BeforeCookClassesActBean.DataBean.CurriculumnListBean> listBeans) {
        mDataList.addAll(listBeans);
        notifyDataSetChanged();
    }


    /**
     * Looks up each row's child views once when the row is created, so binding does not search the
     * view tree again.
     */
    private static class MViewHolder extends RecyclerView.ViewHolder {
        ImageView cookingClassesPicIv;
        ImageView cookingClassesMorePersionIv;
        ImageView cookingClassesPersionIv;
        TextView cookingClassesTitleTv;
        ImageView cookingClassesAmountIconIv;
        TextView cookingClassesAmountTv;
        TextView cookingClassesCurriculumNumTv;
        TextView cookingClassesCytyDateTv;
        View cookLL;

        MViewHolder(View convertView) {
            super(convertView);
            cookingClassesPicIv = (ImageView) convertView.findViewById(R.id.cooking_classes_pic_iv);
            cookingClassesMorePersionIv = (ImageView) convertView.findViewById(R.id.cooking_classes_more_persion_iv);
            cookingClassesPersionIv = (ImageView) convertView.findViewById(R.id.cooking_classes_persion_iv);
            cookingClassesTitleTv = (TextView) convertView.findViewById(R.id.cooking_classes_title_tv);
            cookingClassesAmountIconIv = (ImageView) convertView.findViewById(R.id.cooking_classes_amount_icon_iv);
            cookingClassesAmountTv = (TextView) convertView.findViewById(R.id.cooking_classes_amount_tv);
            cookingClassesCurriculumNumTv = (TextView) convertView.findViewById(R.id.cooking_classes_curriculum_num_tv);
            cookingClassesCytyDateTv = (TextView) convertView.findViewById(R.id.cooking_classes_cyty_date_tv);
            cookLL = convertView.findViewById(R.id.cooking_classes_cook_ll);

        }
    }
}
