/*
 * Turns EditTextStickerViewState's timeClickListener into a Kotlin property-reference object, so
 * APIs that take a KProperty1 can read it from a state instance. Each of get and getOwner first
 * checks PatchProxy for a patched result. Without one, get reads the field directly, and getOwner
 * returns the state class's KClass.
 */
package com.ss.android.ugc.aweme.editSticker.text

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object TimeClickListenerProperty : PropertyReference1() {

    /**
     * This hook is shared by get and getOwner and is handed to every PatchProxy check they make.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 91436)
        if (result.isSupported) {
            return result.result
        }
        // Any receiver other than a non-null EditTextStickerViewState makes this cast throw.
        return (receiver as EditTextStickerViewState).timeClickListener
    }

    override val name: String
        get() = "timeClickListener"

    override fun getOwner(): KDeclarationContainer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 91437)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(EditTextStickerViewState::class.java)
    }

    override fun getSignature(): String {
        // The return type here is the generic Event type, unlike the Boolean and Unit event types
        // used by the other state properties.
        return "getTimeClickListener()Lcom/bytedance/jedi/arch/Event;"
    }
}
