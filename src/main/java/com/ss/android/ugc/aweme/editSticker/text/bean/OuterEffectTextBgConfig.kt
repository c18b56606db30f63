/*
 * Holds the JSON form of a background layer. Gson fills it from a template's config by the
 * serialized names, keeping the defaults for absent keys. It also crosses a Parcel, in one field
 * order on both write and read. Unlike InnerEffectTextBgConfig, which holds DimenMode values, the
 * dimension modes stay raw ints here, so they are written and read as ints with no enum lookup.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A background layer of a text template as the effect's config describes it, sizes in dp.
 */
data class OuterEffectTextBgConfig(
    @SerializedName("bg_name") val bgName: String = "",
    @SerializedName("is_nine_patch") val isNinePatch: Boolean = false,
    @SerializedName("nine_patch_info") val ninePatchInfo: NinePatchInfo = NinePatchInfo(),
    @SerializedName("gravity") val gravity: Int = 0,
    @SerializedName("dimen_mode_width") val dimenModeWidth: Int = 0,
    @SerializedName("dimen_mode_height") val dimenModeHeight: Int = 0,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("margin_start") val marginStart: Int = 0,
    @SerializedName("margin_end") val marginEnd: Int = 0,
    @SerializedName("margin_top") val marginTop: Int = 0,
    @SerializedName("margin_bottom") val marginBottom: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgName)
        // Writes 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isNinePatch) 1 else 0)
        // This is written inline, so the reader must call NinePatchInfo.CREATOR.createFromParcel
        // at exactly this position.
        ninePatchInfo.writeToParcel(parcel, flags)
        parcel.writeInt(gravity)
        parcel.writeInt(dimenModeWidth)
        parcel.writeInt(dimenModeHeight)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(marginStart)
        parcel.writeInt(marginEnd)
        parcel.writeInt(marginTop)
        parcel.writeInt(marginBottom)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OuterEffectTextBgConfig> = object : Parcelable.Creator<OuterEffectTextBgConfig> {
            // bgName is read with !! because the writer always writes a non-null string. The
            // boolean, the nine-patch info and the ten ints then follow in write order.
            override fun createFromParcel(parcel: Parcel): OuterEffectTextBgConfig = OuterEffectTextBgConfig(
                parcel.readString()!!,
                parcel.readInt() != 0,
                NinePatchInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<OuterEffectTextBgConfig?> = arrayOfNulls(size)
        }
    }
}
