/*
 * Holds a fixed code plus a mutable label and timestamp. Its hash combines all three.
 */
package dmt.av.video

import com.google.common.base.Objects
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProbeState private constructor(@JvmField val code: Int) {
    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 211574)
        // label and timestamp are mutable, so the hash changes when either is reassigned. A state
        // changed while stored in a hash-based collection may no longer be found there.
        return if (result.isSupported) result.result as Int else Objects.hashCode(
            code, label, timestamp
        )
    }

    @JvmField
    var label: CharSequence = ""
    @JvmField
    var timestamp: Long = 0L

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
