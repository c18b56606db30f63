/*
 * Exposes HotSpotMainState.marqueeNotice as a property reference that gives its name, owner class
 * and getter descriptor. get and getOwner let a Robust patch answer first, under ids 84983 and
 * 84984, before reading the state or resolving the owner class.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to HotSpotMainState::marqueeNotice.
object MarqueeNoticeProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // Without a patch, the receiver is cast to HotSpotMainState and its marqueeNotice value is
        // returned. Any other receiver type throws ClassCastException.
        val patch = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 84983)
        return if (patch.isSupported) {
            patch.result
        } else {
            (receiver as HotSpotMainState).marqueeNotice
        }
    }

    override val name: String get() {
        return "marqueeNotice"
    }

    override fun getOwner(): KDeclarationContainer {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 84984)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else {
            // The owner resolves to the Kotlin class of HotSpotMainState, the same owner used by
            // the other property references here.
            Reflection.getOrCreateKotlinClass(HotSpotMainState::class.java)
        }
    }

    override fun getSignature(): String {
        return "getMarqueeNotice()Z"
    }


    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
