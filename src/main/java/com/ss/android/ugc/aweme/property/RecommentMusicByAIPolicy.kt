/*
 * Returns the integer experiment music_ailab_new, taking a patch result when the proxy supports
 * the call and otherwise asking ABMockManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey(a = "music_ailab_new")
object RecommentMusicByAIPolicy {

    /**
     * getValue does not check the int against OPEN or CLOSE; whatever value the lookup or the
     * patch yields is returned as is.
     */
    @Group
    const val OPEN = 1

    @Group(a = true)
    const val CLOSE = 0

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161605)
        return if (proxy.isSupported) proxy.result as Int else ABMockManager.getInstance().getIntValue(RecommentMusicByAIPolicy::class.java, true, "music_ailab_new", 31744, 0)
    }
}
