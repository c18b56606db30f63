/*
 * Exposes the boolean HotSpotMainState.isHotInfoShow as a property reference whose name and
 * signature identify that getter. Reads and owner lookups pass through the Robust patch proxy
 * first, under ids 85009 and 85010.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to HotSpotMainState::isHotInfoShow.
object HotInfoShowProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // Without a patch, the receiver is cast to HotSpotMainState and isHotInfoShow is returned
        // as a boxed Boolean.
        val patch = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 85009)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as HotSpotMainState).isHotInfoShow
    }

    override val name: String get() {
        return "isHotInfoShow"
    }

    override fun getOwner(): KDeclarationContainer {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 85010)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(HotSpotMainState::class.java)
    }

    override fun getSignature(): String {
        // The descriptor ends in Z, which marks a boolean return type with no parameters.
        return "isHotInfoShow()Z"
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
