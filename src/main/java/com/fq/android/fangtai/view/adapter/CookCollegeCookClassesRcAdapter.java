/*
 * Shows cooking class cards in a RecyclerView. Each card gets a cropped, round-cornered picture, a
 * title, the sold count, the store name, the price and the first cook's avatar. initData reads the
 * class at the row position from mDataList, computes the target image width once, and requests a
 * picture scaled to that width. Tapping the store name opens the store's web page, and tapping the
 * avatar opens that cook's user screen. addData appends further classes to the same list.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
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

public class CookCollegeCookClassesRcAdapter
        extends BaseRecycleAdapter<CookColleageBean.DataBean.CurriculumnListBean> {
    private int mItemWidth = 0;
    private Context mContext;
    private List<CookColleageBean.DataBean.CurriculumnListBean> mDataList = new ArrayList<>();

    public CookCollegeCookClassesRcAdapter(Context context,
            List<CookColleageBean.DataBean.CurriculumnListBean> mDatas) {
        // Rows always inflate item_cook_college_cook_classes, so callers pass no layout id.
        super(context, mDatas, R.layout.item_cook_college_cook_classes);
        this.mContext = context;
        this.mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new MViewHolder is placed in the inherited holder field before the base implementation
        // runs. initData casts to MViewHolder.
        holder = new WeakReference<RecyclerView.ViewHolder>(
                new MViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        CookColleageBean.DataBean.CurriculumnListBean dataBean = mDataList.get(position);
        MViewHolder viewHolder = (MViewHolder) holder;
        // The width is computed on the first bind and then cached: screen width minus 40 dp. For
        // example, on a 1080 px screen where dip2px turns 40 dp into 120 px, the width is 960 px.
        if (mItemWidth == 0) {
            mItemWidth =
                    DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 5 * 8);
        }
        // The URL is built from the picture path and the cached width, so the picture is requested
        // at card width.
        String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(
                dataBean.getPicture().getPath(), mItemWidth);
        // The picture is center-cropped first and then its corners are rounded by 8 dp. The same
        // placeholder is shown while loading and when loading fails.
        Glide.with(mContext)
                .load(picUrl)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext),
                        new CornersTransform(mContext, StoreUtil.dip2px(mContext, 8))})
                .placeholder(R.drawable.placeholder_activity_bg_icon)
                .error(R.drawable.placeholder_activity_bg_icon)
                .into(viewHolder.cookingClassesPicIv);

        viewHolder.cookingClassesTitleTv.setText(dataBean.getCurriculumName());
        // The sold count reads current over total; for example, 3 sold of 10 gives 已售 3/10.
        viewHolder.cookingClassesCurriculumNumTv.setText("已售 "
                + dataBean.getCurrentCount()
                + "/"
                + dataBean.getTotalCount());

        // A class without a store shows empty text. The listener below is still attached, but with
        // a null store the click does nothing.
        if (dataBean.getStore() != null) {
            viewHolder.cookingClassesCytyDateTv.setText(dataBean.getStore().getStoreName());
        } else {
            viewHolder.cookingClassesCytyDateTv.setText("");
        }

        viewHolder.cookingClassesCytyDateTv.setOnClickListener(
                makeStoreTitleClick(dataBean.getStore()));

        viewHolder.cookingClassesAmountTv.setText(dataBean.getPrice() + "");

        // Only the first cook's avatar is shown, and the extra marker appears when there are two
        // or more cooks. With no cooks the block is INVISIBLE, so it keeps its space in the
        // layout.
        if (dataBean.getCooks() != null && dataBean.getCooks().size() > 0) {
            viewHolder.cookLL.setVisibility(View.VISIBLE);
            CookColleageBean.DataBean.CurriculumnListBean.CookBean cookBean =
                    dataBean.getCooks().get(0);
            viewHolder.cookingClassesPersionIv.setOnClickListener(makeCookPersonClick(cookBean));

            GlideUtils.loadCircularPic(mContext,
                    cookBean.getPicture().getPath(),
                    viewHolder.cookingClassesPersionIv,
                    R.drawable.personal_head_img);

            if (dataBean.getCooks().size() > 1) {
                viewHolder.cookingClassesMorePersionIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cookingClassesMorePersionIv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.cookLL.setVisibility(View.INVISIBLE);
        }
    }

    private View.OnClickListener makeCookPersonClick(
            CookColleageBean.DataBean.CurriculumnListBean.CookBean cookBean) {
        // mContext is cast to Activity on tap, so this adapter needs an Activity context or the
        // click throws ClassCastException. The cook id is passed as a string.
        return v -> MIntentUtil.openMenuUserActivity(
                (Activity) mContext, cookBean.getId() + "", 1);
    }

    private View.OnClickListener makeStoreTitleClick(
            CookColleageBean.DataBean.CurriculumnListBean.StoreBean storeBean) {
        return v -> {
            // Opens the store page only when the store exists and has a non-empty URL. The
            // remaining arguments are empty strings.
            if (storeBean != null && !TextUtils.isEmpty(storeBean.getUrl())) {
                MIntentUtil.openWebViewWithShare(mContext,
                        storeBean.getUrl(),
                        "",
                        "",
                        "");
            }
        };
    }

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
            cookingClassesMorePersionIv =
                    (ImageView) convertView.findViewById(R.id.cooking_classes_more_persion_iv);
            cookingClassesPersionIv =
                    (ImageView) convertView.findViewById(R.id.cooking_classes_persion_iv);
            cookingClassesTitleTv = (TextView) convertView.findViewById(R.id.cooking_classes_title_tv);
            cookingClassesAmountIconIv =
                    (ImageView) convertView.findViewById(R.id.cooking_classes_amount_icon_iv);
            cookingClassesAmountTv = (TextView) convertView.findViewById(R.id.cooking_classes_amount_tv);
            cookingClassesCurriculumNumTv =
                    (TextView) convertView.findViewById(R.id.cooking_classes_curriculum_num_tv);
            cookingClassesCytyDateTv = (TextView) convertView.findViewById(R.id.cooking_classes_cyty_date_tv);
            cookLL = (View) convertView.findViewById(R.id.cooking_classes_cook_ll);
        }
    }

    /**
     * Appends to the list that initData reads but calls no notify method, so the caller must
     * refresh the adapter before the new rows appear.
     */
    public void addData(List<CookColleageBean.DataBean.CurriculumnListBean> listBeans) {
        mDataList.addAll(listBeans);
    }
}
