/*
 * Declares one test that a RectF passes or fails against some bounds.
 */
package com.ss.android.ugc.aweme.editSticker.interact

import android.graphics.RectF

interface StickerBoundsChecker {
    /**
     * 判断当前区域是否在范围内
     */
    fun isInBounds(rect: RectF): Boolean
}
