/*
 * Holds one JSON record, with Gson filling each field from its SerializedName key, and combines it
 * with a ContentEntity into a MediaEntity.
 */
package com.jalnozo.app.hackersmp3.data.source.local.entity

import com.google.gson.annotations.SerializedName

data class FolderEntity(
    @SerializedName("no") val no: String,
    @SerializedName("mpcode") val mpCode: String,
    @SerializedName("mpseq") val mpSeq: String,
    @SerializedName("mpfolder") var mpFolder: String,
    @SerializedName("mpfile") val mpFile: String,
    @SerializedName("pageinfo") val pageInfo: String,
    @SerializedName("streaming_url") val streamingUrl: String
) {
    /**
     * Copies the identifiers and URLs from this record and the book, file and image fields from
     * content, and stores contentType as type unchanged.
     */
    fun getMediaEntity(content: ContentEntity, contentType: String) = MediaEntity(
        no = no,
        mpCode = mpCode,
        mpSeq = mpSeq,
        mpFolder = mpFolder,
        mpFile = mpFile,
        pageInfo = pageInfo,
        streamingUrl = streamingUrl,
        category = content.category,
        mp3Name = content.mp3Name,
        bookName = content.bookName,
        bookLink = content.bookLink,
        fileName = content.fileName,
        ver = content.ver,
        fileUrl = content.mobileFileUrl,
        mobileBimg = content.mobileBImg,
        mobileSimg = content.mobileSImg,
        fileSize = content.fileSize,
        type = contentType
    )
}
