/*
 * Builds a second, separate property reference to HotSpotMainState.curShowSpot. Its name, owner
 * and signature match CurShowSpotProperty, but it has its own patch ids and its own
 * changeQuickRedirect field. A patch installed for one object therefore leaves the other
 * unchanged.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to HotSpotMainState::curShowSpot.
object CurShowSpotPropertyB : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // A patch registered under id 84980 takes over the read. Otherwise the receiver must be a
        // HotSpotMainState, or the cast throws.
        val patch = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 84980)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as HotSpotMainState).curShowSpot
    }

    override val name: String get() {
        return "curShowSpot"
    }

    override fun getOwner(): KDeclarationContainer {
        // The owner is the Kotlin class of HotSpotMainState unless a patch for id 84981 supplies
        // another container.
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 84981)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(HotSpotMainState::class.java)
    }

    override fun getSignature(): String {
        return "getCurShowSpot()Lcom/ss/android/ugc/aweme/discover/model/HotSearchItem;"
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
