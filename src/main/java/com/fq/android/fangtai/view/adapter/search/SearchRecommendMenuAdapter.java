/*
 * Shows menus as tiles, each with a name and an image, and serves as the inner grid of
 * SearchRecommendAdapter's menu rows. One holder binds each item: the name goes to a TextView, and
 * Glide loads the picture from a URL passed through ImageLoadUtil.getScaleTargetImageUrl.
 */
package com.fq.android.fangtai.view.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.search.SearchMenuTypeModel;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.ItemViewModel;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

public class SearchRecommendMenuAdapter extends MultipleRecyclerViewAdapter<SearchMenuTypeModel> {

    public SearchRecommendMenuAdapter(Context context) {
        super(context);
        addViewModel(new ViewModel());
    }

    private class ViewModel extends ItemViewModel<SearchMenuTypeModel> {

        @Override
        public int getLayoutId() {
            return R.layout.item_search_recommend_menu_type;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View view) {
            return new ItemViewHolder(context, view);
        }

        @Override
        public boolean checkItemViewType(SearchMenuTypeModel model, int position) {
            // Every item uses the same tile layout.
            return true;
        }
    }

    private class ItemViewHolder extends BaseViewHolder<SearchMenuTypeModel> {
        private ImageView iv_menu;
        private TextView tv_menu;

        public ItemViewHolder(Context context, View view) {
            super(context, view);
            iv_menu = (ImageView) view.findViewById(R.id.iv_menu);
            tv_menu = (TextView) view.findViewById(R.id.tv_menu);
        }

        @Override
        public void bindData(SearchMenuTypeModel model, int position) {
            tv_menu.setText(model.getMenuname());
            // CenterCrop runs before CornersTransform, so the corners are rounded on the already
            // cropped image, with 8 passed through StoreUtil.dip2px for this context. One drawable
            // serves as both placeholder and error image. dontAnimate skips the fade-in, so a
            // recycled tile switches straight to its new picture.
            Glide.with(SearchRecommendMenuAdapter.this.context)
                    .load(ImageLoadUtil.getScaleTargetImageUrl(model.getImgurl()))
                    .transform(new BitmapTransformation[]{new CenterCrop(SearchRecommendMenuAdapter.this.context),
                            new CornersTransform(SearchRecommendMenuAdapter.this.context, StoreUtil.dip2px(SearchRecommendMenuAdapter.this.context, 8))})
                    .error(R.drawable.shopping_zwt)
                    .placeholder(R.drawable.shopping_zwt)
                    .dontAnimate()
                    .into(iv_menu);
        }
    }
}
