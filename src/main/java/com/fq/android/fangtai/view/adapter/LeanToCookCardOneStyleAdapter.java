/*
 * Feeds content cards to a looping RecyclerView adapter and, through a separate holder type, to
 * the convenientbanner library. The adapter keeps its own mDataList, which the constructor and
 * setDataList assign and getDataList returns. initData binds a title, a description and a rounded
 * picture whose URL is sized to the card width. CookCardOneStyleVVViewHolder binds the same layout
 * IDs for the banner's Holder API, but loads the picture path as given.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookCardBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.looprecyclerview.MLoopRcAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookCardOneStyleAdapter extends MLoopRcAdapter<LeanToCookCardBean.DataBean.ShowProductListBean> {

    private Context mContext;
    /**
     * Card width in pixels; it stays 0 until the first bind computes it, and is then reused for
     * all rows.
     */
    private int itemWidth = 0;
    /**
     * The list initData indexes; the constructor and setDataList assign the caller's list object
     * to it.
     */
    private List<LeanToCookCardBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();

    public LeanToCookCardOneStyleAdapter(Context context, List<LeanToCookCardBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, R.layout.item_lean_to_cook_card_onew_style);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // initData casts holders to CookCardOneStyleViewHolder, so the holder stored in the
        // inherited field here must be of that type.
        holder = new WeakReference<RecyclerView.ViewHolder>(new CookCardOneStyleViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        CookCardOneStyleViewHolder viewHolder = (CookCardOneStyleViewHolder) holder;
        LeanToCookCardBean.DataBean.ShowProductListBean bean = mDataList.get(position);

        // Prefers the width cached on MyApplication and falls back to DisplayUtil when that is
        // still 0, then subtracts 40dp. For example, 1080px with dip2px at density 3 gives 1080 -
        // 120 = 960px.
        if (itemWidth == 0){
            int screenWidth = MyApplication.screenWidth;
            if(screenWidth == 0){
                screenWidth = DisplayUtil.getScreenWidth(mContext);
            }
            itemWidth = screenWidth - DisplayUtil.dip2px(mContext, 40);
        }

        String path = bean.getPicture().getPath();
        // Rewrites the picture path into a URL for that width through ImageLoadUtil, so the
        // requested image follows the card width.
        path = ImageLoadUtil.makeScaleTargetWidthPicUrl(path, itemWidth);

        viewHolder.titleView.setText(bean.getShowTitle());
        viewHolder.contentTv.setText(bean.getTitle());
        GlideUtils.loadRoundedPic(mContext,path,viewHolder.cardIv,R.drawable.placeholder_cook_menu_pic, R.drawable.placeholder_cook_menu_pic,6);
    }

    public void setDataList(List<LeanToCookCardBean.DataBean.ShowProductListBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the list object this adapter holds, so changes made through it alter what initData
     * binds, though they show only after a notify.
     */
    public List<LeanToCookCardBean.DataBean.ShowProductListBean> getDataList() {
        return mDataList;
    }

    public static class CookCardOneStyleViewHolder extends RecycleHolder {

        private ImageView cardIv;
        private TextView titleView;
        private TextView contentTv;
        public CookCardOneStyleViewHolder(View view) {
            super(view);
            cardIv = (ImageView) view.findViewById(R.id.card_one_style_iv);
            titleView = (TextView) view.findViewById(R.id.card_one_style_title_tv);
            contentTv = (TextView) view.findViewById(R.id.card_one_style_content_tv);
        }
    }

    /**
     * Holder for the convenientbanner library: initView binds the three views and updateUI fills
     * them for each page item.
     */
    public static class CookCardOneStyleVVViewHolder extends Holder<LeanToCookCardBean.DataBean.ShowProductListBean>  {
        private ImageView cardIv;
        private TextView titleView;
        private TextView contentTv;

        private int itemWidth = 0;

        private Context context;
        public CookCardOneStyleVVViewHolder(Context ctx , View view) {
            super(view);
            context= ctx;
        }

        @Override
        protected void initView(View view) {
            cardIv = (ImageView) view.findViewById(R.id.card_one_style_iv);
            titleView = (TextView) view.findViewById(R.id.card_one_style_title_tv);
            contentTv = (TextView) view.findViewById(R.id.card_one_style_content_tv);
        }


        @Override
        public void updateUI(LeanToCookCardBean.DataBean.ShowProductListBean data) {
            // Unlike initData, the path is loaded unchanged, with no width scaling; radius 6 and
            // the shared placeholder and error drawable match the adapter's cards.
            String path = data.getPicture().getPath();
            titleView.setText(data.getShowTitle());
            contentTv.setText(data.getTitle());
            GlideUtils.loadRoundedPic(context,path,cardIv,R.drawable.placeholder_cook_menu_pic, R.drawable.placeholder_cook_menu_pic,6);

        }
    }

}
