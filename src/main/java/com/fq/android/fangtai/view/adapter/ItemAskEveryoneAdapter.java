/*
 * Lists group questions, each with the question text, an answer line, the answer count and the
 * date it was last updated, plus a gap view above the first row only. The list that initData reads
 * starts as the base class's mDatas and can be swapped through setDataList, which also triggers a
 * full rebind. onCreateViewHolder stores an ItemAskEveryoneHolder in the inherited holder field
 * before delegating, matching the cast in initData.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuAnswerListBean;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 小组问题简述adapter
 */

public class ItemAskEveryoneAdapter extends BaseRecycleAdapter<MenuAnswerListBean.DataBean.AnswerListBean> {

    private List<MenuAnswerListBean.DataBean.AnswerListBean> mDataList = new ArrayList<>();

    private Context mContext;

    public ItemAskEveryoneAdapter(Context context, List<MenuAnswerListBean.DataBean.AnswerListBean> dataList) {
        super(context, dataList, R.layout.item_ask_everyone_list_layout);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference(
                new ItemAskEveryoneHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        ItemAskEveryoneHolder viewHolder = (ItemAskEveryoneHolder) holder;
        MenuAnswerListBean.DataBean.AnswerListBean answerListBean = mDataList.get(position);
        viewHolder.itemAskEveryoneTitleTv.setText(answerListBean.getContent());
        // An empty or null answer hides the answer line. Otherwise the line shows "nickname:
        // answer", or just the answer when no nickname is set; for example, nickname "N" and
        // answer "A" give "N: A".
        if (!TextUtils.isEmpty(answerListBean.getContentAnswer())) {
            viewHolder.itemAskEveryoneContentTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(answerListBean.getNickNameAnswer())) {
                viewHolder.itemAskEveryoneContentTv.setText(answerListBean.getNickNameAnswer() + ": " + answerListBean.getContentAnswer());
            } else {
                viewHolder.itemAskEveryoneContentTv.setText(answerListBean.getContentAnswer());
            }
        } else viewHolder.itemAskEveryoneContentTv.setVisibility(View.GONE);
        viewHolder.itemAskEveryoneNumTv.setText(answerListBean.getAnswerCount() + " 回答");
        // getDateAnswer is formatted as "yyyy/MM/dd" and shown after the "更新于 " prefix.
        String changeDate = TimeHelper.getDateStringString(answerListBean.getDateAnswer(), "yyyy/MM/dd");
        viewHolder.itemAskEveryoneDateTv.setText("更新于 " + changeDate);

        // Only position 0 shows firstGap; other positions hide it explicitly so a recycled row
        // drops a gap it showed earlier.
        if (position == 0){
            viewHolder.firstGap.setVisibility(View.VISIBLE);
        }else{
            viewHolder.firstGap.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the four text views and the gap view once per inflated row, so binding does not search
     * the view tree again.
     */
    private static class ItemAskEveryoneHolder extends RecycleHolder {
        private TextView itemAskEveryoneTitleTv;
        private TextView itemAskEveryoneContentTv;
        private TextView itemAskEveryoneNumTv;
        private TextView itemAskEveryoneDateTv;
        private View firstGap;

        private ItemAskEveryoneHolder(View convertView) {
            super(convertView);
            itemAskEveryoneTitleTv = (TextView) convertView.findViewById(R.id.item_ask_everyone_title_tv);
            itemAskEveryoneContentTv = (TextView) convertView.findViewById(R.id.item_ask_everyone_content_tv);
            itemAskEveryoneNumTv = (TextView) convertView.findViewById(R.id.item_ask_everyone_num_tv);
            itemAskEveryoneDateTv = (TextView) convertView.findViewById(R.id.item_ask_everyone_date_tv);
            firstGap = (View) convertView.findViewById(R.id.first_list_gap);
        }
    }

    /**
     * 设置数据
     *
     * @param list List
     */
    public void setDataList(List<MenuAnswerListBean.DataBean.AnswerListBean> list) {
        // Replaces the list that initData reads from; notifyDataSetChanged then makes the
        // RecyclerView rebind its rows from it.
        mDataList = list;
        notifyDataSetChanged();
    }


}
