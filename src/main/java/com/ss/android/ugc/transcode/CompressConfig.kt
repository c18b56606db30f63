package com.ss.android.ugc.transcode

import android.os.Parcel
import android.os.Parcelable

/**
 * How a template's clips are compressed before cutting: the encoder profile ("base", "main" or
 * "high"), whether a fixed bitrate (else a constant quality [crf]) is used, the frame rate, and
 * the bitrate (bits a second) of each quality level.
 */
class CompressConfig(
    val profile: String = "high",
    val useBitrate: Boolean = false,
    val crf: Int = 23,
    val frameRate: Int = 30,
    val bitrates: IntArray = intArrayOf(2_000_000, 4_000_000, 6_000_000)
) : Parcelable {

    /** The bitrate of quality [level]; a level past either end gets the nearest one. */
    fun bitrateFor(level: Int): Int = bitrates[level.coerceIn(0, bitrates.size - 1)]

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profile)
        parcel.writeInt(if (useBitrate) 1 else 0)
        parcel.writeInt(crf)
        parcel.writeInt(frameRate)
        parcel.writeIntArray(bitrates)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompressConfig> {
            override fun createFromParcel(parcel: Parcel): CompressConfig = CompressConfig(
                parcel.readString() ?: "high",
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.createIntArray() ?: intArrayOf(2_000_000)
            )

            override fun newArray(size: Int): Array<CompressConfig?> = arrayOfNulls(size)
        }
    }
}
