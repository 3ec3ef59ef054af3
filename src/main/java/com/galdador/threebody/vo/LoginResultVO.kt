/*
 * Holds a login response with an optional user info and token, both null by default. When Gson
 * reads it, the user info may come from either the "userinfo" or "user_info" key.
 */
package com.galdador.threebody.vo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginResultVO(
    @SerializedName(value = "userinfo", alternate = ["user_info"])
    val userInfo: UserInfoVO? = null,
    val token: String? = null
) : Parcelable
