/*
 * Describes a cut of a video as start and end values, a speed value and a rotation, and can travel
 * through Android parcels or Java serialization. writeToParcel writes long, long, float, int, and
 * ParcelCreator reads the same types in the same order; a mismatch would shift every later field.
 * As in the other patched methods, each PatchProxy call lets the hook in changeQuickRedirect
 * supply the result first.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

data class VideoCutInfo(val start: Long, val end: Long, val speed: Float, val rotate: Int) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (!PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 176090).isSupported) {
            parcel.writeLong(start)
            parcel.writeLong(end)
            parcel.writeFloat(speed)
            parcel.writeInt(rotate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 176088)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is VideoCutInfo) return false
        // Float.compare is used for speed so NaN equals NaN and 0.0f differs from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        return start == other.start && end == other.end && java.lang.Float.compare(speed, other.speed) == 0 && rotate == other.rotate
    }

    override fun hashCode(): Int {
        // Folds start, end, speed and rotate with multiplier 31 in the order equals uses; for
        // example, all four at zero give zero.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 176087)
        return if (result.isSupported) {
            result.result as Int
        } else ((start.hashCode() * 31 + end.hashCode()) * 31 + speed.hashCode()) * 31 + rotate
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 176089)
        return if (result.isSupported) {
            result.result as String
        } else "VideoCutInfo(start=$start, end=$end, speed=$speed, rotate=$rotate)"
    }

    // Creator keeps its own patch hook, separate from the outer class
    class ParcelCreator : Parcelable.Creator<VideoCutInfo> {
        override fun createFromParcel(parcel: Parcel): VideoCutInfo {

            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 176085)
            return if (result.isSupported) {
                result.result as VideoCutInfo
            } else VideoCutInfo(parcel.readLong(), parcel.readLong(), parcel.readFloat(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<VideoCutInfo?> {
            // Array slots start as null for the framework to fill.
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<VideoCutInfo> = ParcelCreator()
    }

}
