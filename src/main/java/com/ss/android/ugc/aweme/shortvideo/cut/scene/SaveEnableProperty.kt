/*
 * Reads saveEnable from a CutVideoListState through the Kotlin property-reference interface. name,
 * owner and signature let reflective callers identify the getSaveEnable getter, and both
 * overridden calls with bodies route through PatchProxy first.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object SaveEnableProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // With no supported patch result, the value comes straight from the receiver's saveEnable,
        // so the receiver must be a CutVideoListState.
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 172383)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as CutVideoListState).saveEnable
    }

    override val name: String
        get() = "saveEnable"

    override fun getOwner(): KDeclarationContainer {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 172384)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(CutVideoListState::class.java)
    }

    override fun getSignature(): String {
        return "getSaveEnable()Ljava/lang/Boolean;"
    }

    /**
     * Every call on this object shares this field, since it belongs to a singleton.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
