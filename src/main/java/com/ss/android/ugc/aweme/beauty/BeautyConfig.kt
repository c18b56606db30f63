package com.ss.android.ugc.aweme.beauty

/**
 * Whether the record screen applies beauty (on unless the host turns it off); the story filter
 * component reads it on every call.
 */
object BeautyConfig {
    @JvmStatic
    var beautyEnabled: Boolean = true

    @JvmStatic
    fun isBeautyEnabled(): Boolean = beautyEnabled
}
