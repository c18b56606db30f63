/*
 * Wraps GreenScreenViewState's nullable Boolean commonButtonVisibility as a property reference,
 * and get throws ClassCastException for any other receiver.
 */
package com.ss.android.ugc.aweme.greenscreen

import kotlin.jvm.internal.PropertyReference1Impl

object CommonButtonVisibilityProperty : PropertyReference1Impl(GreenScreenViewState::class, "commonButtonVisibility", "getCommonButtonVisibility()Ljava/lang/Boolean;") {
    override fun get(receiver: Any?): Any? = (receiver as GreenScreenViewState).commonButtonVisibility
}
