/*
 * Wraps each server reply as status, message and typed data, reading code or msg keys too;
 * isSuccess is true only when status equals 0.
 */
package com.galdador.threebody.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ApiResponse<T>(
    @SerializedName(value = "status", alternate = ["code"]) var status: Int = 0,
    @SerializedName(value = "message", alternate = ["msg"]) var message: String? = null,
    var data: T? = null
) {
    val isSuccess: Boolean
        get() {
            return status == 0
        }

    companion object
}
