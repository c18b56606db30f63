/*
 * Reads changeStickPointSlideModeEvent from a CutVideoEditState as a reflective Kotlin property
 * reference. Both get and getOwner first ask PatchProxy whether a patch answers the call, and
 * otherwise fall back to the direct read or to the owner class.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ChangeStickPointSlideModeEventProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // A null receiver, or one that is not a CutVideoEditState, makes the fallback cast throw.
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 172284)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as CutVideoEditState).changeStickPointSlideModeEvent
    }

    override val name: String
        get() = "changeStickPointSlideModeEvent"

    override fun getOwner(): KDeclarationContainer {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 172285)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(CutVideoEditState::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of the getter, whose return type is JediBooleanEvent.
        return "getChangeStickPointSlideModeEvent()Lcom/bytedance/jedi/arch/JediBooleanEvent;"
    }

    /**
     * Stays null unless assigned, and both proxy calls pass it so that a patch can take over.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
