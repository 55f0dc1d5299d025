/*
 * Holds one entry of a message list as parsed by Gson, with each property bound to its JSON key
 * through @SerializedName, and carries the nested ParentComment and UserInfomation objects and the
 * string lists as they arrive.
 */
package com.fq.android.fangtai.view.personal.message.bean

import com.google.gson.annotations.SerializedName

/**
 * Several parameters have no default, so the class has no no-argument constructor; Gson then
 * creates it without running the Kotlin constructor, and the defaults apply only to instances
 * built in code, so a key missing from the JSON leaves even a non-null property null. isCheck and
 * manage are the only var properties and can be changed after parsing, and as data class
 * properties they count in equals, hashCode and copy.
 */
data class DataItem(@SerializedName("modifyby") val modifyby: String = "",
                    @SerializedName("commentPictureIdList") val commentPictureIdList: List<String>,
                    @SerializedName("isLike") val isLike: Int = 0,
                    @SerializedName("rootId") val rootId: Int = 0,
                    @SerializedName("likeCount") val likeCount: Int = 0,
                    @SerializedName("best") val best: Int = 0,
                    @SerializedName("type") val type: Int = 0,
                    @SerializedName("title") val title: String = "",
                    @SerializedName("content") val content: String = "",
                    @SerializedName("createby") val createby: String = "",
                    @SerializedName("otstatus") val otstatus: Int = 0,
                    @SerializedName("parentComment") val parentComment: ParentComment,
                    @SerializedName("commentType") val commentType: String = "",
                    @SerializedName("userInfomation") val userInfomation: UserInfomation,
                    @SerializedName("rank") val rank: Int = 0,
                    @SerializedName("parentUserInfomation") val parentUserInfomation: UserInfomation,
                    @SerializedName("id") val id: Int = 0,
                    @SerializedName("commentPictureList") val commentPictureList: List<String>,
                    @SerializedName("pictureStringList") val pictureStringList: List<String>,
                    @SerializedName("userId") val userId: Int = 0,
                    @SerializedName("createat") val createat: Long = 0,
                    @SerializedName("parentId") val parentId: Int = 0,
                    @SerializedName("url") val url: String = "",
                    @SerializedName("commentCount") val commentCount: Int = 0,
                    @SerializedName("refId") val refId: Int = 0,
                    @SerializedName("modifyat") val modifyat: Long = 0,
                    @SerializedName("status") val status: String = "",
                    @SerializedName("isCheck") var isCheck: Boolean = false,
                    @SerializedName("manage") var manage: Boolean = false)
