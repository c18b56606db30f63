/*
 * Holds one background layer in drawable form and carries it across a Parcel. writeToParcel and
 * createFromParcel must walk the fields in the same order, because a parcel stores no field names.
 * The nine-patch info is written inline, and the two dimension modes go as enum names.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A background layer of a text template, ready to draw: the image file, its stretching and its size and margins in px.
 */
data class InnerEffectTextBgConfig(
    val bgName: String = "",
    val isNinePatch: Boolean = false,
    val ninePatchInfo: NinePatchInfo = NinePatchInfo(),
    val gravity: Int = 0,
    val dimenModeWidth: DimenMode = DimenMode.MATCH_PARENT,
    val dimenModeHeight: DimenMode = DimenMode.MATCH_PARENT,
    val width: Int = 0,
    val height: Int = 0,
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val marginTop: Int = 0,
    val marginBottom: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgName)
        // Booleans go as 1 or 0 ints, and any nonzero int reads back as true.
        parcel.writeInt(if (isNinePatch) 1 else 0)
        // This is written inline with no class name or null marker, so the reader must call
        // NinePatchInfo.CREATOR at the same spot. ninePatchInfo is non-null, so there is always
        // something to write.
        ninePatchInfo.writeToParcel(parcel, flags)
        parcel.writeInt(gravity)
        // Dimension modes travel by constant name and come back through DimenMode.valueOf, which
        // throws IllegalArgumentException for a name the enum lacks.
        parcel.writeString(dimenModeWidth.name)
        parcel.writeString(dimenModeHeight.name)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(marginStart)
        parcel.writeInt(marginEnd)
        parcel.writeInt(marginTop)
        parcel.writeInt(marginBottom)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerEffectTextBgConfig> = object : Parcelable.Creator<InnerEffectTextBgConfig> {
            // Reads each value in writeToParcel's order. The !! reads hold because bgName and both
            // mode names are always written from non-null values.
            override fun createFromParcel(parcel: Parcel): InnerEffectTextBgConfig = InnerEffectTextBgConfig(
                parcel.readString()!!,
                parcel.readInt() != 0,
                NinePatchInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                DimenMode.valueOf(parcel.readString()!!),
                DimenMode.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<InnerEffectTextBgConfig?> = arrayOfNulls(size)
        }
    }
}
