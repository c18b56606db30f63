/*
 * Lets code that takes a property reference read the awemeList of a PoiStreetFeedsState; get casts
 * its receiver, so any other receiver type throws ClassCastException.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object AwemeListRef : PropertyReference1() {

    override fun get(receiver: Any?): Any? = (receiver as PoiStreetFeedsState).awemeList

    override val name: String get() = "awemeList"

    override fun getSignature(): String = "getAwemeList()Ljava/util/List;"

    override fun getOwner(): KDeclarationContainer = PoiStreetFeedsState::class
}
