/*
 * Holds one user's profile fields, which Gson fills from JSON keys of the same names through
 * @SerializedName.
 */
package com.fq.android.fangtai.view.personal.homepage.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and a JSON key
 * that is absent leaves 0 or an empty string.
 */
data class UserInfoBean(
        @SerializedName("birthdate")//出生年月
        val birthdate: Long=0,
        @SerializedName("sex")//性别
        val sex: Int=0,
        @SerializedName("name")//姓名
        val name: String="",
        @SerializedName("userId")//用户id
        val userId: Int=0,
        @SerializedName("picture")//头像
        val picture: String="",
        @SerializedName("url")//跳转地址
        val url: String="",
        @SerializedName("myWorkCount")//我的作品个数
        val myWorkCount: Int=0,
        @SerializedName("createat")//账号创建时间
        val createat: Long=0,
        @SerializedName("myMenuCount")//菜谱总数
        val myMenuCount: Int=0
)
