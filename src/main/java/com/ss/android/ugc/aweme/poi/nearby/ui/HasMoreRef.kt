/*
 * Property reference to the hasMore flag of a PoiStreetFeedsState; get casts its receiver, and the
 * signature names a JVM getter that returns a boolean.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object HasMoreRef : PropertyReference1() {

    override fun get(receiver: Any?): Any? = (receiver as PoiStreetFeedsState).hasMore

    override val name: String get() = "hasMore"

    override fun getSignature(): String = "getHasMore()Z"

    override fun getOwner(): KDeclarationContainer = PoiStreetFeedsState::class
}
