/*
 * Hand-built Kotlin property reference for the layoutDirection property of ChangeDuetLayoutState,
 * usable wherever a KProperty1 is expected, such as selecting that field from a state. get reads
 * the field from the receiver, while name, owner and signature describe it for reflection. Each
 * member first defers to PatchProxy.
 */
package com.ss.android.ugc.aweme.shortvideo.duet

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object LayoutDirectionProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun get(receiver: Any?): Any? {
        var patchProxyResult =
            PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 174419)
        if (patchProxyResult.isSupported as Boolean) {
            return patchProxyResult.result
        }
        // A receiver that is null or not a ChangeDuetLayoutState makes this cast throw.
        return (receiver as ChangeDuetLayoutState).layoutDirection
    }

    override val name: String
        get() = "layoutDirection"

    override fun getOwner(): KDeclarationContainer {
        var patchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 174420)
        if (patchProxyResult.isSupported as Boolean) {
            return patchProxyResult.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(ChangeDuetLayoutState::class.java)
    }

    /**
     * JVM getter descriptor: takes no arguments and returns an Event, matching the owner class
     * above.
     */
    override fun getSignature(): String {
        return "getLayoutDirection()Lcom/bytedance/jedi/arch/Event;"
    }
}
