// Stand-in for com.shizhefei.mvc (MVCHelper): where the data comes from; refresh and loadMore run off the main thread.
package com.shizhefei.mvc;

public interface IDataSource<DATA> {
    DATA refresh() throws Exception;

    DATA loadMore() throws Exception;

    boolean hasMore();
}
