/*
 * Binds course-style product entries to RecyclerView rows, each showing a title, a price, a store
 * name, a sold-versus-total count, a rounded cover picture and, when the entry lists cooks, a
 * round portrait of the first cook. onCreateViewHolder builds a NationalCurriculumSViewHolder, and
 * initData casts each holder back to that type before filling it from mDataList by position.
 * Clicking the store name opens the store's web page when the store has a URL. Clicking the
 * portrait opens the first cook's user page. setDataList swaps the list that initData reads and
 * forces a full rebind.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookNationalCurriculumStyleRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

    private Context mContext;
    /**
     * initData indexes this list by position; the constructor sets it and setDataList replaces it,
     * so every bound position must stay within its size.
     */
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    /**
     * Cover height in pixels, 0 until the first bind converts 180dp for this screen; later binds
     * reuse the cached value.
     */
    private int mItemHeight = 0;

    /**
     * The same list goes to the base class and is kept here; layoutId is the row layout inflated
     * for every holder.
     */
    public LeanToCookNationalCurriculumStyleRcAdapter(Context context, int layoutId, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores a new NationalCurriculumSViewHolder in the inherited weak holder field before
        // deferring to the base class for the returned holder; the cast in initData depends on
        // every holder being of this type.
        holder = new WeakReference<RecycleHolder>(new NationalCurriculumSViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        NationalCurriculumSViewHolder views = (NationalCurriculumSViewHolder) holder;
        // Throws if position is beyond mDataList, so this list and the reported item count must
        // agree.
        LeanToCookUIModelBean.DataBean.ShowProductListBean showProductListBean = mDataList.get(position);
        views.leanToCookNcTitleTv.setText(showProductListBean.getTitle());
        views.leanToCookCnAmountTv.setText(showProductListBean.getPrice());

        // 单饭店信息
        LeanToCookUIModelBean.DataBean.ShowProductListBean.StoreInfoBean storeInfoBean = showProductListBean.getStoreInfo();
        // With no store info this text view is cleared in this bind.
        if (storeInfoBean != null) {
            String cityDate = storeInfoBean.getName();
            // A null or empty store name is shown as an empty string.
            if (TextUtils.isEmpty(cityDate)) cityDate = "";
            views.leanToCookCnCytyDateTv.setText(cityDate);
        } else {
            views.leanToCookCnCytyDateTv.setText("");
        }

        LeanToCookUIModelBean.DataBean.ShowProductListBean.CurriculumInfoBean curriculumInfoBean = showProductListBean.getCurriculumInfo();
        if (curriculumInfoBean != null) {
            // Sold count against total, e.g. count 3 and totalCount 10 give "已售 3/10". Without
            // curriculum info the text is cleared.
            views.countTv.setText("已售 " + curriculumInfoBean.getCount() + "/" + curriculumInfoBean.getTotalCount());
        } else {
            views.countTv.setText("");
        }
        // Set on every bind, even with no store info, so a recycled row never keeps the previous
        // entry's listener; the listener itself checks for null.
        views.leanToCookCnCytyDateTv.setOnClickListener(makeStoreTitleClick(storeInfoBean));

        if (mItemHeight == 0) {
            mItemHeight = DisplayUtil.dip2px(mContext, 180);
        }
        String picUrl = showProductListBean.getPicture().getPath();
        // The picture URL is rewritten to ask for an image scaled to the cached row height, then
        // loaded with corner radius 6 and a placeholder while loading.
        picUrl = ImageLoadUtil.makeScaleTargetHeightPicUrl(picUrl, mItemHeight);
        GlideUtils.loadRoundedPic(mContext, picUrl, views.leanToCookOneStyleIv,
                R.drawable.placeholder_menu_middle_bg_icon, 6);

        //  people
        if (showProductListBean.getCookList() != null && showProductListBean.getCookList().size() > 0) {
            // person
            views.personIcon.setVisibility(View.VISIBLE);
            // One cook shows only the portrait; two or more also show the extra-people marker.
            if (showProductListBean.getCookList().size() > 1) { // more person
                views.morePersonIcon.setVisibility(View.VISIBLE);
            } else {
                views.morePersonIcon.setVisibility(View.GONE);
            }
            // Any failure while reading or loading the first cook's picture hides the portrait but
            // leaves the marker as set above.
            try {
                LeanToCookUIModelBean.DataBean.ShowProductListBean.CookListBean showItemListBean = showProductListBean.getCookList().get(0);
                String personIconUrl = showItemListBean.getPicture().getPath();
                // Only the first cook gets a listener.
                views.personIcon.setOnClickListener(makePersonIconClick(showItemListBean));
                // The portrait is drawn as a circle with a white 1dp stroke.
                GlideUtils.loadCircularStrokePic(mContext, ImageLoadUtil.getScaleTargetImageUrl(personIconUrl), views.personIcon,
                        R.drawable.placeholder_header_bg_icon,
                        Color.parseColor("#ffffff"), StoreUtil.dip2px(mContext, 1));
            } catch (Exception e) {
                views.personIcon.setVisibility(View.INVISIBLE);
            }
        } else { // empty icon
            // INVISIBLE rather than GONE keeps the icons' space in the layout when the entry has
            // no cooks.
            views.personIcon.setVisibility(View.INVISIBLE);
            views.morePersonIcon.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds a listener over the store captured at bind time; a click opens the store URL in a web
     * view with three empty string arguments, and does nothing when the store or its URL is
     * missing.
     */
    private View.OnClickListener makeStoreTitleClick(final LeanToCookUIModelBean.DataBean.ShowProductListBean.StoreInfoBean storeInfoBean) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The enter and exit calls bracket the handler so click tracing covers its whole
                // body.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                if (storeInfoBean != null && !TextUtils.isEmpty(storeInfoBean.getUrl()))
                    MIntentUtil.openWebViewWithShare(mContext, storeInfoBean.getUrl(), "", "", "");
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    /**
     * Replaces the list initData reads; notifyDataSetChanged rebinds every visible row.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }


    /**
     * Builds a listener that opens the cook's user page with the cook's id as text and the flag 1;
     * mContext is cast to Activity, so this adapter must be created with an Activity context for
     * the click to work.
     */
    private View.OnClickListener makePersonIconClick(final LeanToCookUIModelBean.DataBean.ShowProductListBean.CookListBean showItemListBean) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Concatenation with "" turns the id into text, e.g. id 42 becomes "42".
                String userId = showItemListBean.getId() + "";
                if (!TextUtils.isEmpty(userId))
                    MIntentUtil.openMenuUserActivity((Activity) mContext, userId, 1);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so each bind only sets their
     * contents.
     */
    private static class NationalCurriculumSViewHolder extends RecycleHolder {

        private ImageView leanToCookOneStyleIv;
        private TextView leanToCookNcTitleTv;
        private TextView leanToCookCnAmountTv;
        private TextView leanToCookCnCytyDateTv;
        private ImageView morePersonIcon;
        private ImageView personIcon;
        private TextView countTv;

        private NationalCurriculumSViewHolder(View v) {
            super(v);
            leanToCookOneStyleIv = (ImageView) v.findViewById(R.id.lean_to_cook_one_style_iv);
            leanToCookNcTitleTv = (TextView) v.findViewById(R.id.lean_to_cook_nc_title_tv);
            leanToCookCnAmountTv = (TextView) v.findViewById(R.id.lean_to_cook_cn_amount_tv);
            leanToCookCnCytyDateTv = (TextView) v.findViewById(R.id.lean_to_cook_cn_cyty_date_tv);
            morePersonIcon = (ImageView) v.findViewById(R.id.lean_to_cook_more_persion_iv);
            personIcon = (ImageView) v.findViewById(R.id.lean_to_cook_persion_iv);
            countTv = ((TextView) v.findViewById(R.id.cook_national_curriculum_num_tv));
        }
    }
}
