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
) {
    // The feed's list adapter reads the same values under these names; its isEnd is whether
    // more pages follow (it requests the next page only while it is true).
    val type get() = loadType
    val list get() = items
    val isEnd get() = hasMore
}
