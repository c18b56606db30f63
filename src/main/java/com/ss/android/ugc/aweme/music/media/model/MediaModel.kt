package com.ss.android.ugc.aweme.music.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A picked media item (feed-discover's package, written by gamora): the status background's state
 * and the preview's music hold it by reference; its fields come with the callers that read them.
 * A media picker hands its picks back in a result intent (`key_choose_media_data`), so it is
 * Parcelable: its path, id and length travel.
 */
open class MediaModel() : Parcelable {
    /** The picked file on the device. */
    lateinit var filePath: String

    /** The item's id where it has one (the device store's, for music). */
    @JvmField
    var id: String? = null

    /** A video's length in ms (0 for a picture), as the device's media store gives it. */
    @JvmField
    var duration: Long = 0

    constructor(parcel: Parcel) : this() {
        parcel.readString()?.let { filePath = it }
        id = parcel.readString()
        duration = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(if (this::filePath.isInitialized) filePath else null)
        parcel.writeString(id)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(parcel: Parcel): MediaModel = MediaModel(parcel)

        override fun newArray(size: Int): Array<MediaModel?> = arrayOfNulls(size)
    }
}
