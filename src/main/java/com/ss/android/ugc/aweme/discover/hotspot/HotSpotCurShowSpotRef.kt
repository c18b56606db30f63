/*
 * Wraps HotSpotMainState.curShowSpot as a KProperty1 object, shared through INSTANCE, so the
 * property can be passed around as a value. get returns the curShowSpot of the state it is handed.
 * name, getOwner and getSignature report the property name, the HotSpotMainState class and the
 * getter's JVM descriptor. get and getOwner hand back PatchProxy.proxy's result instead when it
 * reports isSupported.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

class HotSpotCurShowSpotRef internal constructor() : PropertyReference1() {
    /**
     * A receiver of any other type, or null, makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        val proxyResult = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 85295)
        return if (proxyResult.isSupported) {
            proxyResult.result
        } else (receiver as HotSpotMainState).curShowSpot
    }

    override val name: String
        get() = "curShowSpot"

    override fun getOwner(): KDeclarationContainer {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 85296)
        return if (proxyResult.isSupported) {
            proxyResult.result as KDeclarationContainer
        } else Reflection.getOrCreateKotlinClass(HotSpotMainState::class.java)
    }

    /**
     * Getter with no arguments returning com.ss.android.ugc.aweme.discover.model.HotSearchItem; it
     * agrees with the name curShowSpot.
     */
    override fun getSignature(): String {
        return "getCurShowSpot()Lcom/ss/android/ugc/aweme/discover/model/HotSearchItem;"
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = HotSpotCurShowSpotRef()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
