/*
 * Gson fills this from a background's nine_patch_info object through the serialized names below,
 * and it also passes through a Parcel unchanged. Both background configs embed it inline in their
 * own parcels. JSON keys that are absent keep the defaults: empty divisions and zero padding.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How a background image stretches: the stretchable divisions along x and y and the content padding.
 */
data class NinePatchInfo(
    @SerializedName("div_x") val divX: List<NinePatchDiv> = arrayListOf(),
    @SerializedName("div_y") val divY: List<NinePatchDiv> = arrayListOf(),
    @SerializedName("padding_left") val paddingLeft: Int = 0,
    @SerializedName("padding_top") val paddingTop: Int = 0,
    @SerializedName("padding_right") val paddingRight: Int = 0,
    @SerializedName("padding_bottom") val paddingBottom: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each division list goes as a size and its elements. The reader rebuilds them with
        // NinePatchDiv.CREATOR in the same x-then-y order, and a null list becomes an empty one.
        parcel.writeTypedList(divX)
        parcel.writeTypedList(divY)
        parcel.writeInt(paddingLeft)
        parcel.writeInt(paddingTop)
        parcel.writeInt(paddingRight)
        parcel.writeInt(paddingBottom)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NinePatchInfo> = object : Parcelable.Creator<NinePatchInfo> {
            // The four paddings follow the lists in left, top, right, bottom order, matching the
            // writes.
            override fun createFromParcel(parcel: Parcel): NinePatchInfo = NinePatchInfo(
                parcel.createTypedArrayList(NinePatchDiv.CREATOR) ?: arrayListOf(),
                parcel.createTypedArrayList(NinePatchDiv.CREATOR) ?: arrayListOf(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<NinePatchInfo?> = arrayOfNulls(size)
        }
    }
}
