package com.ss.android.ugc.aweme.shortvideo.beauty

import com.google.common.base.Supplier
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager

/**
 * Reads BeautyManager.recording on every get, so callers always see the current state.
 */
object BeautyEnabledSupplier : Supplier<Boolean> {
    override fun get(): Boolean {
        return BeautyManager.recording
    }
}
