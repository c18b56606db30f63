/*
 * Holds a list of CreateAnchorInfo entries, mapped to the JSON key "anchors" through the Gson
 * annotation, and parcels it as a count followed by each entry. writeToParcel delegates each
 * element to CreateAnchorInfo.writeToParcel. TextStructCreator reads the count and then calls
 * CreateAnchorInfo.CREATOR that many times, so both sides rely on the anchor layout staying in
 * step. As in CreateAnchorInfo, each overridden method except describeContents and newArray first
 * consults PatchProxy.proxy with changeQuickRedirect and returns the proxied result when
 * isSupported is set.
 */
package com.ss.android.ugc.aweme.sticker.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class TextStruct(
    @SerializedName("anchors")
    val anchors: List<com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo> = arrayListOf()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 185131).isSupported) return
        // For two anchors, the parcel holds the int 2 and then, for each anchor in turn, its int
        // and four strings.
        dest.writeInt(anchors.size)
        for (anchor in anchors) {
            anchor.writeToParcel(dest, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class TextStructCreator :
        android.os.Parcelable.Creator<com.ss.android.ugc.aweme.sticker.data.TextStruct> {
        override fun createFromParcel(parcel: Parcel): com.ss.android.ugc.aweme.sticker.data.TextStruct {
            val result: PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
                arrayOf(parcel),
                this,
                com.ss.android.ugc.aweme.sticker.data.TextStruct.TextStructCreator.changeQuickRedirect,
                false,
                185126
            )
            return if (result.isSupported) result.result as com.ss.android.ugc.aweme.sticker.data.TextStruct else {
                // A count of zero yields an empty list; a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                val anchorNum = parcel.readInt()
                val list =
                    ArrayList<com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo>(anchorNum)
                for (i in 0 until anchorNum) {
                    list.add(CreateAnchorInfo.CREATOR.createFromParcel(parcel))
                }
                TextStruct(list)
            }
        }

        override fun newArray(size: Int): Array<com.ss.android.ugc.aweme.sticker.data.TextStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * The static CREATOR lets the framework unparcel TextStruct; changeQuickRedirect is the field
     * that every proxied method reads.
     */
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<com.ss.android.ugc.aweme.sticker.data.TextStruct> =
            com.ss.android.ugc.aweme.sticker.data.TextStruct.TextStructCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            185127
        )
        // Delegates to the list's hashCode, so the result depends on element order and on each
        // CreateAnchorInfo hash.
        return if (result.isSupported) result.result as Int else (anchors?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            185128
        )
        // Compares the two anchors lists element by element, in order, using
        // CreateAnchorInfo.equals.
        return if (result.isSupported) (result.result as Boolean) else this === other || (other is com.ss.android.ugc.aweme.sticker.data.TextStruct && anchors == other.anchors)
    }

    override fun toString(): String {
        val result: PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            185130
        )
        return if (result.isSupported) result.result as String else "TextStruct(anchors=$anchors)"
    }
}
