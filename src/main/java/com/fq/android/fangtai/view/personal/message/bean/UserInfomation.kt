/*
 * Holds one user's nick name, picture, id and URL, read from the JSON keys named in each
 * annotation, with empty or zero defaults.
 */
package com.fq.android.fangtai.view.personal.message.bean

import com.google.gson.annotations.SerializedName

data class UserInfomation(
        @field:SerializedName("nickName")
        val nickName: String = "",
        @field:SerializedName("titlePicture")
        val titlePicture: String = "",
        @field:SerializedName("userId")
        val userId: Int = 0,
        @field:SerializedName("userUrl")
        val userUrl: String = "")
