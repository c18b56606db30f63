/*
 * Describes a box with six integer fields, read from JSON through Gson's one-letter serialized
 * names and passed around as a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RectInfo() : Parcelable {

    /**
     * 框宽度
     */
    @SerializedName("w")
    var width: Int = 0
    /**
     * 框高度
     */
    @SerializedName("h")
    var height: Int = 0
    /**
     * 框x坐标
     */
    @SerializedName("x")
    var posX: Int = 0
    /**
     * 框y坐标
     */
    @SerializedName("y")
    var posY: Int = 0
    /**
     * 框实际宽和实际视频宽比例
     */
    @SerializedName("s")
    var scaleFactor: Int = 0
    /**
     * 框endTime
     */
    @SerializedName("e")
    var endTime: Int = 0

    /**
     * Reads the six ints in exactly the order writeToParcel writes them. Swapping two reads, for
     * example posX and posY, would silently exchange their values, since the Parcel carries no
     * names.
     */
    constructor(parcel: Parcel) : this() {
        width = parcel.readInt()
        height = parcel.readInt()
        posX = parcel.readInt()
        posY = parcel.readInt()
        scaleFactor = parcel.readInt()
        endTime = parcel.readInt()
    }

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 180504).isSupported) {
            return
        }
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(posX)
        parcel.writeInt(posY)
        parcel.writeInt(scaleFactor)
        parcel.writeInt(endTime)
    }

    companion object CREATOR : Parcelable.Creator<RectInfo> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): RectInfo {
            val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 180503)
            if (result.isSupported) {
                return result.result as RectInfo
            }
            return RectInfo(parcel)
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<RectInfo?> {
            return arrayOfNulls(size)
        }
    }
}
