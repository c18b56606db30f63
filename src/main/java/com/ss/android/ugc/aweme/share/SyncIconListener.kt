package com.ss.android.ugc.aweme.share

/** Told when the icon of a sync row (SyncIconViewHolder) is tapped. */
interface SyncIconListener {
    fun onIconClick()
}
