/*
 * Resolves the boolean experiment rear_music_auto_loop: a supported patch proxy result wins, and
 * otherwise ABMockManager supplies the value.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

/**
 * 后置魔法音乐特效是否支持自动重播
 */
@ABKey(a = "rear_music_auto_loop")
object RearMusicAutoLoop {

    @Group
    const val OPTIOIN_TRUE = true

    /**
     * This option carries a = true and equals false, the same final argument getValue hands to
     * getBooleanValue.
     */
    @Group(a = true)
    const val OPTIOIN_FALSE = false

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect2 = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161604)
        // The key string here repeats the one in the ABKey annotation, so renaming one without the
        // other leaves the two out of step.
        return if (proxy.isSupported) proxy.result as Boolean else ABMockManager.getInstance().getBooleanValue(RearMusicAutoLoop::class.java, true, "rear_music_auto_loop", 31744, false)
    }
}
