/*
 * Binds topic entries to MenuTopicHolder rows built from a layout id the caller supplies. Each row
 * shows the short title, a rounded image, the long title as its description, view and comment
 * counts, and a smart-recipe icon chosen by the entry's type. The modification timestamp is
 * formatted, cut down to the date part, and shown with dots in place of dashes.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.MenuTopicHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class MenuTopicAdapter extends BaseRecycleAdapter<CollegeClassesModel> {
    /**
     * Type codes compared with getType(): 2 shows the smart-recipe icon and 1 hides it. Any other
     * value leaves the icon as the recycled row last had it.
     */
    private final int SMARTRECIPE = 2;//智能菜谱
    private final int NORMALRECIPE = 1;//普通菜谱

    public MenuTopicAdapter(Context context, int layoutId, List<CollegeClassesModel> mDatas) {
        super(context, mDatas, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecyclerView.ViewHolder>(new MenuTopicHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (mDatas != null && mDatas.size() > 0) {
                switch (mDatas.get(position).getType()) {
                    case NORMALRECIPE://普通菜谱
                        ((MenuTopicHolder) holder).myRecipeSmartIcon.setVisibility(View.GONE);
                        break;
                    case SMARTRECIPE://智能菜谱
                        ((MenuTopicHolder) holder).myRecipeSmartIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            ((MenuTopicHolder) holder).title.setText(mDatas.get(position).getShortTitle());
            // ImageLoaderManager loads the path into the row's image view with rounded corners.
            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((MenuTopicHolder) holder).imageView);
            // Whichever string results is cut to its first 10 characters and its dashes become
            // dots, so a "yyyy-MM-dd HH:mm" value is shown as "yyyy.MM.dd".
            String dateStr;
            try {
                // The modification date arrives as a numeric timestamp string. If parsing or
                // formatting fails, the raw string is shown instead.
                dateStr = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getModyfidate()), "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                dateStr = mDatas.get(position).getModyfidate();
            }
            ((MenuTopicHolder) holder).description.setText("" + mDatas.get(position).getLongTitle());
            ((MenuTopicHolder) holder).viewcount.setText("" + mDatas.get(position).getViewCount());
            ((MenuTopicHolder) holder).commentcount.setText("" + mDatas.get(position).getCommentCount());
            ((MenuTopicHolder) holder).create_time.setText((dateStr.length() > 10 ? dateStr.substring(0, 10) : dateStr).replace("-", "."));
        }
    }
}
