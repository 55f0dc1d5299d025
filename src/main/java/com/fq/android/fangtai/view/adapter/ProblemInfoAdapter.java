/*
 * Lists the answers to one kitchen question, each showing the avatar, name, content, date, like
 * count and a "best" tag. A row's like checkbox sends a like request through CoreHttpApi and
 * records the row position in mEditPosition, so code handling the reply can read it via
 * getEditPosition. Answers already liked show a checked, disabled box with no listener. The screen
 * must call init to supply the user id that like requests send, and can replace the whole list
 * with setDataList.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuProblemInfoBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 厨神厨房回答问题页面  list
 */
public class ProblemInfoAdapter extends BaseRecycleAdapter<MenuProblemInfoBean.DataBean.AnswerListBean> {
    /**
     * After construction this points at the base adapter's mDatas; setDataList later swaps it to
     * the caller's list.
     */
    private List<MenuProblemInfoBean.DataBean.AnswerListBean> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Set by init together with mUserId.
     */
    private String mRefid = "";
    private String mUserId = "";
    /**
     * -1 until the first like request, then the position of the row whose box was most recently
     * checked.
     */
    private int mEditPosition  = -1;


    public ProblemInfoAdapter(Context context, List<MenuProblemInfoBean.DataBean.AnswerListBean> dataList) {
        super(context, dataList,R.layout.item_problem_info_layout);
        mContext = context;
        mDataList = mDatas;
    }

    /**
     * Must run before any like is tapped, or requests go out with the empty default user id.
     */
    public void init(String refid,String userId){
        mRefid = refid;
        mUserId = userId;
    }

    /**
     * Inflates the row layout into an ItemProInfoHolder and stores it, weakly referenced, in the
     * inherited holder field before delegating to the base implementation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecycleHolder>(new ItemProInfoHolder(mInflater.inflate(
                layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
       final ItemProInfoHolder viewHolder  = (ItemProInfoHolder)holder;
       final MenuProblemInfoBean.DataBean.AnswerListBean bean = mDataList.get(position);
        GlideUtils.loadCircularPic(mContext, ImageLoadUtil.getScaleTargetImageUrl(bean.getTitlePicture()),
                viewHolder.itemProblemAskPersonIv,R.drawable.personal_head_img);
        viewHolder.itemProblemAskPersonTv.setText(bean.getNickName());
        viewHolder.itemProblemAskContentTv.setText(""+bean.getContent());
        // createAt is formatted with the "yyyy/MM/dd" pattern.
        viewHolder.itemProblemAskDateTv.setText(TimeHelper.getDateStringString(bean.getCreateat(),"yyyy/MM/dd"));
        boolean isLike =false;
        if(bean.getIsLike()==1){
            isLike = true;
        }
        // drop the listener of a recycled holder so setChecked does not trigger it
        viewHolder.itemListDyingWorkLikeCb.setOnCheckedChangeListener(null);
        viewHolder.itemListDyingWorkLikeCb.setChecked(isLike);
        // A liked answer cannot be unliked here: the box stays disabled and gets no listener. Only
        // unliked answers get a listener bound to this position and bean.
        if(isLike){
            viewHolder.itemListDyingWorkLikeCb.setEnabled(false);
        }else{
            viewHolder.itemListDyingWorkLikeCb.setEnabled(true);
            viewHolder.itemListDyingWorkLikeCb.setOnCheckedChangeListener(getCheckChangeListener(position,bean));
        }
        // Concatenating with "" turns the count into a string, so setText does not treat it as a
        // resource id.
        viewHolder.itemListDyingWorkLikeNumTv.setText(""+bean.getLikeCount());
        boolean isBest = false;
        // The best tag appears only when best equals 1.
        if(bean.getBest()==1){
            isBest = true;
        }
        if(isBest){
            viewHolder.bestTag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.bestTag.setVisibility(View.GONE);
        }

        int count  = mDataList.size();
        // The gap below a row is hidden only on the last row; with 5 answers, position 4 hides it
        // and positions 0–3 show it.
        if(count-1==position){
            viewHolder.itemProblemAskGapLi.setVisibility(View.GONE);
        }else{
            viewHolder.itemProblemAskGapLi.setVisibility(View.VISIBLE);
        }

        // A new listener is created on every bind, so the avatar click always targets the user of
        // the item now shown.
        viewHolder.itemProblemAskPersonIv.setOnClickListener(createPersonHeadIconClick(bean.getUserId()));
    }

    private View.OnClickListener createPersonHeadIconClick(final String userId){
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The cast needs mContext to be an Activity; 2 is passed through to
                // openMenuUserActivity as given.
                MIntentUtil.openMenuUserActivity((Activity)mContext,userId,2);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }


    /**
     * Replaces the list that initData reads and redraws every row.
     */
    public void setDataList(List<MenuProblemInfoBean.DataBean.AnswerListBean> list) {
        mDataList = list;
        this.notifyDataSetChanged();
    }

    private CompoundButton.OnCheckedChangeListener getCheckChangeListener(final int position, final MenuProblemInfoBean.DataBean.AnswerListBean bean){
        CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                 // Unchecking does nothing, so only an unliked-to-liked change sends a request.
                 if(!isChecked){
                     return;
                 }
                 mEditPosition = position;
                 LoadingDialog.showDialog(mContext,"正在请求...");
                 // Sends the answer id as text, the fixed "9" and the user id given to init; the
                 // loading dialog shown above stays open until other code closes it.
                 CoreHttpApi.requestAnswerLike(""+bean.getId(),"9",mUserId);
            }
        };
        return checkChangeListener;
    }

    public int getEditPosition(){
        return mEditPosition;
    }


    /**
     * Looks up every child view once per inflated row, so binding only sets values.
     */
    private static class ItemProInfoHolder extends RecycleHolder {
        private ImageView itemProblemAskPersonIv;
        private TextView itemProblemAskPersonTv;
        private TextView itemProblemAskContentTv;
        private TextView itemProblemAskDateTv;
        private CheckBox itemListDyingWorkLikeCb;
        private TextView itemListDyingWorkLikeNumTv;
        private View itemProblemAskGapLi;
        private View bestTag;

        private ItemProInfoHolder(View convertView) {
            super(convertView);
            itemProblemAskPersonIv =(ImageView)convertView.findViewById(R.id.item_problem_ask_person_iv);
            itemProblemAskPersonTv =(TextView)convertView.findViewById(R.id.item_problem_ask_person_tv);
            itemProblemAskContentTv =(TextView)convertView.findViewById(R.id.item_problem_ask_content_tv);
            itemProblemAskDateTv=(TextView)convertView.findViewById(R.id.item_problem_ask_date_tv);
            itemListDyingWorkLikeCb=(CheckBox)convertView.findViewById(R.id.item_list_dying_work_like_cb);
            itemListDyingWorkLikeNumTv=(TextView)convertView.findViewById(R.id.item_list_dying_work_like_num_tv);
            itemProblemAskGapLi=(View) convertView.findViewById(R.id.item_problem_ask_gap_li);
            bestTag = convertView.findViewById(R.id.item_problem_ask_best_tag);
        }
    }

}
