/*
 * Holds the playback, purchase and download details of one content item. Gson fills it from JSON
 * using the SerializedName keys, and Android moves it between components as a Parcelable.
 * writeToParcel writes the constructor fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two methods must always change together.
 */
package com.jalnozo.app.hackersmp3.data.source.local.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 콘텐츠 재생 정보를 관리 (Parcelable)
 */
data class ContentEntity(
        @SerializedName("mptype") val mpType: String,
        @SerializedName("category") val category: String,
        @SerializedName("category_code") val categoryCode: String,
        @SerializedName("no") val no: String,
        @SerializedName("mp3_code") val mp3Code: String,
        @SerializedName("mp3_name") var mp3Name: String,
        @SerializedName("prime_cost") val primeCost: Int,
        @SerializedName("real_price") val realPrice: Int,
        @SerializedName("book_name") val bookName : String,
        @SerializedName("book_link") val bookLink : String,
        @SerializedName("sample_link") val sampleLink : String,
        @SerializedName("list_link") val listLink : String,
        @SerializedName("movie_link") val movieLink : String,
        @SerializedName("svr_name") val svrName : String,
        @SerializedName("down_url") val downUrl : String,
        @SerializedName("filename") val fileName : String,
        @SerializedName("hash_code") val hashCode : String,
        @SerializedName("ver") val ver : String,
        @SerializedName("mobile_file_url") val mobileFileUrl : String,
        @SerializedName("mobile_bimg") val mobileBImg : String,
        @SerializedName("mobile_simg") val mobileSImg : String,
        @SerializedName("filesize") val fileSize : Long,
        var dot: Boolean = false
        ) : Parcelable {

    /**
     * These three flags are body properties, so they are not written to the parcel and a recreated
     * instance has all of them false. They are also left out of the data class equals, hashCode,
     * copy and toString.
     */
    var isBookmark = false
    var isSelect = false
    var isHide = false

    /**
     * The slot order is six strings, two ints, thirteen strings, one long, then dot as an int. Any
     * field added, removed or reordered here needs the same change in createFromParcel, or later
     * reads shift into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mpType)
        parcel.writeString(category)
        parcel.writeString(categoryCode)
        parcel.writeString(no)
        parcel.writeString(mp3Code)
        parcel.writeString(mp3Name)
        parcel.writeInt(primeCost)
        parcel.writeInt(realPrice)
        parcel.writeString(bookName)
        parcel.writeString(bookLink)
        parcel.writeString(sampleLink)
        parcel.writeString(listLink)
        parcel.writeString(movieLink)
        parcel.writeString(svrName)
        parcel.writeString(downUrl)
        parcel.writeString(fileName)
        parcel.writeString(hashCode)
        parcel.writeString(ver)
        parcel.writeString(mobileFileUrl)
        parcel.writeString(mobileBImg)
        parcel.writeString(mobileSImg)
        parcel.writeLong(fileSize)
        // dot is stored as 1 or 0 and read back as readInt() != 0, so any nonzero value becomes
        // true.
        parcel.writeInt(if (dot) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentEntity> {
        /**
         * Each string read is asserted non-null with !!, so a null in any string slot throws a
         * NullPointerException instead of building the entity.
         */
        override fun createFromParcel(parcel: Parcel): ContentEntity {
            return ContentEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0)
        }

        /**
         * Returns an array of the requested size with every slot null, which the Parcel framework
         * fills when it unpacks typed arrays.
         */
        override fun newArray(size: Int): Array<ContentEntity?> {
            return arrayOfNulls(size)
        }
    }

}
