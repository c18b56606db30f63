package com.ss.android.ugc.aweme.tools.cutsamemv.model

/**
 * The outcome of one feed request (or of a local add/remove): which request, the items it brought,
 * whether more pages follow, whether it succeeded and, on failure, why the list is empty.
 */
data class LoadResultEvent(
    val loadType: LoadType,
    val items: List<MvItem>,
    val hasMore: Boolean = false,
    val isSuccess: Boolean = true,
    val emptyReason: EmptyReason? = null
)
