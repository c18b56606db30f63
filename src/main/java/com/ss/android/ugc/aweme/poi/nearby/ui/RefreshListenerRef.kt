/*
 * Property reference to the refreshListener of a PoiStreetFeedsState, typed by its getter
 * signature as a Jedi Async; get casts its receiver, so another type throws ClassCastException.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object RefreshListenerRef : PropertyReference1() {

    override fun get(receiver: Any?): Any? = (receiver as PoiStreetFeedsState).refreshListener

    override val name: String get() = "refreshListener"

    override fun getSignature(): String = "getRefreshListener()Lcom/bytedance/jedi/arch/Async;"

    override fun getOwner(): KDeclarationContainer = PoiStreetFeedsState::class
}
