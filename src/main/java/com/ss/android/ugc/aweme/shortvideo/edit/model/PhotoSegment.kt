/*
 * Carries an image path with its pixel width and height across Android parcels. writeToParcel
 * writes path, width and height in that order, and ParcelCreator reads them back in the same
 * order, so any field change must touch both. Each method that calls PatchProxy first hands the
 * call to the hook stored in changeQuickRedirect. When the hook reports isSupported, the method
 * returns the hook's result; otherwise it runs its own body.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class PhotoSegment(val path: String, val width: Int, val height: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the hook handles the call, nothing is written here, so the parcel layout is then up
        // to the hook.
        if (!PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 176079).isSupported) {
            parcel.writeString(path)
            parcel.writeInt(width)
            parcel.writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 176076)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is PhotoSegment) return false
        return path == other.path && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 176075)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Mixes the same three fields that equals compares, so equal segments always hash alike.
        var result = path.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 176078)
        return if (result.isSupported) {
            result.result as String
        } else "PhotoSegment(path=$path, width=$width, height=$height)"
    }

    // Creator keeps its own patch hook, separate from the outer class
    class ParcelCreator : Parcelable.Creator<PhotoSegment> {
        override fun createFromParcel(parcel: Parcel): PhotoSegment {

            // The non-null assertion throws if the parcel yields null where the path should be.
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 176073)
            return if (result.isSupported) {
                result.result as PhotoSegment
            } else PhotoSegment(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PhotoSegment?> {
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
        val CREATOR: Parcelable.Creator<PhotoSegment> = ParcelCreator()
    }

}
