/*
 * Keeps a mutable start–end index range for underlining part of a sticker's text, copyable through
 * clone and parcelled as start then end. Equality compares both bounds, while the hash uses start
 * alone, which still agrees with equals.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable

class TextStickerTextUnderlineIndexRange(var start: Int, var end: Int) : Parcelable, Cloneable {

    /**
     * Returns a fresh instance, so later changes to the var bounds of either copy leave the other
     * untouched.
     */
    public override fun clone(): TextStickerTextUnderlineIndexRange {
        return TextStickerTextUnderlineIndexRange(start, end)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    // True when the range is non-empty and lies within a text of the given length.
    fun isValid(len: Int): Boolean {
        // For len 5, start 2 with end 5 passes, while end 2 with start 2 fails as empty, and len 0
        // rejects every range.
        return len > 0 && start >= 0 && end <= len && end - start > 0
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is TextStickerTextUnderlineIndexRange && start == other.start && end == other.end
    }

    /**
     * Ranges that share a start but differ in end get the same hash.
     */
    override fun hashCode(): Int {
        return start
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextStickerTextUnderlineIndexRange> {
            override fun createFromParcel(parcel: Parcel): TextStickerTextUnderlineIndexRange {
                // Arguments are evaluated left to right, so the first int read becomes start,
                // matching writeToParcel.
                return TextStickerTextUnderlineIndexRange(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<TextStickerTextUnderlineIndexRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
