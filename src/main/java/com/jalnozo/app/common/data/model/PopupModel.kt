/*
 * Gson maps the popup endpoint's JSON onto these nested classes: Response holds the status fields
 * and a Data, which pairs the popup list with app info. The Kotlin names list and info differ from
 * their JSON keys.
 */
package com.jalnozo.app.common.data.model

import com.google.gson.annotations.SerializedName

class PopupModel {
    data class Response(
        @SerializedName("code") val code: String,
        @SerializedName("message") val message: String,
        @SerializedName("description") val description: String,
        @SerializedName("data") val data: Data
    )

    data class Data(
        @SerializedName("popup") val list: List<Popup>,
        @SerializedName("appInfo") val info: AppInfoModel.AppInfo
    )

    data class Popup(
        @SerializedName("PopupType") val popupType: String,
        @SerializedName("Content") val content: String
    )
}
