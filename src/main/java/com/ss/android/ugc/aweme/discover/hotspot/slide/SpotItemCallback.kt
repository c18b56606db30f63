/*
 * Callback for reporting an action on a hot search item at a position, together with a view.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.view.View
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

interface SpotItemCallback {
    fun onItemAction(item: HotSearchItem, position: Int, type: View)
}
