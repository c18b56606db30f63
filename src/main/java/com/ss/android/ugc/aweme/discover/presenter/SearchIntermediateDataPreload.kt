package com.ss.android.ugc.aweme.discover.presenter

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Whether the search transfer page preloads its data (SearchTransferPreloadFlag); on by default.
 */
@ABKey("rn_search_transfer_preload_data")
object SearchIntermediateDataPreload {
    @JvmField
    @Group
    val DISABLED = false

    @JvmField
    @Group(isDefault = true)
    val ENABLED = true
}
