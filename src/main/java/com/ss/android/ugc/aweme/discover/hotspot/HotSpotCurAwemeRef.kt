/*
 * Lets code refer to HotSpotMainState.curAweme as a KProperty1 value through the shared INSTANCE.
 * get pulls curAweme off a given state. name, getOwner and getSignature describe the property for
 * Kotlin reflection, and getOwner resolves the HotSpotMainState class. Both get and getOwner
 * return PatchProxy.proxy's result instead whenever it reports isSupported.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

class HotSpotCurAwemeRef internal constructor() : PropertyReference1() {
    /**
     * Casting throws for a receiver that is not a HotSpotMainState, and for null.
     */
    override fun get(receiver: Any?): Any? {
        val proxyResult = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 85291)
        return if (proxyResult.isSupported) {
            proxyResult.result
        } else (receiver as HotSpotMainState).curAweme
    }

    override val name: String
        get() = "curAweme"

    override fun getOwner(): KDeclarationContainer {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 85292)
        return if (proxyResult.isSupported) {
            proxyResult.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(HotSpotMainState::class.java)
    }

    /**
     * Descriptor of the getter: it takes no arguments and returns
     * com.ss.android.ugc.aweme.feed.model.Aweme.
     */
    override fun getSignature(): String {
        return "getCurAweme()Lcom/ss/android/ugc/aweme/feed/model/Aweme;"
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = HotSpotCurAwemeRef()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
