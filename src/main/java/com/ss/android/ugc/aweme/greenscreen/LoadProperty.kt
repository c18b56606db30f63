/*
 * Wraps GreenScreenViewState's load Event as a property reference, and get casts its receiver to
 * that state class.
 */
package com.ss.android.ugc.aweme.greenscreen

import kotlin.jvm.internal.PropertyReference1Impl

object LoadProperty : PropertyReference1Impl(GreenScreenViewState::class, "load", "getLoad()Lcom/bytedance/jedi/arch/Event;") {
    override fun get(receiver: Any?): Any? = (receiver as GreenScreenViewState).load
}
