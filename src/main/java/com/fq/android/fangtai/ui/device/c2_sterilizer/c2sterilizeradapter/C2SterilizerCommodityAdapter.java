/*
 * Loads each commodity row's image from its URL into the row's image view, fitted to centre with
 * all corners rounded, and shows a bundled drawable if the load fails. The constructor passes the
 * list to the base adapter and also keeps it in myElementList, which convert reads by position.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizeradapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerCommodityElement;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class C2SterilizerCommodityAdapter extends CommonAdapter<C2SterilizerCommodityElement> {

    private List<C2SterilizerCommodityElement> myElementList;

    private Activity activity;

    public C2SterilizerCommodityAdapter(List<C2SterilizerCommodityElement> data, Activity activity) {
        super(R.layout.c2_sterilizer_commodity_item_layout, data);
        this.myElementList = data;
        this.activity = activity;
    }

    @Override
    public void convert(RecyclerViewHolder helper, C2SterilizerCommodityElement item, int location) {

        // The URL is read from myElementList by location rather than from item, so it is only
        // correct while myElementList is the same list the base adapter binds. The rounding uses a
        // radius of 10 and a margin of 0.
        Glide.with(activity).load(myElementList.get(location).getImgUrl()).error(R.drawable.c2sterilizer_commodity).
                fitCenter().bitmapTransform(
                new RoundedCornersTransformation(activity, 10, 0, RoundedCornersTransformation.CornerType.ALL)).into((ImageView) helper.getView(R.id.c2_sterilizer_img));

    }


}
