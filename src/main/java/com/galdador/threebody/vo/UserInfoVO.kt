/*
 * Carries a user profile read from JSON; every parameter has a default, so Kotlin emits a
 * no-argument constructor that Gson can use, leaving absent keys at these defaults.
 */
package com.galdador.threebody.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Annotated fields accept both camelCase and snake_case JSON keys, so either key style fills them,
 * and goldCoin is 0 when neither key is present.
 */
@Parcelize
data class UserInfoVO(
    @SerializedName(value = "userId", alternate = ["user_id"]) val userId: String? = null,
    val nickname: String? = null,
    val phone: String? = null,
    val avatar: String? = null,
    @SerializedName(value = "invitationCode", alternate = ["invitation_code"]) val invitationCode: String? = null,
    @SerializedName(value = "selfIntroduction", alternate = ["self_introduction"]) val selfIntroduction: String? = null,
    @SerializedName(value = "goldCoin", alternate = ["gold_coin"]) val goldCoin: Int = 0,
    val token : String? = null,
    @SerializedName(value = "alipayNum", alternate = ["alipay_num"]) val alipayNum: String? = null,
    @SerializedName(value = "realName", alternate = ["real_name"]) val realName: String? = null

) : Parcelable
