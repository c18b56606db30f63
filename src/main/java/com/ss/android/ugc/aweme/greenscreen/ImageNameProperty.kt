/*
 * Wraps GreenScreenViewState's imageName Event as a property reference, and get casts its receiver
 * to that state class.
 */
package com.ss.android.ugc.aweme.greenscreen

import kotlin.jvm.internal.PropertyReference1Impl

object ImageNameProperty : PropertyReference1Impl(GreenScreenViewState::class, "imageName", "getImageName()Lcom/bytedance/jedi/arch/Event;") {
    override fun get(receiver: Any?): Any? = (receiver as GreenScreenViewState).imageName
}
