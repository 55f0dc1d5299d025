/*
 * Lists the user's favorite recipe collections, each row with a rounded picture, a name and a
 * recipe count. Only the first row can carry a hint, shown when that collection holds five or more
 * recipes and the hint has not been dismissed before. Dismissal is stored through
 * UserCacheManager. Clicking the hint hides it, saves the dismissed state and opens a dialog,
 * which needs the adapter's inherited context to be an AppCompatActivity.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuCollectionBean;
import com.fq.android.fangtai.manage.UserCacheManager;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberCollectionMenuAdater extends BaseRecycleAdapter<MenuCollectionBean.DataBean> {

    private Context mContext;
    private List<MenuCollectionBean.DataBean> mDataList = new ArrayList<>();

    public MemberCollectionMenuAdater(Context context, List<MenuCollectionBean.DataBean> data) {
        super(context, data, R.layout.item_menmber_collection_menu);
        mContext = context;
        mDataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecyclerView.ViewHolder>(new ViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        MenuCollectionBean.DataBean dataBean = mDataList.get(position);
        mHolder.nameTv.setText(dataBean.getListName());
        // A favorite count of 12 shows as 共12道菜谱.
        mHolder.menuNumTv.setText("共" + dataBean.getFavoriteCount() + "道菜谱");

        // An empty or null picture URL is replaced by an empty string before it reaches
        // GlideUtils.
        String url = "";
        if (!TextUtils.isEmpty(dataBean.getPictureUrl())) {
            url = dataBean.getPictureUrl();
        }
        GlideUtils.loadRoundedPic(mContext, url, mHolder.picImageView, R.drawable.placeholder_menu_small_bg_icon, 6);
        //第一个会有更多收藏的提示，然后判断是否显示更多收藏提示
        if(position == 0){
            // Reads the inherited context field. For count 5 with no stored dismissal the hint
            // shows; for count 4, or once dismissed, it is hidden.
            boolean showFiveMoreHint = (dataBean.getFavoriteCount() >= 5)&&(!UserCacheManager.getCollectMenuDeftFiveHintState(context));
            if(showFiveMoreHint){
                mHolder.fiveMoreTv.setVisibility(View.VISIBLE);
                // A new listener is attached on each bind, bound to this row's holder.
                mHolder.fiveMoreTv.setOnClickListener(showFiveMoreClick(mHolder));
            }
            else {
                // Rows are recycled, so every branch sets visibility explicitly; otherwise a
                // reused first-row view could leave the hint showing on another row.
                mHolder.fiveMoreTv.setVisibility(View.GONE);
            }
        }
        else {
            mHolder.fiveMoreTv.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the hint first, then stores the dismissed state so later binds of position 0 keep it
     * hidden, then casts the context to AppCompatActivity for the dialog. A context of any other
     * type throws ClassCastException.
     */
    private View.OnClickListener showFiveMoreClick(final ViewHolder viewHolder){
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The enter and exit trace calls bracket the handler's work.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                viewHolder.fiveMoreTv.setVisibility(View.GONE);
                UserCacheManager.saveCollectMenuDeftFiveHintState(MemberCollectionMenuAdater.this.context,true);
                DialogUtils.showCollectMenuFiveMoreHintDialog((AppCompatActivity) MemberCollectionMenuAdater.this.context);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    public void setDataList(List<MenuCollectionBean.DataBean> list) {
        // Replaces the list that initData reads and redraws all rows.
        mDataList = list;
        notifyDataSetChanged();
    }

    public List<MenuCollectionBean.DataBean> getDataList() {
        return mDataList;
    }

    private static class ViewHolder extends RecycleHolder {

        private ImageView picImageView;
        private TextView nameTv;
        private TextView menuNumTv;
        private View fiveMoreTv;

        private ViewHolder(View convertView) {
            super(convertView);
            picImageView = (ImageView) convertView.findViewById(R.id.member_collection_pic_iv);
            nameTv = (TextView) convertView.findViewById(R.id.member_collection_name_tv);
            menuNumTv = (TextView) convertView.findViewById(R.id.member_collection_menu_num_tv);
            fiveMoreTv = convertView.findViewById(R.id.def_more_five_hint_tv);
        }
    }
}
