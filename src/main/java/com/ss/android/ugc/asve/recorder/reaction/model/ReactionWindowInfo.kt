package com.ss.android.ugc.asve.recorder.reaction.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.R
import java.io.Serializable

/**
 * The react_* names are the JSON keys, and every field defaults to zero.
 */
data class ReactionWindowInfo(
    @SerializedName(value = "react_width")
    val width: Int = 0,
    @SerializedName(value = "react_height")
    val height: Int = 0,
    @SerializedName(value = "react_angle")
    val angle: Float = 0f,
    @SerializedName(value = "react_type")
    val type: Int = 0
) : Parcelable, Serializable {
    /**
     * Reads in the same order writeToParcel writes: width, height, angle, type. Changing one side
     * alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeFloat(angle)
        parcel.writeInt(type)
    }

    /** The frame drawn over the window while it is dragged. */
    fun getBackgroundRes(): Int = R.drawable.reaction_window_frame

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReactionWindowInfo> {
        override fun createFromParcel(parcel: Parcel): ReactionWindowInfo {
            return ReactionWindowInfo(parcel)
        }

        override fun newArray(size: Int): Array<ReactionWindowInfo?> {
            return arrayOfNulls(size)
        }
    }

}
