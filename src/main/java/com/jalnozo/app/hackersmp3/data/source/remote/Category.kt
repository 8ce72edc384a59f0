/*
 * A category name and code pair, parsed from ContentResponse's category list.
 */
package com.jalnozo.app.hackersmp3.data.source.remote

import com.google.gson.annotations.SerializedName

data class Category(
        @SerializedName("category") val category: String,
        @SerializedName("category_code") val categoryCode: String
)
