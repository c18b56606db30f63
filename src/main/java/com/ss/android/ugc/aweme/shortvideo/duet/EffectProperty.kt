/*
 * Hand-built Kotlin property reference for the effect property of ChangeDuetLayoutState, usable
 * wherever a KProperty1 is expected, for example to pick that field out of a state. get reads the
 * field from the receiver, while name, owner and signature describe it for reflection. Each member
 * first defers to PatchProxy.
 */
package com.ss.android.ugc.aweme.shortvideo.duet

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object EffectProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun get(receiver: Any?): Any? {
        var patchProxyResult =
            PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 174416)
        if (patchProxyResult.isSupported as Boolean) {
            return patchProxyResult.result
        }
        // A receiver that is null or not a ChangeDuetLayoutState makes this cast throw.
        return (receiver as ChangeDuetLayoutState).effect
    }

    override val name: String
        get() = "effect"

    override fun getOwner(): KDeclarationContainer {
        var patchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 174417)
        if (patchProxyResult.isSupported as Boolean) {
            return patchProxyResult.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(ChangeDuetLayoutState::class.java)
    }

    /**
     * JVM getter descriptor: takes no arguments and returns an Event.
     */
    override fun getSignature(): String {
        return "getEffect()Lcom/bytedance/jedi/arch/Event;"
    }
}
