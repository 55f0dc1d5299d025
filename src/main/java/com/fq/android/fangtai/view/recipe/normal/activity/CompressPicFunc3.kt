package com.fq.android.fangtai.view.recipe.normal.activity

import com.fq.android.fangtai.utils.BitmapCompressUtils
import rx.functions.Func1

/**
 * An RxJava Func1 that passes the given path to BitmapCompressUtils.compressPicFromPathToPath2 and
 * returns the path it produces.
 */
internal object CompressPicFunc3 : Func1<String, String> {
    override fun call(path: String): String {
        return BitmapCompressUtils.compressPicFromPathToPath2(path)
    }
}
