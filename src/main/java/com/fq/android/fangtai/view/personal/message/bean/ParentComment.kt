/*
 * Holds one comment record as read from JSON, with each property bound to its key through
 * @SerializedName. The record nests itself through parentComment, so a comment carries the comment
 * it answers, and that one its own parent, forming a chain. The comment's author and the parent's
 * author come in as UserInfomation values. Numeric and string fields get zero or empty-string
 * constructor defaults, but the lists and nested objects have none, so the constructor needs them
 * passed.
 */
package com.fq.android.fangtai.view.personal.message.bean

import com.google.gson.annotations.SerializedName

/**
 * rootId, parentId and refId hold plain Int ids beside the full parentComment object; createat and
 * modifyat are Long values.
 */
data class ParentComment(
        @SerializedName("modifyby")
        val modifyby: String = "",
        @SerializedName("commentPictureIdList")
        val commentPictureIdList: List<String>,
        @SerializedName("isLike")
        val isLike: Int = 0,
        @SerializedName("rootId")
        val rootId: Int = 0,
        @SerializedName("likeCount")
        val likeCount: Int = 0,
        @SerializedName("best")
        val best: Int = 0,
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("content")
        val content: String = "",
        @SerializedName("createby")
        val createby: String = "",
        @SerializedName("otstatus")
        val otstatus: Int = 0,
        @SerializedName("parentComment")
        val parentComment: ParentComment,
        @SerializedName("commentType")
        val commentType: String = "",
        @SerializedName("userInfomation")
        val userInfomation: UserInfomation,
        @SerializedName("rank")
        val rank: Int = 0,
        @SerializedName("parentUserInfomation")
        val parentUserInfomation: UserInfomation,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("commentPictureList")
        val commentPictureList: List<String>,
        @SerializedName("pictureStringList")
        val pictureStringList: List<String>,
        @SerializedName("userId")
        val userId: Int = 0,
        @SerializedName("createat")
        val createat: Long = 0,
        @SerializedName("parentId")
        val parentId: Int = 0,
        @SerializedName("url")
        val url: String = "",
        @SerializedName("commentCount")
        val commentCount: Int = 0,
        @SerializedName("refId")
        val refId: Int = 0,
        @SerializedName("modifyat")
        val modifyat: Long = 0,
        @SerializedName("status")
        val status: String = ""
)
