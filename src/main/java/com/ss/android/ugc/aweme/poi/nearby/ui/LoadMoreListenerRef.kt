/*
 * Property reference to the loadMoreListener of a PoiStreetFeedsState, typed by its getter
 * signature as a Jedi Async; get casts its receiver, so another type throws ClassCastException.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object LoadMoreListenerRef : PropertyReference1() {

    override fun get(receiver: Any?): Any? = (receiver as PoiStreetFeedsState).loadMoreListener

    override val name: String get() = "loadMoreListener"

    override fun getSignature(): String = "getLoadMoreListener()Lcom/bytedance/jedi/arch/Async;"

    override fun getOwner(): KDeclarationContainer = PoiStreetFeedsState::class
}
