/*
 * Holds a text stroke's width, colour string and join style, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. The join is stored as an
 * Int ordinal of Paint.Join, defaulting to ROUND's ordinal, and the colour stays a string rather
 * than a parsed int.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OuterEffectTextStrokeConfig(
    @SerializedName(value = "stroke_width") val strokeWidth: Float = 0f,
    @SerializedName(value = "stroke_color") val strokeColor: String = "#ff000000",
    @SerializedName(value = "stroke_join") val strokeJoin: Int = Paint.Join.ROUND.ordinal
) : Parcelable {

    /**
     * Writes width, colour, then join; createFromParcel reads them back in that same order, so
     * changing either side alone scrambles the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(strokeWidth)
        parcel.writeString(strokeColor)
        parcel.writeInt(strokeJoin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OuterEffectTextStrokeConfig> {
            override fun createFromParcel(parcel: Parcel): OuterEffectTextStrokeConfig {
                // The non-null assertion holds for parcels made by writeToParcel, since
                // strokeColor is non-null; a null string at that position throws instead.
                return OuterEffectTextStrokeConfig(
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OuterEffectTextStrokeConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
