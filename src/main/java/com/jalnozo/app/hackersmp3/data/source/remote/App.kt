/*
 * One entry from the RECOMMEND_APP JSON array, holding its icon_img, add_icon and link fields.
 */
package com.jalnozo.app.hackersmp3.data.source.remote

import com.google.gson.annotations.SerializedName

data class App(
        @SerializedName("icon_img") val iconImg : String,
        @SerializedName("add_icon") val addIcon: String,
        @SerializedName("link") val link : String
)
