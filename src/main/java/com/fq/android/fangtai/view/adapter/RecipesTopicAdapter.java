/*
 * Binds a user's recipe entries into MenuSmartHolder rows through BaseRecycleAdapter, which calls
 * initData for each position. Each row shows a smart icon chosen by type, the title, a trimmed
 * creation time, the first image, a formatted instructions time and view and comment counts. A
 * click on a row's edit view is passed to the listener set through setP, with that row's position,
 * so setP must be called before any click.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.MenuSmartHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecipesTopicAdapter extends
        BaseRecycleAdapter<RecipesBean> {
    /**
     * These are the two type codes initData switches on. Type 2 shows the smart icon and type 1
     * hides it.
     */
    private final int SMARTRECIPE = 2;
    private final int NORMALRECIPE = 1;
    /**
     * Receives edit-view clicks. It stays null until setP is called.
     */
    clicksharebtn shareClickListener;


    public RecipesTopicAdapter(Context mcontext, int recycleItemRes, List<RecipesBean> mData) {
        super(mcontext, mData, recycleItemRes);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The MenuSmartHolder is stored in the inherited weak reference before the base class is
        // asked for the holder it returns.
        RecyclerView.ViewHolder holder = new MenuSmartHolder(mInflater.inflate(layoutId, parent, false));
        this.holder = new WeakReference<>(holder);
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setP(clicksharebtn p) {
        shareClickListener = p;
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 != null) {
            if (mDatas != null && mDatas.size() > 0) {
                RecipesBean recipesBean = mDatas.get(position);
                // Types other than 1 or 2 match no case, so the icon keeps whatever visibility the
                // recycled row last had.
                switch (recipesBean.getType()) {
                    case NORMALRECIPE:
                        ((MenuSmartHolder) holder1).myRecipeSmartIcon.setVisibility(View.GONE);
                        break;
                    case SMARTRECIPE:
                        ((MenuSmartHolder) holder1).myRecipeSmartIcon.setVisibility(View.VISIBLE);
                        break;
                }
            }

            if (mDatas.get(position).getName() != null) {
                ((MenuSmartHolder) holder1).title.setText(mDatas.get(position).getName());
            } else {
                ((MenuSmartHolder) holder1).title.setText("");
            }
            ((MenuSmartHolder) holder1).create_time.setText(mDatas.get(position).getCreate_time() != null ? mDatas.get(position).getCreate_time().substring(0, 10).replace("-", ".") : "");

            ((MenuSmartHolder) holder1).editView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // The position captured here is the one passed to this bind call.
                    shareClickListener.onclicksharebtn(position);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });


            if (mDatas.get(position).getImages() != null && mDatas.get(position).getImages().size() > 0) {
                ImageLoaderManager.getInstance().displayImage(mDatas.get(position).getImages().get(0), ((MenuSmartHolder) holder1).imageView);
            } else {
                ImageLoaderManager.getInstance().displayImage("", ((MenuSmartHolder) holder1).imageView);
            }
            String dateStringString;
            try {
                // Instructions are parsed as a long and formatted with the minute pattern. If
                // parsing or formatting throws, the raw string is shown instead. A null value also
                // throws here and is then shown as empty text below.
                dateStringString = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getInstructions()), "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                dateStringString = mDatas.get(position).getInstructions();
            }
            ((MenuSmartHolder) holder1).description.setText(mDatas.get(position).getInstructions() == null ? "" : dateStringString);


            ((MenuSmartHolder) holder1).viewcount.setText("" + mDatas.get(position).getPageviews());
            ((MenuSmartHolder) holder1).commentcount.setText("" + mDatas.get(position).getComment_count());
        }
    }

    public interface clicksharebtn {
        public void onclicksharebtn(int position);
    }

}
