/*
 * Describes a feed category by id, name and type, reading it from JSON through Gson field names
 * and passing it between Android components as a Parcelable. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them, and CREATOR rebuilds instances from
 * that order.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MvCategory(
    @SerializedName("category_id")
    val categoryId: Int = -1,
    @SerializedName("category_name")
    val categoryName: String = "no_set",
    @SerializedName("category_type")
    val categoryType: Int = -1
) : Parcelable {

    /**
     * Reads int, string, int to match writeToParcel; a null name in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /** The name that the feed's first-page timing is logged under. */
    val key: String
        get() = categoryName

    override fun equals(other: Any?): Boolean {
        // A null argument passes this type check, but the comparison below then gives false
        // because other?.categoryId is null.
        if (other !is MvCategory?) return false
        if (other === this) return true
        return (other?.categoryId == categoryId
            && other.categoryName == categoryName
            && other.categoryType == categoryType)
    }

    /**
     * Only the name is hashed, which agrees with equals because equal categories always share a
     * name.
     */
    override fun hashCode(): Int {
        return categoryName.hashCode()
    }

    override fun toString(): String {
        return "Category(id=$categoryId, name=$categoryName, type=$categoryType)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null destination writes nothing.
        if (dest == null) return
        dest.writeInt(categoryId)
        dest.writeString(categoryName)
        dest.writeInt(categoryType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MvCategory> {

            override fun createFromParcel(parcel: Parcel): MvCategory {
                return MvCategory(parcel)
            }

            override fun newArray(size: Int): Array<MvCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
