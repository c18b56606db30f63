/*
 * Carries one fully resolved template text across a Parcel, with writeToParcel and
 * createFromParcel walking the fields in one shared order. Ints and floats go as themselves and
 * enums go by constant name. The typeface pair goes as two strings, the stroke, cover and
 * background layers as typed lists of their own Parcelable configs, and the optional shadow behind
 * a presence flag. A field added or moved must change both methods at the same position.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import android.graphics.Paint

/**
 * One text of a text template, ready to lay out and draw: sizes in px, colours as ints, the typeface (id and path) and its layers.
 */
data class InnerEffectTextConfig(
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
    val layerWeight: Int = 0,
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
    val textSize: Int = 0,
    val maxLine: Int = 0,
    val minWidth: Int = 0,
    val minHeight: Int = 0,
    val placeholderColor: Int = 0,
    val typeface: Pair<String, String>? = null,
    val fontType: Int = 0,
    val paintStyle: Paint.Style = Paint.Style.FILL,
    val textColorStart: Int = 0,
    val textColorEnd: Int = 0,
    val gradientType: AnimationType = AnimationType.fromValue(0),
    val gradientOrientation: Orientation = Orientation.fromValue(0),
    val gravity: Int = 17,
    val spacingMult: Float = 1f,
    val spacingAdd: Float = 0f,
    val spacingLetter: Float = 0f,
    val cursorColor: String? = null,
    val strokeConfigs: List<InnerEffectTextStrokeConfig> = arrayListOf(),
    val coverConfigs: List<InnerEffectTextCoverConfig> = arrayListOf(),
    val bgConfigs: List<InnerEffectTextBgConfig> = arrayListOf(),
    val shadowConfig: InnerEffectTextShadowConfig? = null
) : Parcelable {
    /**
     * No file descriptors are written, so the contents bitmask is 0.
     */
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
        parcel.writeInt(placeholderColor)
        // The typeface always takes two string slots: its id and then its path, or two nulls when
        // there is no typeface. This lets the reader take both strings before deciding.
        parcel.writeString(typeface?.first)
        parcel.writeString(typeface?.second)
        parcel.writeInt(fontType)
        // Paint.Style, AnimationType and Orientation travel by name. Reading uses valueOf, which
        // throws IllegalArgumentException on a name the enum lacks.
        parcel.writeString(paintStyle.name)
        parcel.writeInt(textColorStart)
        parcel.writeInt(textColorEnd)
        parcel.writeString(gradientType.name)
        parcel.writeString(gradientOrientation.name)
        parcel.writeInt(gravity)
        parcel.writeFloat(spacingMult)
        parcel.writeFloat(spacingAdd)
        parcel.writeFloat(spacingLetter)
        // This is nullable, so it is written and read as a plain string with no !!.
        parcel.writeString(cursorColor)
        // Each list goes as its size followed by its elements, each written by its own
        // writeToParcel. The reader rebuilds them with each element type's CREATOR.
        parcel.writeTypedList(strokeConfigs)
        parcel.writeTypedList(coverConfigs)
        parcel.writeTypedList(bgConfigs)
        // Writes 1 followed by the shadow's fields, or 0 alone. The reader checks this int before
        // calling the shadow's CREATOR, so an absent shadow reads back as null.
        parcel.writeInt(if (shadowConfig != null) 1 else 0)
        shadowConfig?.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerEffectTextConfig> = object : Parcelable.Creator<InnerEffectTextConfig> {
            // Reads arguments in write order. The typeface path is read before the id's null
            // check, so the position stays aligned with the two strings written. For example,
            // ("f1", "/p/f.ttf") comes back as that pair, and two nulls come back as null. A null
            // list from the reader becomes an empty list.
            override fun createFromParcel(parcel: Parcel): InnerEffectTextConfig = InnerEffectTextConfig(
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
                parcel.readInt(),
                parcel.readString().let { id -> val path = parcel.readString(); if (id != null) Pair(id, path ?: "") else null },
                parcel.readInt(),
                Paint.Style.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                AnimationType.valueOf(parcel.readString()!!),
                Orientation.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.createTypedArrayList(InnerEffectTextStrokeConfig.CREATOR) ?: arrayListOf(),
                parcel.createTypedArrayList(InnerEffectTextCoverConfig.CREATOR) ?: arrayListOf(),
                parcel.createTypedArrayList(InnerEffectTextBgConfig.CREATOR) ?: arrayListOf(),
                if (parcel.readInt() != 0) InnerEffectTextShadowConfig.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<InnerEffectTextConfig?> = arrayOfNulls(size)
        }
    }
}
