/*
 * Binds the privilege entries of a single group: a circular picture, a name and a remark per row.
 * getDataList returns the list given to the constructor, so a click listener created elsewhere can
 * map a clicked position back to its bean. Rows are bound only from the list, and the adapter has
 * no click handling of its own beyond what the base class provides.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MemberPrivilegesBean;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberPrivilegesItemAdapter extends BaseRecycleAdapter<MemberPrivilegesBean.DataBean.ListBean> {

    private List<MemberPrivilegesBean.DataBean.ListBean> mDataList = new ArrayList<>();
    private Context                                      mContext;

    public MemberPrivilegesItemAdapter(Context context, List<MemberPrivilegesBean.DataBean.ListBean> datas) {
        super(context, datas, R.layout.item_member_privileges);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creates the row holder from the inflated layout and stores it in the inherited
        // weak-reference field before calling the base implementation.
        holder = new WeakReference<>(new ItemViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Returns the list given to the constructor itself, so a position from an item click indexes
     * the same beans that were bound.
     */
    public List<MemberPrivilegesBean.DataBean.ListBean> getDataList() {
        return mDataList;
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder pHolder = (ItemViewHolder) holder;
        MemberPrivilegesBean.DataBean.ListBean bean = mDataList.get(position);
        // Here the picture is a plain path string on the bean, not a nested object.
        String path = bean.getPicture();
        path = ImageLoadUtil.getScaleTargetImageUrl(path);
        // The image is cropped to a circle, and the same placeholder covers both loading and load
        // failure; dontAnimate skips the transition.
        Glide.with(mContext)
                .load(path)
                .dontAnimate()
                .transform(new GlideCircleTransform(mContext))
                .error(R.drawable.placeholder_cook_menu_pic)
                .placeholder(R.drawable.placeholder_cook_menu_pic)
                .into(pHolder.memberPrivilegesIv);
        pHolder.memberPrivilegesNameTv.setText(bean.getName());
        pHolder.memberPrivilegesInfoTv.setText(bean.getRemark());
    }

    private static class ItemViewHolder extends RecycleHolder {

        private ImageView memberPrivilegesIv;
        private TextView  memberPrivilegesNameTv;
        private TextView  memberPrivilegesInfoTv;

        public ItemViewHolder(View convertView) {
            super(convertView);
            memberPrivilegesIv = (ImageView) convertView.findViewById(R.id.member_privileges_iv);
            memberPrivilegesNameTv = (TextView) convertView.findViewById(R.id.member_privileges_name_tv);
            memberPrivilegesInfoTv = (TextView) convertView.findViewById(R.id.member_privileges_info_tv);
        }
    }
}
