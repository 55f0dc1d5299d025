/*
 * Fills each life-log topic row from a CollegeClassesModel with its short title, a rounded image
 * and its start date. The first row gets its own background drawable.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.LifeLogTopicHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LifeLogTopicAdapter extends BaseRecycleAdapter<CollegeClassesModel> {
    private Context mcontext;
    public LifeLogTopicAdapter(Context context, int layoutId, List<CollegeClassesModel> mDatas) {
        super(context, mDatas, layoutId);
        mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder is stored in the inherited weak-reference field before the superclass
        // call, whose result is returned.
        holder = new WeakReference<RecyclerView.ViewHolder>(new LifeLogTopicHolder(mInflater.inflate
                (layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holderx, int position) {
        if (holderx != null)
        {
            ((LifeLogTopicHolder) holderx).longtitle.setText(mDatas.get(position).getShortTitle());

            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((LifeLogTopicHolder) holderx).image);
            // Start date is in milliseconds and is formatted with the date-and-time pattern, then
            // cut to its first 10 characters. Those are the yyyy.MM.dd part (4+1+2+1+2
            // characters).
            long data = mDatas.get(position).getStartDate();
            Date date = new Date(data);
            DateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            String dateof = df.format(date);
            ((LifeLogTopicHolder) holderx).create_time.setText(dateof.substring(0,10));

            // Only position 0 sets this background; other rows keep whatever background their
            // views already have.
            if (position==0)
            {
                ((LifeLogTopicHolder) holderx).auto_menu_ll.setBackground(mcontext.getResources().getDrawable(R.drawable.bg_fotile_menu));


            }

        }
    }
    }
