/*
 * Carries one anchor record, made of an integer type and four strings, and moves it across an
 * Android Parcel. writeToParcel writes the fields in declaration order, and
 * CreateAnchorInfoCreator, exposed as CREATOR, reads them back in that same order, so the two must
 * change together. Each overridden method except describeContents and newArray first passes its
 * arguments to PatchProxy.proxy with the shared changeQuickRedirect field and a fixed id. Whenever
 * the returned result has isSupported set, the method returns that proxied result instead of
 * running its own body.
 */
package com.ss.android.ugc.aweme.sticker.data

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class CreateAnchorInfo(
    val type: Int,
    val keyword: String,
    val url: String,
    val language: String,
    val content: String
) : Parcelable {
    /**
     * The layout is one int followed by four strings; a proxied call returns before anything is
     * written, leaving dest untouched.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 185116).isSupported) return
        dest.writeInt(type)
        dest.writeString(keyword)
        dest.writeString(url)
        dest.writeString(language)
        dest.writeString(content)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class CreateAnchorInfoCreator :
        android.os.Parcelable.Creator<com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo> {
        /**
         * Reads must mirror the order used in writeToParcel exactly; a null string read from the
         * parcel makes !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo {
            val result: PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
                arrayOf(parcel),
                this,
                com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo.CreateAnchorInfoCreator.changeQuickRedirect,
                false,
                185111
            )
            return if (result.isSupported) result.result as com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo else CreateAnchorInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Parcelable.Creator requires this for typed arrays; every slot starts out null.
         */
        override fun newArray(size: Int): Array<com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo> =
            com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo.CreateAnchorInfoCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Folds the fields with multiplier 31 in declaration order; with type 1 and each string "a"
     * (hash 97) the result is 3909569.
     */
    override fun hashCode(): Int {
        val result: PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            185112
        )
        return if (result.isSupported) (result.result as Int) else (((type * 31 + (keyword?.hashCode() ?: 0)) * 31 +
            (url?.hashCode() ?: 0)) * 31 + (language?.hashCode() ?: 0)) * 31 + (content?.hashCode() ?: 0)
    }

    /**
     * Two instances are equal when they are the same reference or when all five fields match by
     * value.
     */
    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            185113
        )
        return if (result.isSupported) (result.result as Boolean) else this === other || (other is com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo && type == other.type && keyword == other.keyword && url == other.url && language == other.language && content == other.content)
    }

    override fun toString(): String {
        val result: PatchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            185115
        )
        return if (result.isSupported) result.result as String else "CreateAnchorInfo(type=" + type + ", keyword=" + keyword + ", url=" + url + ", language=" + language + ", content=" + content + ")"
    }
}
