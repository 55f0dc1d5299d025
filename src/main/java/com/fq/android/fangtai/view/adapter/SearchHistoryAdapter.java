/*
 * Lists saved search keywords in a ListView, one TextView per row. A tap posts the row's keyword
 * to the static SearchActivity.mhandler. setData only swaps the reference without
 * notifyDataSetChanged, so the caller must call that to redraw.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.SearchActivity;

import java.util.List;

/**
 * The saved keywords under the search box. Tapping one sends it to SearchActivity's handler
 * (message 1), which opens the results for it.
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, and getCount then reports zero rows, so getView is never reached.
     */
    private List<String> datas;

    public SearchHistoryAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setData(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.history_name_txt);
        name.setText(datas.get(position));
        // A new listener is set on each bind, replacing the one a reused row carried, so the
        // captured position is always that of the row's current binding.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is static and can be null when no SearchActivity has set it, and the
                // tap then does nothing.
                if (SearchActivity.mhandler != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    // Read at tap time from the current list, so after a setData the keyword comes
                    // from the new list at that position.
                    msg.obj = datas.get(position);
                    SearchActivity.mhandler.sendMessage(msg);
                }
            }
        });
        return convertView;
    }
}
