package com.ss.android.ugc.aweme.beauty

import com.meituan.robust.ChangeQuickRedirect

/**
 * Which downloaded beauty effects the beauty panel takes: those whose extra names one of the
 * resource kinds it knows ("1", "2", "3"); the last downloaded list is cached whole.
 */
object ExperimentGate {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    @Volatile
    var cachedBeautyData: List<UlikeBeautyData>? = null

    /** The cached downloaded effects of the given resource kinds (none before a download). */
    @JvmStatic
    fun resolve(vararg types: String): List<UlikeBeautyData> =
        cachedBeautyData.orEmpty().filter { it.ulikeBeautyExtra?.resourceType in types }

    @JvmStatic
    fun filterBeauty(data: List<UlikeBeautyData>): List<UlikeBeautyData?> =
        data.filter { it.ulikeBeautyExtra?.resourceType in setOf("1", "2", "3") }
}
