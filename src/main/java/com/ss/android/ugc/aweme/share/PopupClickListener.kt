package com.ss.android.ugc.aweme.share

/** Told when a platform is picked in the list of platforms to sync a video to. */
interface PopupClickListener {
    fun onItemClick(model: SyncOptionModel)
}
