/*
 * Binds past live-show entries into RecyclerView rows. Each row shows a title, view count, video
 * length, a rounded-corner cover image, a circular avatar with a name, and a formatted date.
 * onCreateViewHolder inflates the inherited layout into a LiveShowHistoryHolder. initData casts
 * the holder it is given back to that type and fills it from the inherited mDatas list at the
 * row's position. Images load through Glide with placeholder and error drawables.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LiveShowListBean;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;

import java.lang.ref.WeakReference;
import java.util.List;

public class LiveShoHistoryNewAdapter extends BaseRecycleAdapter<LiveShowListBean.DataBean.BackBean> {

    private Context mContext;

    public LiveShoHistoryNewAdapter(Context context, int layout, List<LiveShowListBean.DataBean.BackBean> list) {
        super(context, list, layout);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is stored in the inherited weak-reference field before the base
        // implementation is called. initData later casts to LiveShowHistoryHolder, so the type
        // created here must match that cast.
        holder = new WeakReference<RecyclerView.ViewHolder>(new LiveShowHistoryHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        final LiveShowHistoryHolder viewHolder = (LiveShowHistoryHolder) holder;
        viewHolder.title.setText(mDatas.get(position).getName());
        // Appending an empty string passes text to setText; an int argument would instead be read
        // as a string resource id.
        viewHolder.viewcount.setText(mDatas.get(position).getViewCount() + "");
        String videoLength = mDatas.get(position).getVideoLong();
        viewHolder.lenght.setText(videoLength);
        // CenterCrop runs before CornersTransform, so the 6 dp corners are rounded on the cropped
        // frame; dip2px turns that dp value into pixels for the device.
        Glide.with(mContext).load(ImageLoadUtil.getScaleTargetImageUrl(mDatas.get(position).getPicturePath()))
                .transform(
                        new CenterCrop(mContext),
                        new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6))
                )
                .placeholder(R.drawable.placeholder_video_bg_icon)
                .error(R.drawable.placeholder_video_bg_icon)
                .into(viewHolder.imageView);

        //圆形人物头像
        Glide.with(mContext).load(ImageLoadUtil.getScaleTargetImageUrl(mDatas.get(position).getCookPicture()))
                .transform(
                        new GlideCircleTransform(mContext)
                )
                .placeholder(R.drawable.placeholder_header_bg_icon)
                .error(R.drawable.placeholder_header_bg_icon)
                .into(viewHolder.personIcon);
        viewHolder.personTv.setText(mDatas.get(position).getCookName());

        //观看时间
        String playTImeStr = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getModifytime()), "yyyy年MM月dd日");
        // The date above comes from Long.parseLong on modifytime, so that field must be a decimal
        // number string, or NumberFormatException is thrown while binding.
        viewHolder.playTime.setText(playTImeStr);
    }

    /**
     * Looks up every child view once per inflated row, so binding only sets values.
     */
    private static class LiveShowHistoryHolder extends RecycleHolder {
        private TextView title, viewcount, lenght,
                personTv, playTime;
        private ImageView personIcon, imageView;

        private LiveShowHistoryHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            lenght = (TextView) view.findViewById(R.id.lenght);
            imageView = (ImageView) view.findViewById(com.photoselector.R.id.image);
            viewcount = (TextView) view.findViewById(R.id.viewcount);

            personIcon = (ImageView) view.findViewById(R.id.item_live_person_ic);
            personTv = (TextView) view.findViewById(R.id.item_live_person_tv);
            playTime = (TextView) view.findViewById(R.id.item_live_play_time_tv);
        }
    }
}
