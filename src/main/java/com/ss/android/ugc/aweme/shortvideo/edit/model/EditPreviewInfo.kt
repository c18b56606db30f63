package com.ss.android.ugc.aweme.shortvideo.edit.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * What the editor previews: the clips in play order, the preview size, the scene range
 * [sceneIn, sceneOut] in milliseconds (both 0 for the whole video) and, once a reverse time
 * effect has been made, the reversed and temporary files, one a clip.
 */
class EditPreviewInfo(
    @JvmField val videoList: MutableList<EditVideoSegment>,
    @JvmField val previewWidth: Int,
    @JvmField val previewHeight: Int,
    @JvmField val sceneIn: Long,
    @JvmField val sceneOut: Long,
    @JvmField val defaults: PreviewDefaults
) : Parcelable, Serializable {
    var reverseVideoArray: Array<String>? = null
    var reverseAudioArray: Array<String>? = null
    var tempVideoArray: Array<String>? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(videoList)
        parcel.writeInt(previewWidth)
        parcel.writeInt(previewHeight)
        parcel.writeLong(sceneIn)
        parcel.writeLong(sceneOut)
        parcel.writeInt(defaults.fps)
        parcel.writeStringArray(reverseVideoArray)
        parcel.writeStringArray(reverseAudioArray)
        parcel.writeStringArray(tempVideoArray)
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<EditPreviewInfo> {
        override fun createFromParcel(parcel: Parcel): EditPreviewInfo {
            val list = ArrayList<EditVideoSegment>()
            parcel.readTypedList(list, EditVideoSegment.CREATOR)
            val info = EditPreviewInfo(list, parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong(),
                PreviewDefaults(parcel.readInt()))
            info.reverseVideoArray = parcel.createStringArray()
            info.reverseAudioArray = parcel.createStringArray()
            info.tempVideoArray = parcel.createStringArray()
            return info
        }

        override fun newArray(size: Int): Array<EditPreviewInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditPreviewInfo> = ParcelCreator()
    }
}
