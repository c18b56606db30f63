/*
 * Holds a rectangular crop as upper-left and lower-right corner coordinates. It is parcelled as
 * four floats, and the corners are also exposed as Double edges.
 */
package com.ss.android.ugc.cut_ui

import android.os.Parcel
import android.os.Parcelable

data class ItemCrop(
        val upperLeftX: Float,
        val upperLeftY: Float,
        val lowerRightX: Float,
        val lowerRightY: Float
) : Parcelable {
    /** The crop's edges as the template player's Crop takes them (the moment presenter). */
    val left: Double get() = upperLeftX.toDouble()
    val top: Double get() = upperLeftY.toDouble()
    val right: Double get() = lowerRightX.toDouble()
    val bottom: Double get() = lowerRightY.toDouble()

    /**
     * The field order here is upperLeftX, upperLeftY, lowerRightX, lowerRightY. createFromParcel
     * reads in that same order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(upperLeftX)
        parcel.writeFloat(upperLeftY)
        parcel.writeFloat(lowerRightX)
        parcel.writeFloat(lowerRightY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemCrop> {
        override fun createFromParcel(parcel: Parcel): ItemCrop {
            // Kotlin evaluates arguments left to right, so the four reads fill the constructor
            // parameters in the order they were written.
            return ItemCrop(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ItemCrop?> {
            return arrayOfNulls(size)
        }
    }
}
