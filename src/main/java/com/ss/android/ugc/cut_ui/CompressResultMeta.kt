package com.ss.android.ugc.cut_ui

import android.os.Parcel
import android.os.Parcelable

/**
 * One text of a template as the cut screens carry it: where it shows, for how long, and its text;
 * [codecChanged] is set by the template engine for a text it re-rendered (the native engine is not
 * in this build, so it stays false here).
 */
data class CompressResultMeta @JvmOverloads constructor(
        val duration: Long,
        val isMutable: Boolean,
        val materialId: String,
        val scale: Double,
        val startTime: Long,
        val text: String,
        val codecChanged: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeInt(if (isMutable) 1 else 0)
        parcel.writeString(materialId)
        parcel.writeDouble(scale)
        parcel.writeLong(startTime)
        parcel.writeString(text)
        parcel.writeInt(if (codecChanged) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompressResultMeta> {
        override fun createFromParcel(parcel: Parcel): CompressResultMeta {
            return CompressResultMeta(parcel.readLong(), parcel.readInt() == 1, parcel.readString()!!,
                    parcel.readDouble(), parcel.readLong(), parcel.readString()!!, parcel.readInt() == 1)
        }

        override fun newArray(size: Int): Array<CompressResultMeta?> {
            return arrayOfNulls(size)
        }
    }
}
