package com.fq.android.fangtai.view.adapter;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.HistoryRecordBean;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//C2历史记录
public class HistoryRecordAdapter extends CommonAdapter<HistoryRecordBean> {


    public HistoryRecordAdapter(List<HistoryRecordBean> datas) {
        super(R.layout.history_record_item_layout, datas);
    }


    /**
     * One use of the sterilizer (HistoricalRecordActivity): its day, its start and end, and its work mode
     * (1 disinfect, 2 dry, 3 warm dishes, 5 quick clean, 6 smart disinfect; in smart mode 1 and 3 are the
     * smart ones); any other mode gets the "获取不到" label.
     */
    @Override
    public void convert(RecyclerViewHolder holder, HistoryRecordBean record, int position) {
        String historyMode;
        if (record.getMode() == 1 || record.getMode() == 6) {
            historyMode = record.isSmartMode() || record.getMode() == 6 ? "智能消毒" : "消毒";
        } else if (record.getMode() == 2) {
            historyMode = "烘干";
        } else if (record.getMode() == 3) {
            historyMode = record.isSmartMode() ? "智能暖碟" : "暖碟";
        } else if (record.getMode() == 5) {
            historyMode = "快洁";
        } else {
            historyMode = "获取不到";
        }
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        holder.setText(R.id.historyDate, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(record.getStartTime())));
        holder.setText(R.id.historyTime, time.format(new Date(record.getStartTime())) + "-" + time.format(new Date(record.getEndTime())));
        holder.setText(R.id.historyMode, historyMode);

    }
}
