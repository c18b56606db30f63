/*
 * Holds the JSON form of one template text, filled by Gson from the effect's extra through the
 * serialized names; keys absent from the JSON keep the defaults here. EffectTextBean reads each
 * config's typeface_id to choose which fonts the template keeps. The class also crosses a Parcel,
 * writing and reading fields in one fixed order. Colours go as strings, style values as raw ints,
 * and nested layers as typed lists of their outer configs.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One text of a text template as the effect's config describes it: sizes in dp, colours as strings, styles as numbers.
 */
data class OuterEffectTextConfig(
    @SerializedName("padding_start") val paddingStart: Int = 0,
    @SerializedName("padding_end") val paddingEnd: Int = 0,
    @SerializedName("padding_top") val paddingTop: Int = 0,
    @SerializedName("padding_bottom") val paddingBottom: Int = 0,
    @SerializedName("layer_weight") val layerWeight: Int = 0,
    @SerializedName("margin_start") val marginStart: Int = 0,
    @SerializedName("margin_end") val marginEnd: Int = 0,
    @SerializedName("margin_top") val marginTop: Int = 0,
    @SerializedName("margin_bottom") val marginBottom: Int = 0,
    @SerializedName("text_size") val textSize: Int = 28,
    @SerializedName("max_line") val maxLine: Int = 0,
    @SerializedName("min_width") val minWidth: Int = 0,
    @SerializedName("min_height") val minHeight: Int = 0,
    @SerializedName("placeholder_string_color") val placeholderStringColor: String = "#80ffffff",
    @SerializedName("typeface_id") val typefaceId: String = "",
    @SerializedName("font_style") val fontStyle: Int = 0,
    @SerializedName("paint_style") val paintStyle: Int = 0,
    @SerializedName("text_color_start") val textColorStart: String = "#ffffffff",
    @SerializedName("text_color_end") val textColorEnd: String = "#ffffffff",
    @SerializedName("gradient_type") val gradientType: Int = 0,
    @SerializedName("gradient_orientation") val gradientOrientation: Int = 0,
    @SerializedName("gravity") val gravity: Int = 0,
    @SerializedName("spacing_mult") val spacingMult: Float = 1f,
    @SerializedName("spacing_add") val spacingAdd: Float = 0f,
    @SerializedName("spacing_letter") val spacingLetter: Float = 0f,
    @SerializedName("cursor_color") val cursorColor: String? = null,
    @SerializedName("stroke_configs") val strokeConfigs: List<OuterEffectTextStrokeConfig> = arrayListOf(),
    @SerializedName("cover_configs") val coverConfigs: List<OuterEffectTextCoverConfig> = arrayListOf(),
    @SerializedName("bg_configs") val bgConfigs: List<OuterEffectTextBgConfig> = arrayListOf(),
    @SerializedName("shadow_config") val shadowConfig: OuterEffectTextShadowConfig? = null
) : Parcelable {
    // No file descriptors are written, so the contents bitmask is 0.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paddingStart)
        parcel.writeInt(paddingEnd)
        parcel.writeInt(paddingTop)
        parcel.writeInt(paddingBottom)
        parcel.writeInt(layerWeight)
        parcel.writeInt(marginStart)
        parcel.writeInt(marginEnd)
        parcel.writeInt(marginTop)
        parcel.writeInt(marginBottom)
        parcel.writeInt(textSize)
        parcel.writeInt(maxLine)
        parcel.writeInt(minWidth)
        parcel.writeInt(minHeight)
        // Colour strings are written as given and read back with !!. This holds because these
        // fields are non-null Strings.
        parcel.writeString(placeholderStringColor)
        // typefaceId is matched against font effects' resource ids. For example, if the configs
        // name "a", "a" and "b", the set is {a, b}, and only fonts whose resourceId is a or b are
        // kept for the template.
        parcel.writeString(typefaceId)
        parcel.writeInt(fontStyle)
        // Paint style, gradient type and orientation stay as numbers here, while the inner config
        // holds them as enums. They are written and read as plain ints.
        parcel.writeInt(paintStyle)
        parcel.writeString(textColorStart)
        parcel.writeString(textColorEnd)
        parcel.writeInt(gradientType)
        parcel.writeInt(gradientOrientation)
        parcel.writeInt(gravity)
        parcel.writeFloat(spacingMult)
        parcel.writeFloat(spacingAdd)
        parcel.writeFloat(spacingLetter)
        // cursorColor is nullable and is read without !!, so a missing cursor colour survives the
        // round trip as null.
        parcel.writeString(cursorColor)
        // Stroke, cover and background lists go as size-prefixed typed lists. Each element type's
        // CREATOR reads them back, and a null list becomes empty.
        parcel.writeTypedList(strokeConfigs)
        parcel.writeTypedList(coverConfigs)
        parcel.writeTypedList(bgConfigs)
        // Shadow presence flag: the reader creates a shadow only when it reads a nonzero int, and
        // only then reads the shadow's own fields.
        parcel.writeInt(if (shadowConfig != null) 1 else 0)
        shadowConfig?.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OuterEffectTextConfig> = object : Parcelable.Creator<OuterEffectTextConfig> {
            // Reads thirty arguments in exactly the order writeToParcel wrote them. Any field
            // added to one method must go to the same position in the other, or every later value
            // is misread.
            override fun createFromParcel(parcel: Parcel): OuterEffectTextConfig = OuterEffectTextConfig(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.createTypedArrayList(OuterEffectTextStrokeConfig.CREATOR) ?: arrayListOf(),
                parcel.createTypedArrayList(OuterEffectTextCoverConfig.CREATOR) ?: arrayListOf(),
                parcel.createTypedArrayList(OuterEffectTextBgConfig.CREATOR) ?: arrayListOf(),
                if (parcel.readInt() != 0) OuterEffectTextShadowConfig.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<OuterEffectTextConfig?> = arrayOfNulls(size)
        }
    }
}
