package com.fq.android.fangtai.view.adapter;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerHistoryRecordElement;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

//C2历史记录
public class HistoryRecordAdapter extends CommonAdapter<C2SterilizerHistoryRecordElement> {


    public HistoryRecordAdapter(List<C2SterilizerHistoryRecordElement> datas) {
        super(R.layout.history_record_item_layout, datas);
    }


    @Override
    public void convert(RecyclerViewHolder holder, C2SterilizerHistoryRecordElement historyRecordElement, int position) {
        String historyMode;
        // Action types 1–3, 4–6 and 7–9 each fold into one mode label, while 10, 11 and 12 map one
        // to one. Any other value, including 0 or a negative, gets the "获取不到" label.
        if(historyRecordElement.getActionType()>=1&&historyRecordElement.getActionType()<=3){
            historyMode = "消毒";
        }else if(historyRecordElement.getActionType()>=4&&historyRecordElement.getActionType()<=6){
            historyMode = "烘干";
        }else if(historyRecordElement.getActionType()>=7&&historyRecordElement.getActionType()<=9){
            historyMode = "暖碟";
        }else if (historyRecordElement.getActionType()==10){
            historyMode="快洁";
        }else if (historyRecordElement.getActionType()==11){
            historyMode="智能消毒";
        }else if (historyRecordElement.getActionType()==12){
            historyMode="智能暖碟";
        }else {
            historyMode = "获取不到";
        }
        // Date and time are shown exactly as the record holds them. Only the mode text is worked
        // out here.
        holder.setText(R.id.historyDate,historyRecordElement.getDataRecord());
        holder.setText(R.id.historyTime,historyRecordElement.getTimeRecord());
        holder.setText(R.id.historyMode,historyMode);

    }
}
