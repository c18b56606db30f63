/*
 * Provides a separate KProperty1 for HotSpotMainState.curAweme, reached through its own INSTANCE.
 * It reads and describes the property exactly as HotSpotCurAwemeRef does, and differs only in the
 * numbers handed to PatchProxy.proxy. get returns the given state's curAweme and getOwner returns
 * the HotSpotMainState class, each replaced by the proxy's result when isSupported is set.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

class HotSpotCurAwemeRef2 internal constructor() : PropertyReference1() {
    /**
     * The cast fails for a receiver that is not a HotSpotMainState, null included.
     */
    override fun get(receiver: Any?): Any? {
        val proxyResult = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 85356)
        return if (proxyResult.isSupported) {
            proxyResult.result
        } else (receiver as HotSpotMainState).curAweme
    }

    override val name: String
        get() = "curAweme"

    override fun getOwner(): KDeclarationContainer {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 85357)
        return if (proxyResult.isSupported) {
            proxyResult.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(HotSpotMainState::class.java)
    }

    override fun getSignature(): String {
        return "getCurAweme()Lcom/ss/android/ugc/aweme/feed/model/Aweme;"
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = HotSpotCurAwemeRef2()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
