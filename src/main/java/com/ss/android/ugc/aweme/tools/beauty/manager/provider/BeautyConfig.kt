/*
 * Describes one beauty setting through read-only values (range, default, step, sort index, display
 * flags) and has one setter that switches enabling.
 */
package com.ss.android.ugc.aweme.tools.beauty.manager.provider

interface BeautyConfig {
    val level: Int

    fun setEnabled(enabled: Boolean)

    val color: Int

    val typeId: Int

    val offset: Int

    val scale: Int

    val hidden: Boolean

    val lockedItem: Boolean

    val minValue: Int

    val maxValue: Int

    val defaultValue: Int

    val stepValue: Int

    val sortIndex: Int

    val custom: Boolean
}
