package com.jalnozo.app.common.data.model

import com.google.gson.annotations.SerializedName

class WantToModel {
    /**
     * Answer of the counsel API; code "200" means success. file_uid is set by the file upload.
     */
    data class Response(
        @SerializedName("code") val code: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("file_uid") val fileUid: String?
    )
}
