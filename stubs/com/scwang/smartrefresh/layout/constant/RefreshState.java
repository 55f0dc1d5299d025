// Stand-in for the SmartRefreshLayout 1.1 RefreshState: the states SmartRefreshLayout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, RefreshReleased, LoadReleased,
    Refreshing, Loading, RefreshFinish, LoadFinish
}
