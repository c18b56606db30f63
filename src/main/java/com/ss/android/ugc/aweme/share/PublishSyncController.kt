package com.ss.android.ugc.aweme.share

import android.content.Context
import android.view.View

/**
 * Keeps the publish page's sync choices: which platforms are switched on (by type), and where the
 * platform of type 2 sits, for its hint to point at.
 */
class PublishSyncController(context: Context) : SyncItemViewHolder.LayoutListener, SyncItemViewHolder.SelectionListener {
    val adapter: NewPublishSyncAdapter by lazy(AdapterFactory(this, context))
    val syncEnabled = HashMap<Int, Boolean>()
    var hintAnchorX = 0
        private set

    override fun onSyncToggled(type: Int, enabled: Boolean) {
        syncEnabled[type] = enabled
    }

    override fun onItemLocated(view: View, position: Int) {
        hintAnchorX = position
    }
}
