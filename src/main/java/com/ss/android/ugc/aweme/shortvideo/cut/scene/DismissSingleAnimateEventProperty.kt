/*
 * Exposes dismissSingleAnimateEvent of CutVideoListState as a one-argument property reference, so
 * code holding the reference can read the event from any list state passed as the receiver. Each
 * overridden call with a body checks PatchProxy before running its own code.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object DismissSingleAnimateEventProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // When the patch result reports isSupported, its value is returned unchanged; otherwise
        // the receiver is cast and read.
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 172402)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as CutVideoListState).dismissSingleAnimateEvent
    }

    override val name: String
        get() = "dismissSingleAnimateEvent"

    override fun getOwner(): KDeclarationContainer {
        // The owner resolves to the Kotlin class of CutVideoListState, which Reflection creates or
        // reuses.
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 172403)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(CutVideoListState::class.java)
    }

    override fun getSignature(): String {
        return "getDismissSingleAnimateEvent()Lcom/bytedance/jedi/arch/JediBooleanEvent;"
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
