/*
 * Presents HotSpotMainState.isHotInfoShow as a KProperty1 object, shared through INSTANCE, so the
 * flag can be handed around as a property reference. get reads the flag from a state. name,
 * getOwner and getSignature give the name, the HotSpotMainState class and the getter descriptor.
 * get and getOwner return PatchProxy.proxy's result whenever it reports isSupported.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

class HotSpotHotInfoShowRef internal constructor() : PropertyReference1() {
    /**
     * Any receiver that is not a HotSpotMainState, null included, makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        val proxyResult = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 85302)
        return if (proxyResult.isSupported) {
            proxyResult.result
        } else (receiver as HotSpotMainState).isHotInfoShow
    }

    override val name: String
        get() = "isHotInfoShow"

    override fun getOwner(): KDeclarationContainer {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 85303)
        return if (proxyResult.isSupported) {
            proxyResult.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(HotSpotMainState::class.java)
    }

    /**
     * Descriptor of a getter with no parameters that returns a boolean (Z).
     */
    override fun getSignature(): String {
        return "isHotInfoShow()Z"
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = HotSpotHotInfoShowRef()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
