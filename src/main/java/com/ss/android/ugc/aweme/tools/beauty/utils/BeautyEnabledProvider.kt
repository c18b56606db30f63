/*
 * Returns the current value of BeautyManager.pending on each call rather than a stored copy.
 */
package com.ss.android.ugc.aweme.tools.beauty.utils

import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager

object BeautyEnabledProvider : Function0<Boolean> {
    override fun invoke(): Boolean = BeautyManager.pending
}
