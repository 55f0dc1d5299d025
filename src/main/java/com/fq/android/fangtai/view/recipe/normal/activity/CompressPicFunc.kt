package com.fq.android.fangtai.view.recipe.normal.activity

import com.fq.android.fangtai.utils.BitmapCompressUtils
import rx.functions.Func1

/**
 * Maps an image path to the path returned by BitmapCompressUtils.compressPicFromPathToPath2,
 * usable as an RxJava Func1 map step.
 */
internal object CompressPicFunc : Func1<String, String> {
    override fun call(path: String): String {
        return BitmapCompressUtils.compressPicFromPathToPath2(path)
    }
}
