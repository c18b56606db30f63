/*
 * Acts as a one-argument property reference that reads rotateEnable from a CutVideoBottomBarState
 * passed as the receiver. get and getOwner first offer the call to PatchProxy, while name and
 * getSignature return fixed values.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Property reference to CutVideoBottomBarState.rotateEnable, with Robust patch hooks.
 */
object RotateEnableProperty : PropertyReference1() {

    /**
     * Starts as null and is passed to every PatchProxy.proxy call in this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(state: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 172169)
        if (result.isSupported) {
            return result.result
        }
        // A null receiver, or one that is not a CutVideoBottomBarState, fails this cast and
        // throws.
        return (state as CutVideoBottomBarState).rotateEnable
    }

    override val name: String
        get() = "rotateEnable"

    override fun getOwner(): KDeclarationContainer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 172170)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CutVideoBottomBarState::class.java)
    }

    /**
     * The descriptor declares a boxed Boolean return.
     */
    override fun getSignature(): String {
        return "getRotateEnable()Ljava/lang/Boolean;"
    }
}
