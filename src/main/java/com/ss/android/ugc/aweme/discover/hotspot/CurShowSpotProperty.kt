/*
 * Exposes HotSpotMainState.curShowSpot as a Kotlin property reference: get reads the value from a
 * state object, and name, owner and signature describe the property for reflection. Both get and
 * getOwner first ask the Robust patch proxy, so an installed patch can replace either result.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to HotSpotMainState::curShowSpot.
object CurShowSpotProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // The id 84975 keys the patch lookup. Without a patch, the receiver is cast to
        // HotSpotMainState, so a receiver of any other type throws ClassCastException.
        val patch = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 84975)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as HotSpotMainState).curShowSpot
    }

    override val name: String get() {
        return "curShowSpot"
    }

    override fun getOwner(): KDeclarationContainer {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 84976)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(HotSpotMainState::class.java)
    }

    override fun getSignature(): String {
        // This is the JVM descriptor of the getter: it takes no arguments and returns a
        // HotSearchItem.
        return "getCurShowSpot()Lcom/ss/android/ugc/aweme/discover/model/HotSearchItem;"
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
