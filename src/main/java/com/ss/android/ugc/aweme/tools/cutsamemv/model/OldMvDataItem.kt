/*
 * Pairs an Effect with its URL prefixes and usage count, and implements Parcelable by hand.
 * writeToParcel and CREATOR must use the same field order: effect, then prefix list, then usage
 * amount.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Parcelable mv item built from an [Effect].
 *
 * @property effect the mv effect
 * @property urlPrefixList url prefix list
 * @property usageAmount usage amount for each mv
 */
data class OldMvDataItem(
    val effect: Effect,
    val urlPrefixList: List<String>,
    var usageAmount: Long = 0L
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(effect, flags)
        parcel.writeStringList(urlPrefixList)
        parcel.writeLong(usageAmount)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OldMvDataItem> {
            override fun createFromParcel(parcel: Parcel): OldMvDataItem {
                // Named arguments are evaluated in the order written, which matches the write
                // order. Reordering them would read the parcel fields into the wrong properties.
                return OldMvDataItem(
                    effect = parcel.readParcelable(OldMvDataItem::class.java.classLoader),
                    urlPrefixList = parcel.createStringArrayList(),
                    usageAmount = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<OldMvDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
