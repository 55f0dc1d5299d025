/*
 * Holds values in a single process-wide HashMap under string keys, through one lazily created
 * shared instance; nothing is evicted or saved to disk. The constants give the known keys.
 */
package com.fq.android.fangtai.manage;

import java.util.HashMap;
import java.util.Map;

public class MemoryCacheManager<T> {

    public static final String SAVE_VIDEO_INFO_4G_PLAY = "save_video_info_4g_play";
    public static final String COOK_COLLEGE_PERMISSION_CLOSE_STATE_KEY = "cook_college_permission_close_state_key";
    public static final String LEAN_TO_COOK_JKGJ_DEL_KEY = "lean_to_cook_jkgj_del_key";

    private Map<String, T> mCacheMap;

    private static MemoryCacheManager sMemoryCacheManager;

    private MemoryCacheManager() {
        mCacheMap = new HashMap<>();
    }

    /**
     * Returns the raw type, so callers cast the values they read back.
     */
    public static MemoryCacheManager getInstance() {
        if (sMemoryCacheManager == null) {
            sMemoryCacheManager = new MemoryCacheManager();
        }
        return sMemoryCacheManager;
    }

    public void putCache(String cacheKey, T value) {
        mCacheMap.put(cacheKey, value);
    }

    public T getCache(String cacheKey) {
        // A missing key and a key stored with a null value both return null, so callers cannot
        // tell them apart.
        if (mCacheMap.containsKey(cacheKey)) {
            return mCacheMap.get(cacheKey);
        }

        return null;
    }
}
