/*
 * Album row data that can cross a Parcel: writeToParcel writes the six fields in declaration order
 * and Creator reads them back in that same order, so both sides must change together.
 */
package com.tallalix.privatealbum.db.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * createTime and count take their defaults only when an Album is built in code; one read from a
 * Parcel keeps the written values.
 */
data class Album(
    val id: Int,
    var albumName: String,
    var albumImage: String,
    var type: Int,
    var createTime: Long = System.currentTimeMillis(),
    var count: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(id)
        parcel.writeString(albumName)
        parcel.writeString(albumImage)
        parcel.writeInt(type)
        parcel.writeLong(createTime)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Album> {
        override fun createFromParcel(p: Parcel): Album {
            return Album(
                p.readInt(),
                p.readString()!!,
                p.readString()!!,
                p.readInt(),
                p.readLong(),
                p.readInt()
            )
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = Creator()
    }
}
