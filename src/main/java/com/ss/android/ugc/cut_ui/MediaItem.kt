package com.ss.android.ugc.cut_ui

import android.os.Parcel
import android.os.Parcelable

/**
 * One video slot of a template and the clip chosen for it: the slot's place in the template
 * (materialId, targetStartTime, duration, size, alignMode) and the clip (path, sourceStartTime,
 * crop; sourcePath, the picked file that path was made from), the slot's filter, time offset (ms)
 * and extra data as the template gives them.
 */
data class MediaItem @JvmOverloads constructor(
        val materialId: String,
        val targetStartTime: Long,
        val isMutable: Boolean,
        val alignMode: String,
        val isSubVideo: Boolean,
        val isReverse: Boolean,
        val width: Int,
        val height: Int,
        val duration: Long,
        val path: String,
        val sourceStartTime: Long,
        val cropScale: Float,
        val crop: ItemCrop,
        val type: String,
        val cropPath: String = "",
        val sourcePath: String = "",
        val filter: String = "",
        val timeOffset: Long = 0,
        val extra: String = ""
) : Parcelable {
    /** Whether the slot holds a video clip (type "video"); the other kind is a photo. */
    val isVideo: Boolean get() = type == "video"
    /** Whether the user fills this slot (a mutable one): its clip is compressed and handed on (a guess). */
    val selected: Boolean get() = isMutable
    /** Where the chosen clip starts in its source, in ms. */
    val startTime: Long get() = sourceStartTime

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(materialId)
        parcel.writeLong(targetStartTime)
        parcel.writeInt(if (isMutable) 1 else 0)
        parcel.writeString(alignMode)
        parcel.writeInt(if (isSubVideo) 1 else 0)
        parcel.writeInt(if (isReverse) 1 else 0)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(duration)
        parcel.writeString(path)
        parcel.writeLong(sourceStartTime)
        parcel.writeFloat(cropScale)
        crop.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeString(cropPath)
        parcel.writeString(sourcePath)
        parcel.writeString(filter)
        parcel.writeLong(timeOffset)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel.readString()!!, parcel.readLong(), parcel.readInt() == 1,
                    parcel.readString()!!, parcel.readInt() == 1, parcel.readInt() == 1,
                    parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readString()!!,
                    parcel.readLong(), parcel.readFloat(), ItemCrop.createFromParcel(parcel),
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
