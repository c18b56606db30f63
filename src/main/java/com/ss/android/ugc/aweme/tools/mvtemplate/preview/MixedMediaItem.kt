package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.os.Parcel
import android.os.Parcelable

/** One material of a mixed (video and photo) template: its file and whether it is a video. */
class MixedMediaItem(val path: String, val isVideo: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(if (isVideo) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MixedMediaItem> {
        override fun createFromParcel(parcel: Parcel) = MixedMediaItem(parcel.readString()!!, parcel.readInt() == 1)
        override fun newArray(size: Int): Array<MixedMediaItem?> = arrayOfNulls(size)
    }
}
