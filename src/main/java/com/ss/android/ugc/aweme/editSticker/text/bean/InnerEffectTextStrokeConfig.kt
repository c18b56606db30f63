/*
 * Carries a single stroke across a Parcel as a float width, an int colour and the join's enum
 * name, read back in that order. It is the element type of the stroke lists in the text and cover
 * configs.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import android.graphics.Paint

/**
 * A stroke around the text, ready to draw: width in px, colour and join.
 */
data class InnerEffectTextStrokeConfig(
    val strokeWidth: Float = 0f,
    val strokeColor: Int = 0,
    val strokeJoin: Paint.Join = Paint.Join.ROUND
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(strokeWidth)
        parcel.writeInt(strokeColor)
        // Read back through Paint.Join.valueOf, so the name must be one of the platform's join
        // constants.
        parcel.writeString(strokeJoin.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerEffectTextStrokeConfig> = object : Parcelable.Creator<InnerEffectTextStrokeConfig> {
            override fun createFromParcel(parcel: Parcel): InnerEffectTextStrokeConfig = InnerEffectTextStrokeConfig(
                parcel.readFloat(),
                parcel.readInt(),
                Paint.Join.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<InnerEffectTextStrokeConfig?> = arrayOfNulls(size)
        }
    }
}
