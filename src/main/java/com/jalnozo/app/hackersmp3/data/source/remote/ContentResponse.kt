/*
 * Gson target for the mpApp.php content replies, holding a status code, message, description,
 * ContentEntity rows and categories. Categories are read from the JSON key "catetory". Gson
 * ignores Kotlin nullability, so a missing key leaves its field null.
 */
package com.jalnozo.app.hackersmp3.data.source.remote

import com.google.gson.annotations.SerializedName
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity

data class ContentResponse(

        @SerializedName("code")
        val code: String,

        @SerializedName("message")
        val message: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("data")
        val data: List<ContentEntity>,

        @SerializedName("catetory")
        val categories: List<Category>
)
