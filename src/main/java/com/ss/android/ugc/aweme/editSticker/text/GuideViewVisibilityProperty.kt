/*
 * Exposes EditTextStickerViewState's guideViewVisibility as a Kotlin property-reference object, so
 * code that expects a KProperty1 can read that field from any state instance. Both get and
 * getOwner first ask PatchProxy whether a patch handles the call and return its result if so.
 * Otherwise they fall back to the direct field read or owner lookup.
 */
package com.ss.android.ugc.aweme.editSticker.text

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object GuideViewVisibilityProperty : PropertyReference1() {

    /**
     * PatchProxy reads this hook in get and getOwner to decide whether a patch replaces the method
     * body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 91469)
        if (result.isSupported) {
            return result.result
        }
        // The receiver must be an EditTextStickerViewState; a null or any other receiver makes
        // this cast throw.
        return (receiver as EditTextStickerViewState).guideViewVisibility
    }

    override val name: String
        get() = "guideViewVisibility"

    override fun getOwner(): KDeclarationContainer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 91470)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(EditTextStickerViewState::class.java)
    }

    override fun getSignature(): String {
        // Describes the getter by its JVM name and return type, so it must be updated if the
        // property or its type changes.
        return "getGuideViewVisibility()Lcom/bytedance/jedi/arch/JediBooleanEvent;"
    }
}
