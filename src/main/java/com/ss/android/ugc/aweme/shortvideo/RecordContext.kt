/*
 * Parcelable bundle of six non-null FilterItemList values holding filter and beauty labels.
 * writeToParcel and createFromParcel must use the same field order, because entries are read back
 * by position.
 */
package com.ss.android.ugc.aweme.shortvideo

import android.os.Parcel
import android.os.Parcelable

import com.ss.android.ugc.aweme.filter.FilterItemList

data class RecordContext(
    val filterLabels: FilterItemList,
    val filterIds: FilterItemList,
    val smoothSkinLabels: FilterItemList,
    val reshapeLabels: FilterItemList,
    val eyesLables: FilterItemList,
    val tanningLabels: FilterItemList,
) : Parcelable {
    /**
     * No-argument constructor that gives every list its own fresh, empty FilterItemList.
     */
    constructor() : this(FilterItemList(), FilterItemList(), FilterItemList(), FilterItemList(), FilterItemList(), FilterItemList())

    /**
     * This order is the parcel layout: filterLabels, filterIds, smoothSkinLabels, reshapeLabels,
     * eyesLables, tanningLabels. Reordering or adding a field here without matching
     * createFromParcel makes read-back assign lists to the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.filterLabels, flags)
        parcel.writeParcelable(this.filterIds, flags)
        parcel.writeParcelable(this.smoothSkinLabels, flags)
        parcel.writeParcelable(this.reshapeLabels, flags)
        parcel.writeParcelable(this.eyesLables, flags)
        parcel.writeParcelable(this.tanningLabels, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordContext> = object : Parcelable.Creator<RecordContext> {
            override fun newArray(size: Int): Array<RecordContext?> = arrayOfNulls(size)

            // Reads six entries in the order they were written; each !! turns a null entry into a
            // NullPointerException, because every constructor parameter is non-null.
            override fun createFromParcel(source: Parcel): RecordContext = RecordContext(
                source.readParcelable(RecordContext::class.java.classLoader)!!,
                source.readParcelable(RecordContext::class.java.classLoader)!!,
                source.readParcelable(RecordContext::class.java.classLoader)!!,
                source.readParcelable(RecordContext::class.java.classLoader)!!,
                source.readParcelable(RecordContext::class.java.classLoader)!!,
                source.readParcelable(RecordContext::class.java.classLoader)!!
            )
        }
    }
}
