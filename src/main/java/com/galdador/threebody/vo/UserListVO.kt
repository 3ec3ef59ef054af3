/*
 * Wraps a list of user profiles for parsing and parceling.
 */
package com.galdador.threebody.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserListVO(
    val list: List<UserInfoVO>
) : Parcelable
