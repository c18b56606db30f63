/*
 * Pairs an underline index range with a CreateAnchorInfo so the pair can travel through a Parcel.
 * Each overridden method first hands its call to PatchProxy with a fixed id and returns that
 * result when isSupported is true. Otherwise it runs the plain code below. writeToParcel puts the
 * range inline and then the anchor info with its class name, and ParcelCreator reads them back in
 * that same order, so both sides must change together.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo

data class InteractTextStructWrap(val range: TextStickerTextUnderlineIndexRange, val struct: CreateAnchorInfo) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 91787)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        // Equal only when both the range and the anchor info are equal; null or any other type
        // gives false.
        return other is InteractTextStructWrap && range == other.range && struct == other.struct
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 91786)
        if (result.isSupported) {
            return result.result as Int
        }
        // For a range hash of 2 and an anchor hash of 5 the result is 2*31+5 = 67.
        return range.hashCode() * 31 + struct.hashCode()
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 91791)
        if (result.isSupported) {
            return result.result as String
        }
        return "InteractTextStructWrap(range=$range, struct=$struct)"
    }

    fun isValid(length: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(length), this, changeQuickRedirect, false, 91789)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Validity depends only on the range checked against the given length; the anchor info is
        // not looked at.
        return range.isValid(length)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 91792).isSupported) {
            return
        }
        // The range is written without a class name, which is why createFromParcel reads it
        // through its CREATOR directly and not through readParcelable.
        range.writeToParcel(dest, 0)
        dest.writeParcelable(struct, flags)
    }

    companion object {
        // Hotfix dispatch hook checked by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<InteractTextStructWrap> = ParcelCreator()
    }

    class ParcelCreator : android.os.Parcelable.Creator<InteractTextStructWrap> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(source: Parcel): InteractTextStructWrap {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 91785)
            if (result.isSupported) {
                return result.result as InteractTextStructWrap
            }
            // Reads the range first, then the anchor info using this class's loader; a null anchor
            // read from the parcel ends in a NullPointerException from the !! operator.
            return InteractTextStructWrap(TextStickerTextUnderlineIndexRange.CREATOR.createFromParcel(source), source.readParcelable<CreateAnchorInfo>(InteractTextStructWrap::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<InteractTextStructWrap?> {
            return arrayOfNulls<InteractTextStructWrap>(size)
        }
    }
}
