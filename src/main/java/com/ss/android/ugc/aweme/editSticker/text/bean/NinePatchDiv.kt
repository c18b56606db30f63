/*
 * Holds a start and end pair of ints that can be sent through a Parcel or through Java
 * serialization. Equality and hashing come from the data class. toString, writeToParcel and
 * createFromParcel first let PatchProxy take the call by id and fall back to the plain code when
 * it does not.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.io.Serializable

data class NinePatchDiv(val start: Int, val end: Int) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 91795)
        if (result.isSupported) {
            return result.result as String
        }
        return "NinePatchDiv(start=$start, end=$end)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 91796).isSupported) {
            return
        }
        // Start must be written before end because createFromParcel takes the two ints back in the
        // order they arrive.
        dest.writeInt(start)
        dest.writeInt(end)
    }

    companion object {
        // Hotfix dispatch hook checked by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<NinePatchDiv> = ParcelCreator()
    }

    class ParcelCreator : android.os.Parcelable.Creator<NinePatchDiv> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(source: Parcel): NinePatchDiv {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 91793)
            if (result.isSupported) {
                return result.result as NinePatchDiv
            }
            // Kotlin evaluates arguments left to right, so NinePatchDiv(3, 7), written as 3 then
            // 7, reads back with start 3 and end 7.
            return NinePatchDiv(source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<NinePatchDiv?> {
            return arrayOfNulls<NinePatchDiv>(size)
        }
    }
}
