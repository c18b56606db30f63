package com.ss.android.ugc.aweme.discover

import kotlin.jvm.internal.Lambda

// Callback that does nothing.
internal object UnitCallback : Lambda<Unit>(0), () -> Unit {
    /**
     * Being an object, one stateless instance serves every caller.
     */
    override fun invoke() {}
}
