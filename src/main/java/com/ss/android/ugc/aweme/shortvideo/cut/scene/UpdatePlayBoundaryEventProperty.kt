/*
 * Lets callers read updatePlayBoundaryEvent from a CutVideoEditState through a property reference.
 * It answers from a patch when PatchProxy reports support, and otherwise reads the state directly
 * or builds its owner class.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object UpdatePlayBoundaryEventProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // Only the patch result's isSupported flag decides the branch; the result is returned as
        // is, with no type check here.
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 172278)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as CutVideoEditState).updatePlayBoundaryEvent
    }

    override val name: String
        get() = "updatePlayBoundaryEvent"

    override fun getOwner(): KDeclarationContainer {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 172279)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(CutVideoEditState::class.java)
    }

    override fun getSignature(): String {
        // The descriptor's return type is JediUnitEvent, not a Boolean-valued type.
        return "getUpdatePlayBoundaryEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;"
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
