/*
 * Wraps a pull-to-refresh layout holding a RecyclerView together with an empty page and a
 * network-error page, all inflated from one layout in init. Most public methods forward to the
 * PtrClassicFrameLayout or the RecyclerView, while the two visibility setters keep the empty and
 * error pages from showing at once and hide the list while either shows. A refresh animation
 * requested before the first measure is deferred and started in onMeasure. doDestroy drops any
 * pending delayed refreshComplete.
 */
package com.fq.android.fangtai.ui.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrClassicFrameLayout;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrDefaultHandler;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.loadmore.OnLoadMoreListener;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.recyclerview.RecyclerAdapterWithHF;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.NetworkErrorView;

/**
 * 支持加载更多，下拉刷新，空页面，网络异常页面
 */
public class RefreshRecyclerview extends FrameLayout {
    private EmptyView emptyView;
    private NetworkErrorView errorView;
    private boolean isEmtyViewEnable = false;

    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private RecyclerView recyclerView;
    /**
     * Header/footer wrapper created by setNomorlAdapter; it is null until then, so
     * setOnItemClickListener called earlier is silently ignored.
     */
    private RecyclerAdapterWithHF mAdapter;

    /**
     * Set on the first onMeasure and never reset; showRefreshing checks it to decide whether
     * autoRefresh can run immediately.
     */
    private boolean mMeasured = false;
    /**
     * Records a showRefreshing call made before the first measure; onMeasure consumes and clears
     * it.
     */
    private boolean mPreMeasureRefreshing = false;

    public RefreshRecyclerview(Context context) {
        super(context);
        init();
    }

    public RefreshRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure pass can start the deferred refresh; later passes do nothing
        // here.
        if (!mMeasured) {
            mMeasured = true;
            // 测量前请求的刷新动画在首次测量后执行
            if (mPreMeasureRefreshing) {
                mPreMeasureRefreshing = false;
                ptrClassicFrameLayout.autoRefresh();
            }
        }
    }

    private void init() {
        // With attachToRoot true the layout is added to this FrameLayout and the returned view is
        // this, so the lookups below search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_refresh_recylerview2,
                this, true);

        recyclerView = (RecyclerView) view.findViewById(R.id.refresh_recylerview);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.recycler_view_frame);
        emptyView = (EmptyView) view.findViewById(R.id.refresh_recylerview_emptyview);
        // The empty page starts hidden; the error page keeps whatever visibility the layout gives
        // it.
        emptyView.setVisibility(GONE);
        errorView = (NetworkErrorView) view.findViewById(R.id.refresh_recylerview_netword_error);
    }


    /**
     * Schedules refreshComplete after time milliseconds; each call queues another run, and
     * doDestroy removes all pending ones.
     */
    public void delayRefreshComplete( int time) {
        postDelayed(completeRunnable, time);

    }
    private Runnable completeRunnable = new Runnable() {
        @Override
        public void run() {
            refreshComplete();
        }
    };

    /**
     * 设置下拉刷新事件监听
     */
    public void setOnRefreshListener(PtrDefaultHandler onRefreshListener) {
        ptrClassicFrameLayout.setPtrHandler(onRefreshListener);
    }

    /**
     * 显示刷新动画
     */
    public void showRefreshing() {
        if (mMeasured) {
            ptrClassicFrameLayout.autoRefresh();
        } else {
            mPreMeasureRefreshing = true;
        }
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        ptrClassicFrameLayout.refreshComplete();
    }

    /**
     * 设置加载更多事件监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        ptrClassicFrameLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

    /**
     * 加载更多完成
     *
     * @param hasMore 是否还有更多数据
     */
    public void loadMoreComplete(boolean hasMore) {
        ptrClassicFrameLayout.loadMoreComplete(hasMore);
    }

    /**
     * 设置加载更多是否可用
     */
    public void setLoadMoreEnable(boolean enable) {
        ptrClassicFrameLayout.setLoadMoreEnable(enable);
    }

    /**
     * 设置空页面提示文字
     *
     * @param mainTips 主提示文字
     * @param subTips  次提示文字
     */
    public void setEmptyTips(String mainTips, String subTips) {
        emptyView.setEmptyTips(mainTips, subTips);
    }

    /**
     * VISIBLE hides the whole refresh layout; any other value restores both the list and the
     * refresh layout. In both cases the error page is hidden, so at most one of the two pages
     * shows.
     */
    public void setEmptyViewVisibility(int visibility) {
        if (visibility == VISIBLE) {
            ptrClassicFrameLayout.setVisibility(GONE);
        } else {
            if (recyclerView.getVisibility() != VISIBLE)
                recyclerView.setVisibility(VISIBLE);
            if (ptrClassicFrameLayout.getVisibility() != VISIBLE)
                ptrClassicFrameLayout.setVisibility(VISIBLE);
        }
        errorView.setVisibility(GONE);
        emptyView.setVisibility(visibility);
    }

    /**
     * Mirror of setEmptyViewVisibility with the roles of the error page and the empty page
     * swapped.
     */
    public void setNetwordErrorVisibility(int visibility) {
        if (visibility == VISIBLE) {
            ptrClassicFrameLayout.setVisibility(GONE);
        } else {
            if (recyclerView.getVisibility() != VISIBLE)
                recyclerView.setVisibility(VISIBLE);
            if (ptrClassicFrameLayout.getVisibility() != VISIBLE)
                ptrClassicFrameLayout.setVisibility(VISIBLE);
        }
        emptyView.setVisibility(GONE);
        errorView.setVisibility(visibility);
    }

    public void setRefreshClickListener(OnClickListener refreshClickListener) {
        errorView.setRefreshClickListener(refreshClickListener);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    /**
     * Wraps the given adapter so headers and footers can be added; this replaces any earlier
     * wrapper, so item click listeners must be set again afterwards.
     */
    public void setNomorlAdapter(RecyclerView.Adapter adapter) {
        mAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(mAdapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void setOnItemClickListener(RecyclerAdapterWithHF.OnItemClickListener onItemClickListener) {
        if (mAdapter != null)
            mAdapter.setOnItemClickListener(onItemClickListener);
    }


    /**
     * 获取RecyclerView对象，内部使用RecyclerView展示列表项
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void doDestroy(){
        removeCallbacks(completeRunnable);
    }
}
