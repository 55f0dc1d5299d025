// Stand-in for com.shizhefei.mvc MVCHelper: loads a data source's pages off the main thread into an adapter
// set on the list (ListView or RecyclerView), loads the next page when a scroll stops at the list's end, and
// shows the views of the factory set with setLoadViewFractory.
package com.shizhefei.mvc;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MVCHelper<DATA> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "MVCHelper");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Stays null until setLoadViewFractory is called, so a helper built before then shows no
     * loading, fail, empty or load-more views; the library starts out with a default load view
     * factory instead.
     */
    private static ILoadViewFactory loadViewFactory;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final View contentView;
    private ILoadViewFactory.ILoadView loadView;
    private ILoadViewFactory.ILoadMoreView loadMoreView;
    private IDataSource<DATA> dataSource;
    private IDataAdapter<DATA> adapter;
    private boolean loading;
    private boolean hasMore;
    private boolean cacheLoaded;
    private boolean destroyed;
    private int generation;

    public static void setLoadViewFractory(ILoadViewFactory factory) {
        loadViewFactory = factory;
    }

    protected MVCHelper(View contentView) {
        this.contentView = contentView;
        ILoadViewFactory factory = loadViewFactory;
        if (factory != null) {
            loadView = factory.madeLoadView();
            if (loadView != null) {
                loadView.init(contentView, v -> refresh());
            }
        }
        if (contentView instanceof ListView) {
            final ListView listView = (ListView) contentView;
            loadMoreView = factory == null ? null : factory.madeLoadMoreView();
            if (loadMoreView != null) {
                loadMoreView.init(new ILoadViewFactory.FootViewAdder() {
                    @Override
                    public View addFootView(View view) {
                        listView.addFooterView(view);
                        return view;
                    }

                    @Override
                    public View addFootView(int layoutId) {
                        return addFootView(LayoutInflater.from(listView.getContext()).inflate(layoutId, listView, false));
                    }

                    @Override
                    public View getContentView() {
                        return listView;
                    }
                }, v -> loadMore());
            }
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() + 1 == view.getCount()) {
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        } else if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                // A RecyclerView never gets a load-more view here, since the footer is only built
                // for a ListView; the library also adds its load-more footer to a RecyclerView by
                // wrapping the adapter.
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public void setDataSource(IDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    /** Also sets it on the list, when it is that list's kind of adapter. */
    @SuppressWarnings("unchecked")
    public void setAdapter(IDataAdapter<DATA> adapter) {
        this.adapter = adapter;
        if (contentView instanceof ListView && adapter instanceof ListAdapter) {
            ((ListView) contentView).setAdapter((ListAdapter) adapter);
        } else if (contentView instanceof RecyclerView && adapter instanceof RecyclerView.Adapter) {
            ((RecyclerView) contentView).setAdapter((RecyclerView.Adapter) adapter);
        }
    }

    /** Loads the first page again; a load still running is superseded. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        if (dataSource == null || adapter == null || destroyed) {
            refreshComplete();
            return;
        }
        if (!cacheLoaded && dataSource instanceof IDataCacheLoader) {
            cacheLoaded = true;
            DATA cache = ((IDataCacheLoader<DATA>) dataSource).loadCache(adapter.isEmpty());
            if (cache != null) {
                adapter.notifyDataChanged(cache, true);
            }
        }
        load(true);
    }

    public void loadMore() {
        if (!loading && hasMore && dataSource != null && adapter != null && !destroyed) {
            load(false);
        }
    }

    public void destory() {
        destroyed = true;
        generation++;
    }

    /** Called when a refresh has ended. */
    protected void refreshComplete() {
    }

    private void load(final boolean refresh) {
        final int current = ++generation;
        final IDataSource<DATA> source = dataSource;
        loading = true;
        if (refresh && loadView != null && adapter.isEmpty()) {
            loadView.showLoading();
        } else if (!refresh && loadMoreView != null) {
            loadMoreView.showLoading();
        }
        EXECUTOR.execute(() -> {
            DATA data = null;
            Exception error = null;
            try {
                data = refresh ? source.refresh() : source.loadMore();
            } catch (Exception e) {
                error = e;
            }
            final DATA result = data;
            final Exception failure = error;
            main.post(() -> done(current, refresh, result, failure));
        });
    }

    private void done(int current, boolean refresh, DATA data, Exception error) {
        if (destroyed || current != generation) {
            return;
        }
        loading = false;
        if (refresh) {
            refreshComplete();
        }
        if (error != null) {
            if (!refresh && loadMoreView != null) {
                loadMoreView.showFail(error);
            } else if (loadView != null && refresh && adapter.isEmpty()) {
                loadView.showFail(error);
            } else if (loadView != null) {
                loadView.tipFail(error);
            }
            return;
        }
        adapter.notifyDataChanged(data, refresh);
        if (loadView != null) {
            if (adapter.isEmpty()) {
                loadView.showEmpty();
            } else {
                loadView.restore();
            }
        }
        hasMore = dataSource.hasMore();
        if (loadMoreView != null) {
            if (hasMore) {
                loadMoreView.showNormal();
            } else {
                loadMoreView.showNomore();
            }
        }
    }
}
