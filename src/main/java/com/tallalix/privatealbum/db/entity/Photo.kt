/*
 * Photo row data that crosses a Parcel in the same field order on write and read. A Photo built in
 * code gets the current time and a fresh random UUID string unless values are passed in.
 */
package com.tallalix.privatealbum.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.UUID

@Keep
data class Photo(
    val id: Int,
    val fileName: String,
    val albumId: Int,
    val type: Int,
    var createTime: Long = System.currentTimeMillis(),
    var uuid: String = UUID.randomUUID().toString()
) : Parcelable {

    /**
     * Changing the order on only one side shifts the fields: swapping albumId and type here would
     * make each read back as the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(fileName)
        parcel.writeInt(albumId)
        parcel.writeInt(type)
        parcel.writeLong(createTime)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Photo> {
        /**
         * uuid is read back rather than regenerated, so a parcelled Photo keeps its identity
         * string.
         */
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = Creator()
    }
}
