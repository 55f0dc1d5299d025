/*
 * Wraps a nullable list of VideoShortListItem read from the videoShortList key.
 */
package com.fq.android.fangtai.data

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("videoShortList") val videoShortList: List<VideoShortListItem>?
)
