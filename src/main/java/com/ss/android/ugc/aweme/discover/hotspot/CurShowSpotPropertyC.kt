/*
 * Creates a third reference to HotSpotMainState.curShowSpot, giving the property's name, owner
 * class and getter descriptor to reflective callers. get and getOwner each first check the Robust
 * proxy under their own ids, 85029 and 85030. Only when no patch answers do they read the state or
 * resolve the owner class.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to HotSpotMainState::curShowSpot.
object CurShowSpotPropertyC : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // The receiver is passed to the proxy so that a patch can read the state itself. Without a
        // patch, the receiver is cast to HotSpotMainState and curShowSpot is returned.
        val patch = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 85029)
        return if (patch.isSupported) {
            patch.result
        } else {
            (receiver as HotSpotMainState).curShowSpot
        }
    }

    override val name: String get() {
        return "curShowSpot"
    }

    override fun getOwner(): KDeclarationContainer {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 85030)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else {
            // Reflection returns the Kotlin class wrapper for HotSpotMainState, which reflective
            // callers treat as the declaring container.
            Reflection.getOrCreateKotlinClass(HotSpotMainState::class.java)
        }
    }

    override fun getSignature(): String {
        return "getCurShowSpot()Lcom/ss/android/ugc/aweme/discover/model/HotSearchItem;"
    }


    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
