/*
 * Carries one cover layer's settings across a Parcel. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in that same order, so the two methods must
 * change together. The optional shadow goes after a 1/0 flag that tells the reader whether to read
 * it.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A cover layer drawn over the text, as the effect's config describes it (colours as strings, offsets in dp).
 */
data class OuterEffectTextCoverConfig(
    @SerializedName("text_color_start") val textColorStart: String = "#ffffffff",
    @SerializedName("text_color_end") val textColorEnd: String = "#ffffffff",
    @SerializedName("gradient_type") val gradientType: Int = 0,
    @SerializedName("gradient_orientation") val gradientOrientation: Int = 0,
    @SerializedName("paint_style") val paintStyle: Int = 0,
    @SerializedName("offset_x") val offsetX: Float = 0f,
    @SerializedName("offset_y") val offsetY: Float = 0f,
    @SerializedName("stroke_configs") val strokeConfigs: List<OuterEffectTextStrokeConfig> = arrayListOf(),
    @SerializedName("shadow_config") val shadowConfig: OuterEffectTextShadowConfig? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel layout. A field added or moved here must move the
     * same way in createFromParcel, or every later value is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColorStart)
        parcel.writeString(textColorEnd)
        parcel.writeInt(gradientType)
        parcel.writeInt(gradientOrientation)
        parcel.writeInt(paintStyle)
        parcel.writeFloat(offsetX)
        parcel.writeFloat(offsetY)
        parcel.writeTypedList(strokeConfigs)
        // For example, no shadow writes 0 and nothing after it. A shadow writes 1 followed by its
        // own fields, which createFromParcel reads only on a non-zero flag.
        parcel.writeInt(if (shadowConfig != null) 1 else 0)
        shadowConfig?.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OuterEffectTextCoverConfig> = object : Parcelable.Creator<OuterEffectTextCoverConfig> {
            // Both strings were written from non-null properties, so the !! reads hold for parcels
            // this class wrote. A null typed list falls back to an empty list.
            override fun createFromParcel(parcel: Parcel): OuterEffectTextCoverConfig = OuterEffectTextCoverConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.createTypedArrayList(OuterEffectTextStrokeConfig.CREATOR) ?: arrayListOf(),
                if (parcel.readInt() != 0) OuterEffectTextShadowConfig.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<OuterEffectTextCoverConfig?> = arrayOfNulls(size)
        }
    }
}
