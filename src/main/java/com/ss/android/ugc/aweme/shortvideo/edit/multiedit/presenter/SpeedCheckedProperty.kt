/*
 * Singleton Kotlin property reference for CutVideoBottomBarState.speedChecked, which lets code
 * that takes a KProperty1 read that Boolean from any state object. getOwner, name and getSignature
 * describe the property, and get casts its receiver and returns the field.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object SpeedCheckedProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 176260)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CutVideoBottomBarState::class.java)
    }

    override val name: String
        get() = "speedChecked"

    override fun getSignature(): String {
        return "getSpeedChecked()Ljava/lang/Boolean;"
    }

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 176259)
        if (result.isSupported) {
            return result.result
        }
        // A receiver that is not a CutVideoBottomBarState, including null, fails this cast and
        // throws.
        return (receiver as CutVideoBottomBarState).speedChecked
    }
}
