/*
 * Describes a text shadow: blur radius, x and y offsets and a color string, with JSON keys given
 * for Gson. It is written to a Parcel as three floats followed by a string. ShadowConfigCreator
 * reads them back in that same order, so both sides must change together.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OuterEffectTextShadowConfig(
        @SerializedName("radius")
        val radius: Float = 0f,
        @SerializedName("offsetX")
        val offsetX: Float = 0f,
        @SerializedName("offsetY")
        val offsetY: Float = 0f,
        @SerializedName("color")
        val color: String = "#FF888888"
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(radius)
        parcel.writeFloat(offsetX)
        parcel.writeFloat(offsetY)
        // The color is written last, so the reader's string read matches this position.
        parcel.writeString(color)
    }

    class ShadowConfigCreator : Parcelable.Creator<OuterEffectTextShadowConfig> {

        override fun createFromParcel(parcel: Parcel): OuterEffectTextShadowConfig {
            val radius = parcel.readFloat()
            val offsetX = parcel.readFloat()
            val offsetY = parcel.readFloat()
            // The !! throws NullPointerException if the parcel holds a null string at this
            // position.
            val color = parcel.readString()!!
            return OuterEffectTextShadowConfig(radius, offsetX, offsetY, color)
        }

        override fun newArray(size: Int): Array<OuterEffectTextShadowConfig?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OuterEffectTextShadowConfig> = ShadowConfigCreator()

    }

}
