package com.ss.android.ugc.cut_ui

import android.os.Parcel
import android.os.Parcelable

/**
 * One text of a template as the cut screens carry it: where it shows, for how long, and its text.
 */
data class CompressResultMeta(
        val duration: Long,
        val isMutable: Boolean,
        val materialId: String,
        val scale: Double,
        val startTime: Long,
        val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeInt(if (isMutable) 1 else 0)
        parcel.writeString(materialId)
        parcel.writeDouble(scale)
        parcel.writeLong(startTime)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompressResultMeta> {
        override fun createFromParcel(parcel: Parcel): CompressResultMeta {
            return CompressResultMeta(parcel.readLong(), parcel.readInt() == 1, parcel.readString()!!,
                    parcel.readDouble(), parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CompressResultMeta?> {
            return arrayOfNulls(size)
        }
    }
}
