/*
 * A clip of the edit that can be passed as a Parcelable or Java-serialized. writeToParcel and
 * ParcelCreator.createFromParcel must keep the same field order: both paths, then the file info,
 * then a 0/1 flag, with the cut info following only when the flag is 1.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One clip of the edit: its video file, the separate audio file if any, what the file holds and,
 * once the clip has been cut, the cut range, speed and rotation.
 */
class EditVideoSegment @JvmOverloads constructor(
    @JvmField val videoPath: String,
    @JvmField val audioPath: String? = null,
    @JvmField val videoFileInfo: VideoFileInfo,
    @JvmField var videoCutInfo: VideoCutInfo? = null
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoPath)
        parcel.writeString(audioPath)
        // The file info is written inline, with no null marker or class name, so the creator reads
        // it straight back through VideoFileInfo.CREATOR.
        videoFileInfo.writeToParcel(parcel, flags)
        // A null videoCutInfo writes nothing after this flag, so an uncut clip's data ends with 0.
        parcel.writeInt(if (videoCutInfo != null) 1 else 0)
        videoCutInfo?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "EditVideoSegment(videoPath=$videoPath, audioPath=$audioPath, videoFileInfo=$videoFileInfo, videoCutInfo=$videoCutInfo)"

    class ParcelCreator : Parcelable.Creator<EditVideoSegment> {
        override fun createFromParcel(parcel: Parcel): EditVideoSegment {
            // This !! holds for parcels written by writeToParcel, because videoPath is never null.
            val videoPath = parcel.readString()!!
            val audioPath = parcel.readString()
            val fileInfo = VideoFileInfo.CREATOR.createFromParcel(parcel)
            val cutInfo = if (parcel.readInt() != 0) VideoCutInfo.CREATOR.createFromParcel(parcel) else null
            return EditVideoSegment(videoPath, audioPath, fileInfo, cutInfo)
        }

        override fun newArray(size: Int): Array<EditVideoSegment?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditVideoSegment> = ParcelCreator()
    }
}
