/*
 * Acts as a one-argument property reference to animateTitleBarEvent on CutVideoTitleBarState,
 * which is a different state class from the bottom-bar references. get and getOwner try PatchProxy
 * first, and otherwise they read the field and the owning class.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Property reference to CutVideoTitleBarState.animateTitleBarEvent, with Robust patch hooks.
 */
object TitleBarAnimateEventProperty : PropertyReference1() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(state: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 173224)
        if (result.isSupported) {
            return result.result
        }
        // The cast throws an exception if state is null or is not a CutVideoTitleBarState.
        return (state as CutVideoTitleBarState).animateTitleBarEvent
    }

    override val name: String
        get() = "animateTitleBarEvent"

    override fun getOwner(): KDeclarationContainer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 173225)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CutVideoTitleBarState::class.java)
    }

    /**
     * The descriptor declares a JediBooleanEvent return type rather than a Boolean, so the
     * property holds an event object.
     */
    override fun getSignature(): String {
        return "getAnimateTitleBarEvent()Lcom/bytedance/jedi/arch/JediBooleanEvent;"
    }
}
