/*
 * Holds a video category as a name and an index that can pass through Gson, Java serialization and
 * Android Parcels. Equality and hashing look only at the name, so two values that differ only in
 * index count as the same. toString and the parcel carry both fields. Every overridden method
 * except describeContents first asks PatchProxy, and it returns PatchProxy's result whenever that
 * call is reported as supported.
 */
package com.ss.android.ugc.aweme.draft.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

data class VideoCategoryParam(

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("categoryIndex")
    val categoryIndex: Int = 0
): Parcelable, Serializable {

    // 只比较 categoryName，忽略 categoryIndex
    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 90912);
        if(proxyResult.isSupported) {
            return proxyResult.result as Boolean;
        }
        // Example: ("food", 1) equals ("food", 3) but not ("Food", 1). Because hashCode also uses
        // only the name, equal values always hash alike.
        return other is VideoCategoryParam && this.categoryName == other.categoryName
    }

    // 只使用 categoryName 计算
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 90911);
        if(proxyResult.isSupported) {
            return proxyResult.result as Int;
        }
        // A null name hashes to 0 through Kotlin's nullable hashCode, so all instances without a
        // name are equal and share one bucket.
        return this.categoryName.hashCode()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 90916).isSupported) {
            return
        };
        // The name must be written before the index, because createFromParcel reads them back in
        // this same order.
        parcel.writeString(this.categoryName)
        parcel.writeInt(this.categoryIndex)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = CategoryParamCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 90915);
        if(proxyResult.isSupported) {
            return proxyResult.result as String;
        }
        return "VideoCategoryParam(categoryName=$categoryName, categoryIndex=$categoryIndex)"
    }

    class CategoryParamCreator : Parcelable.Creator<VideoCategoryParam> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun createFromParcel(`in`: Parcel): VideoCategoryParam {
            val proxyResult = PatchProxy.proxy(arrayOf(`in`), this, changeQuickRedirect, false, 90910);
            if(proxyResult.isSupported) {
                return proxyResult.result as VideoCategoryParam;
            }
            // readString may return null, which the nullable categoryName accepts.
            return VideoCategoryParam(`in`.readString(), `in`.readInt())
        }

        override fun newArray(size: Int): Array<VideoCategoryParam?> {
            return arrayOfNulls(size)
        }

    }
}
