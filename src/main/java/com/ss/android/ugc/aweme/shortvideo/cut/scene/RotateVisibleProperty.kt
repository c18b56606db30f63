/*
 * Property reference for rotateVisible on CutVideoBottomBarState. get returns the current flag
 * from a given state, name and signature identify the getter, and getOwner names the state class.
 * Both get and getOwner defer to a patch when the proxy reports one.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object RotateVisibleProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // The receiver is the only element of the argument array handed to the proxy.
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 172184)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as CutVideoBottomBarState).rotateVisible
    }

    override val name: String
        get() = "rotateVisible"

    override fun getOwner(): KDeclarationContainer {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 172185)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(CutVideoBottomBarState::class.java)
    }

    override fun getSignature(): String {
        // The descriptor names the boxed java.lang.Boolean, not the primitive boolean.
        return "getRotateVisible()Ljava/lang/Boolean;"
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
