/*
 * Supplies the integer experiment value for studio_photo_import_mode, letting the patch proxy
 * answer first and otherwise reading it through ABMockManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey(a = "studio_photo_import_mode")
object PhotoImportMode {

    /**
     * Marked with a = true, and its value 0 matches the final argument that getValue passes to
     * getIntValue.
     */
    @Group(a = true)
    const val OPTION_0 = 0

    @Group
    const val OPTION_1 = 1

    @Group
    const val OPTION_2 = 2

    @Group
    const val OPTION_3 = 3

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect2 = changeQuickRedirect
        // When the proxy reports isSupported, its result is cast to Int, so a null or non-Int
        // patch result throws here instead of falling back.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect2, true, 161547)
        return if (proxy.isSupported) proxy.result as Int else ABMockManager.getInstance().getIntValue(PhotoImportMode::class.java, true, "studio_photo_import_mode", 31744, 0)
    }
}
