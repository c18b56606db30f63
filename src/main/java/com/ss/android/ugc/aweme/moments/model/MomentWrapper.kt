/*
 * Wraps a MomentInfo with a count and two selection flags, and bases identity on the moment's id
 * alone.
 */
package com.ss.android.ugc.aweme.moments.model

import android.text.TextUtils
import cn.everphoto.moment.model.MomentInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The constructor is private, so instances come only from code inside this class.
 */
class MomentWrapper private constructor(
    @JvmField var epMoment: MomentInfo,
    @JvmField var count: Int = 1,
    @JvmField var selected: Boolean,
    @JvmField var checked: Boolean = false
) {
    /** The moment itself, as the moment list and its diff read it. */
    val moment: MomentInfo
        get() = epMoment

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Only epMoment.id decides equality, and count, selected and checked are ignored. A set or
     * list diff therefore treats two wrappers of the same moment as one item.
     */
    override fun equals(other: Any?): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 140805)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        if (this === other) return true
        if (other is MomentWrapper) {
            return TextUtils.equals(other.epMoment.id, epMoment.id)
        }
        return false
    }

    /**
     * Hashes the same id that equals compares. Reassigning epMoment changes both, so it must not
     * happen while the wrapper sits in a hash set or map.
     */
    override fun hashCode(): Int {
        val patchRes = PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 140803)
        if (patchRes.isSupported) {
            return patchRes.result as Int
        }
        return epMoment.id.hashCode()
    }
}
