/*
 * Describes one item of that list as parsed by Gson, with ids, title, content, links, a nested
 * Picture object, counters and timestamps.
 */
package com.fq.android.fangtai.view.personal.homepage.bean.cookroom

import com.google.gson.annotations.SerializedName

/**
 * Only picture has no default, and its type is non-null, so Kotlin generates no no-argument
 * constructor and the defaults shown apply only when Kotlin code calls the constructor; createat,
 * ottime and modifyat are Long values while time stays a String.
 */
data class DataItem(
        @SerializedName("modifyby")
        val modifyby: String="",
        @SerializedName("cookId")
        val cookId: Int=0,
        @SerializedName("otremark")
        val otremark: String="",
        @SerializedName("remark")
        val remark: String="",
        @SerializedName("title")
        val title: String="",
        @SerializedName("type")
        val type: Int=0,
        @SerializedName("createat")
        val createat: Long=0,
        @SerializedName("content")
        val content: String="",
        @SerializedName("url")
        val url: String="",
        @SerializedName("picture")
        val picture: Picture,
        @SerializedName("ottime")
        val ottime: Long=0,
        @SerializedName("createby")
        val createby: String="",
        @SerializedName("pictureId")
        val pictureId: Int=0,
        @SerializedName("otstatus")
        val otstatus: Int=0,
        @SerializedName("rank")
        val rank: Int=0,
        @SerializedName("pageUrl")
        val pageUrl: String="",
        @SerializedName("id")
        val id: Int=0,
        @SerializedName("viewCount")
        val viewCount: Int=0,
        @SerializedName("time")
        val time: String="",
        @SerializedName("modifyat")
        val modifyat: Long=0,
        @SerializedName("fileId")
        val fileId: Int=0
)
