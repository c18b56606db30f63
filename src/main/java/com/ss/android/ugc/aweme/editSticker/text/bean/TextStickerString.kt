/*
 * Wraps one string so it can travel through a Parcel, with CREATOR rebuilding it from the single
 * string that writeToParcel writes.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable

class TextStickerString(val str: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(str)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextStickerString> {
            override fun createFromParcel(parcel: Parcel): TextStickerString {
                // Throws if the parcel holds null here, which writeToParcel never writes because
                // str is non-null.
                return TextStickerString(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TextStickerString?> {
                return arrayOfNulls(size)
            }
        }
    }
}
