/*
 * Carries one cover layer across a Parcel with the same conventions as the text config. Enums go
 * by name, strokes as a typed list of InnerEffectTextStrokeConfig, and the optional shadow behind
 * a 1 or 0 flag. The write order and read order must match field for field.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import android.graphics.Paint

/**
 * A cover layer drawn over the text, ready to draw: colours, gradient, paint style, offsets in px, strokes and shadow.
 */
data class InnerEffectTextCoverConfig(
    val textColorStart: Int = 0,
    val textColorEnd: Int = 0,
    val gradientType: AnimationType = AnimationType.fromValue(0),
    val gradientOrientation: Orientation = Orientation.fromValue(0),
    val paintStyle: Paint.Style = Paint.Style.FILL,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val strokeConfigs: List<InnerEffectTextStrokeConfig> = arrayListOf(),
    val shadowConfig: InnerEffectTextShadowConfig? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(textColorStart)
        parcel.writeInt(textColorEnd)
        // Gradient type, orientation and paint style are written by name. valueOf on read throws
        // IllegalArgumentException on a name the enum lacks.
        parcel.writeString(gradientType.name)
        parcel.writeString(gradientOrientation.name)
        parcel.writeString(paintStyle.name)
        parcel.writeFloat(offsetX)
        parcel.writeFloat(offsetY)
        parcel.writeTypedList(strokeConfigs)
        // A 0 here means no shadow fields follow, and the reader then returns a null shadow
        // without touching the parcel further.
        parcel.writeInt(if (shadowConfig != null) 1 else 0)
        shadowConfig?.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerEffectTextCoverConfig> = object : Parcelable.Creator<InnerEffectTextCoverConfig> {
            // Reads in write order. A null stroke list from the parcel becomes an empty list, so
            // strokeConfigs is never null after reading.
            override fun createFromParcel(parcel: Parcel): InnerEffectTextCoverConfig = InnerEffectTextCoverConfig(
                parcel.readInt(),
                parcel.readInt(),
                AnimationType.valueOf(parcel.readString()!!),
                Orientation.valueOf(parcel.readString()!!),
                Paint.Style.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.createTypedArrayList(InnerEffectTextStrokeConfig.CREATOR) ?: arrayListOf(),
                if (parcel.readInt() != 0) InnerEffectTextShadowConfig.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<InnerEffectTextCoverConfig?> = arrayOfNulls(size)
        }
    }
}
