// Stand-in for com.shizhefei.mvc (MVCHelper): a data source that can show cached data before the first refresh.
package com.shizhefei.mvc;

public interface IDataCacheLoader<DATA> {
    /** Called on the main thread; null means no cache. */
    DATA loadCache(boolean isEmpty);
}
