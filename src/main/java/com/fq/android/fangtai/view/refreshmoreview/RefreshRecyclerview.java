/*
 * Wraps a pull-to-refresh RecyclerView, an empty-data view, a network-error view and an optional
 * load-more footer, all inflated from one layout. init finds these children. Callers then set a
 * layout manager and an adapter, and the visibility setters choose which of the list, empty view
 * and error view is shown. Items pass through a HeaderAndFooterRecyclerViewAdapter created in
 * setAdapter, which every header, footer and load-more method uses. The refreshing indicator is
 * held back until the first measure, and a delayed completion can be posted and cancelled through
 * the shared completeRunnable.
 */
package com.fq.android.fangtai.view.refreshmoreview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.LoadMoreView;
import com.fq.android.fangtai.view.NetworkErrorView;
import com.fq.android.fangtai.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;

public class RefreshRecyclerview extends FrameLayout {
    private SwipeRefreshLayoutCompat refreshLayout;//刷新上拉控件
    private RecyclerView recyclerView;//recyclerView
    private NetworkErrorView errorView;//网络错误view
    private EmptyView emptyView;//空数据view
    private LoadMoreView loadMoreView;
    /**
     * Created only by setAdapter, and the header and footer methods dereference it, so setAdapter
     * must run before any of them; setNomorlAdapter leaves it unset.
     */
    private HeaderAndFooterRecyclerViewAdapter headfootAdapter;

    private boolean isEmtyViewEnable=false;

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

    /**
     * Becomes true on the first onMeasure and stays true; until then showRefreshing only records
     * its request in mPreMeasureRefreshing.
     */
    private boolean mMeasured = false;
    private boolean mPreMeasureRefreshing = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure pass applies the pending state; after that showRefreshing goes
        // straight to refreshLayout.
        if (!mMeasured) {
            mMeasured = true;
            refreshLayout.setRefreshing(mPreMeasureRefreshing);
        }
    }

    /**
     * 初始化view和其他
     */
    private void init() {
        // With attachToRoot true the layout's views become children of this FrameLayout, and the
        // returned view is this frame, so the lookups below search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_refresh_recylerview, this, true);
        refreshLayout = (SwipeRefreshLayoutCompat) view.findViewById(R.id.refresh_swiperefreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.refresh_recylerview);
        emptyView = (EmptyView) view.findViewById(R.id.refresh_recylerview_emptyview);
        // The empty view starts hidden, while the error view keeps whatever visibility the layout
        // gives it.
        emptyView.setVisibility(GONE);
        errorView = (NetworkErrorView) view.findViewById(R.id.refresh_recylerview_netword_error);
    }

    private Runnable completeRunnable = new Runnable() {
        @Override
        public void run() {
            refreshComplete();
        }
    };

    /**
     * 延迟下拉刷新完成
     *
     * @param time
     */
    public void delayRefreshComplete(int time) {
        // time is in milliseconds; every call posts the same runnable, so the removeCallbacks in
        // doDestroy cancels all pending completions at once.
        postDelayed(completeRunnable, time);
    }

    /**
     * 下拉刷新监听
     *
     * @param onRefreshListener
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * 下拉刷新
     */
    public void showRefreshing() {
        if (mMeasured) {
            refreshLayout.setRefreshing(true);
        } else {
            // This only arms the pending flag. A later refreshComplete before the first measure
            // clears it again.
            mPreMeasureRefreshing = true;
        }
        // A full refresh hides the load-more footer if one has been created.
        if (loadMoreView != null)
            loadMoreView.setVisibility(GONE);
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        mPreMeasureRefreshing = false;
        refreshLayout.setRefreshing(false);
    }


    /**
     * 获取刷新控件
     *
     * @return
     */
    public SwipeRefreshLayout getRefreshLayout() {

        return refreshLayout;
    }

    /**
     * 添加header
     *
     * @param view
     */
    public void addHeaderView(View view) {
        // headfootAdapter is null until setAdapter runs, so this must follow setAdapter.
        headfootAdapter.addHeaderView(view);
    }

    /**
     * 移除header
     *
     * @param view
     */
    public void removeHeaderView(View view) {
        headfootAdapter.removeHeaderView(view);
    }

    /**
     * 添加footer
     *
     * @param view
     */
    public void addFooterView(View view) {
        headfootAdapter.addFooterView(view);
    }

    /**
     * 添加更多加载
     */
    public void addLoadMoreView() {
        if (null == loadMoreView) {
            // The footer is created once and reused, so later calls hand the same instance to the
            // adapter again.
            loadMoreView = new LoadMoreView(getContext());
            // MATCH_PARENT width with WRAP_CONTENT height makes the footer span the list's width
            // at its own height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadMoreView.setLayoutParams(params);

        }
        headfootAdapter.addFooterView(loadMoreView);
    }

    /**
     * 移除footer
     *
     * @param view
     */
    public void removeFooterView(View view) {
        headfootAdapter.removeFooterView(view);
    }

    /**
     * 设置空时的图片
     *
     * @param id
     */
    public void setEmptyImage(int id) {
        emptyView.setEmptyImage(id);
    }

    /**
     * 设置空时的文字提示
     *
     * @param tip1
     * @param tip2
     */
    public void setEmptyTips(String tip1, String tip2) {
        emptyView.setEmptyTips(tip1, tip2);
    }

    /**
     * 控制空弹框的显示或者隐藏
     *
     * @param visibility
     */
    public void setEmptyViewVisibility(int visibility) {
        // 0 equals View.VISIBLE, so showing the empty view also hides the footer and the error
        // view; GONE or INVISIBLE change only the empty view.
        if (visibility == 0) {
            if (loadMoreView != null)
                loadMoreView.setVisibility(GONE);
            errorView.setVisibility(GONE);
        }
        emptyView.setVisibility(visibility);
    }

    /**
     * 控制网络错误窗口显示或者隐藏
     *
     * @param visibility
     */
    public void setNetwordErrorVisibility(int visibility) {
        // For 0 (View.VISIBLE) the error view replaces the list, the empty view and the footer;
        // any other value shows the list again while the error view takes that value.
        if (visibility == 0) {
            recyclerView.setVisibility(GONE);
            emptyView.setVisibility(GONE);
            if (loadMoreView != null)
                loadMoreView.setVisibility(GONE);
        } else
            recyclerView.setVisibility(VISIBLE);
        errorView.setVisibility(visibility);
    }

    /**
     * 网络错误时刷新重新加载的监听
     *
     * @param refreshClickListener
     */
    public void setRefreshClickListener(View.OnClickListener refreshClickListener) {
        errorView.setRefreshClickListener(refreshClickListener);
    }


    /**
     * 设置布局管理器
     *
     * @param layout
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    /**
     * item动画
     *
     * @param itemAnimator
     */
    public void setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
        recyclerView.setItemAnimator(itemAnimator);
    }

    /**
     * 添加adapter
     *
     * @param adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Each call wraps the adapter in a new header/footer adapter, so headers and footers added
        // to an earlier wrapper do not carry over.
        headfootAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headfootAdapter);
    }

    /**
     * 添加不带footer和header的adapter
     *
     * @param adapter
     */
    public void setNomorlAdapter(RecyclerView.Adapter adapter) {
        // This bypasses the wrapper, so the header and footer methods still depend on an earlier
        // setAdapter call.
        recyclerView.setAdapter(adapter);
    }

    /**
     * 添加线
     *
     * @param item
     */
    public void addItemDecoration(RecyclerView.ItemDecoration item) {
        recyclerView.addItemDecoration(item);

    }

    /**
     * 是否支持下拉刷新
     *
     * @param enable
     */
    public void setRefreshEnable(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    /**
     * 添加滑动监听
     *
     * @param listener
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void doDestroy() {
        // Cancels any completion posted by delayRefreshComplete so that it does not run after the
        // owner tears this view down.
        removeCallbacks(completeRunnable);
    }
}
