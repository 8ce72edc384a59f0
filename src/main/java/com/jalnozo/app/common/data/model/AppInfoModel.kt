package com.jalnozo.app.common.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these classes by reflection, so a missing key leaves a field null.
 */
class AppInfoModel {
    data class Response(
        @SerializedName("code") val code: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("data") val list: List<AppInfo>?
    )

    data class AppInfo(
        @SerializedName("appName") val name: String?,
        @SerializedName("appIcon") val icon: String?,
        @SerializedName("appLink") val link: String?
    )
}
