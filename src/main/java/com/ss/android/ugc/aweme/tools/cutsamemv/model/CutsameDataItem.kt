/*
 * Holds one template entry (author, bound music, texts, template link, counts and ids) and passes
 * it between Android components as a Parcelable. equals, hashCode and toString each cover all
 * thirteen constructor values, so two items are equal exactly when every field matches.
 * writeToParcel and CutsameDataItemCreator.createFromParcel must write and read fields in the same
 * order, because a Parcel stores no field names. Every method except describeContents and newArray
 * first calls PatchProxy with its own number; when that reports the call as supported, its result
 * is returned and the body is skipped.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.profile.model.User

/**
 *
 *
 * @property author 创作者
 * @property music 强绑定的音乐
 * @property title 标题,带话题,可能带人物
 * @property description 详细的描述信息,这东西一般不带话题，供描述创作者或者模糊展示
 * @property templateUrl 模板端外链接
 * @property usageAmount 被人使用的字数
 */
class CutsameDataItem (
    val author: User? = null,
    val music: Music? = null,
    val title: String = "not_set",
    val description: String = "not_set",
    val templateUrl: String = "not_set",
    val fragmentCount: Int = 0,
    val usageAmount: Long = 0,
    val extra: String = "not_set",
    val sdkVersion:String = "not_set",
    val itemType: Int = -1,
    val md5: String? = "not_set",
    val openShareId: String? = null,
    val openClientKey: String? = null
) : Parcelable {

    /**
     * Identity returns true at once, and any value that is not a CutsameDataItem (null included)
     * returns false. After that check the cast cannot be null, so the !! below never throws.
     * Nullable fields compare with ==, so two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, Companion.quickRedirect, false, 193993)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        if (this === other) return true
        if (other !is CutsameDataItem) return false

        val that = other as CutsameDataItem?

        return author == that!!.author && music == that.music && title == that.title &&
                description == that.description && templateUrl == that.templateUrl &&
                fragmentCount == that.fragmentCount && usageAmount == that.usageAmount &&
                extra == that.extra && sdkVersion == that.sdkVersion && itemType == that.itemType &&
                md5 == that.md5 && openShareId == that.openShareId && openClientKey == that.openClientKey
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so equal items
     * always hash alike. A null author, music, md5, openShareId or openClientKey adds 0.
     */
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, Companion.quickRedirect, false, 193992)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }

        var result = if (author != null) author.hashCode() else 0
        result = 31 * result + if (music != null) music.hashCode() else 0
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + templateUrl.hashCode()
        result = 31 * result + fragmentCount;
        // Mixes both halves of the 64-bit count into an Int. For usageAmount = 4294967296 (1 shl
        // 32), ushr 32 gives 1, the xor gives 4294967297, and toInt keeps 1.
        result = 31 * result + (usageAmount xor usageAmount.ushr(32)).toInt()
        result = 31 * result + extra.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + itemType
        result = 31 * result + (md5?.hashCode() ?: 0)
        result = 31 * result + (openShareId?.hashCode() ?: 0)
        result = 31 * result + (openClientKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, Companion.quickRedirect, false, 193995)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        return "CutsameDataItem(author=$author, music=$music, title=$title, description=$description, templateUrl=$templateUrl, fragmentCount=$fragmentCount, usageAmount=$usageAmount, extra=$extra, sdkVersion=$sdkVersion, itemType=$itemType, md5=$md5, openShareId=$openShareId, openClientKey=$openClientKey)"
    }

    /**
     * Only Serializables, strings and numbers are written, so there are no special contents to
     * flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * author and music are written with Java serialization. writeSerializable and writeString both
     * accept null.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, i), this, Companion.quickRedirect, false, 193996).isSupported) {
            return
        }

        // This write order is the wire format. It must match the read order in createFromParcel
        // field for field, or values come back in the wrong fields.
        parcel.writeSerializable(author)
        parcel.writeSerializable(music)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(templateUrl)
        parcel.writeInt(fragmentCount)
        parcel.writeLong(usageAmount)
        parcel.writeString(extra)
        parcel.writeString(sdkVersion)
        parcel.writeInt(itemType)
        parcel.writeString(md5)
        parcel.writeString(openShareId)
        parcel.writeString(openClientKey)
    }

    /**
     * An item counts as usable only when templateUrl, extra and md5 are all non-empty, and a null
     * md5 counts as empty. The default "not_set" values are non-empty and so pass this check.
     */
    fun isValid(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, Companion.quickRedirect, false, 193994)
        return if (proxyResult.isSupported) {
            (proxyResult.result as Boolean)
        } else {
            !TextUtils.isEmpty(templateUrl) && !TextUtils.isEmpty(extra) && !TextUtils.isEmpty(md5)
        }
    }

    /**
     * Rebuilds items from a Parcel. Android reaches it through the CREATOR field.
     */
    class CutsameDataItemCreator : Parcelable.Creator<CutsameDataItem> {

        override fun createFromParcel(parcel: Parcel): CutsameDataItem {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, Companion.quickRedirect, false, 193991)
            if (proxyResult.isSupported) {
                return proxyResult.result as CutsameDataItem
            }

            // Reads in the exact order writeToParcel wrote: two serialized objects, three strings,
            // an Int, a Long, two strings, an Int, then three strings.
            return CutsameDataItem(
                    parcel.readSerializable() as User?,
                    parcel.readSerializable() as Music?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which is what Parcelable.Creator needs
         * for typed array reads.
         */
        override fun newArray(size: Int): Array<CutsameDataItem?> {
            return arrayOfNulls(size)
        }

        companion object {
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }


    companion object {

        @JvmField
        val CREATOR = CutsameDataItemCreator()

        /**
         * Used by the PatchProxy checks in this class. CutsameDataItemCreator keeps its own in its
         * own companion.
         */
        var quickRedirect: ChangeQuickRedirect? = null
    }


}
