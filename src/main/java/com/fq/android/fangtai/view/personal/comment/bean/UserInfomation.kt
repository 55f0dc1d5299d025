/*
 * Holds a user's display fields, which Gson reads from a comment's nested user object; every
 * parameter has a default, so keys missing from the JSON keep those defaults.
 */
package com.fq.android.fangtai.view.personal.comment.bean

import com.google.gson.annotations.SerializedName

data class UserInfomation(

	@field:SerializedName("nickName")
	val nickName: String = "",

	@field:SerializedName("titlePicture")
	val titlePicture: String = "",

	@field:SerializedName("userId")
	val userId: Int = 0,

	@field:SerializedName("userUrl")
	val userUrl: String = ""
)
