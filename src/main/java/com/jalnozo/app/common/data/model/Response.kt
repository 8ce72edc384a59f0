package com.jalnozo.app.common.data.model

import com.google.gson.annotations.SerializedName

/**
 * Plain answer of the common API; code "200" means success.
 */
data class Response(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("description") val description: String?
) {
    companion object {
        const val SUCCESS = "200"
    }
}
