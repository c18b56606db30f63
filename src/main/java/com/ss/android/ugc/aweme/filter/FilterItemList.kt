/*
 * A string list that parcels itself as a plain string list. CREATOR reads the strings back into a
 * fresh, empty list.
 */
package com.ss.android.ugc.aweme.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * A list of filter labels or ids that RecordContext carries through a Parcel.
 */
class FilterItemList() : ArrayList<String>(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(this)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItemList> = object : Parcelable.Creator<FilterItemList> {
            override fun newArray(size: Int): Array<FilterItemList?> = arrayOfNulls(size)

            // readStringList fills the new list in the written order. An empty written list gives
            // an empty list.
            override fun createFromParcel(source: Parcel): FilterItemList =
                FilterItemList().also { source.readStringList(it) }
        }
    }
}
