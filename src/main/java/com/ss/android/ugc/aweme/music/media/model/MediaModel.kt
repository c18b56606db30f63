package com.ss.android.ugc.aweme.music.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A picked media item (feed-discover's package, written by gamora): the status background's state
 * and the preview's music hold it by reference; its fields come with the callers that read them.
 * Parcelable, as the media choosers hand it back in their results (key_choose_media_data).
 */
open class MediaModel : Parcelable {
    /** The picked file on the device. */
    lateinit var filePath: String

    /** The item's id where it has one (the device store's, for music). */
    @JvmField
    var id: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filePath)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(source: Parcel): MediaModel = MediaModel().apply {
                filePath = source.readString()!!
                id = source.readString()
            }

            override fun newArray(size: Int): Array<MediaModel?> = arrayOfNulls(size)
        }
    }
}
