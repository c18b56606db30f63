/*
 * Wraps GreenScreenViewState's thumbImage String as a property reference, and get casts its
 * receiver to that state class.
 */
package com.ss.android.ugc.aweme.greenscreen

import kotlin.jvm.internal.PropertyReference1Impl

object ThumbImageProperty : PropertyReference1Impl(GreenScreenViewState::class, "thumbImage", "getThumbImage()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as GreenScreenViewState).thumbImage
}
