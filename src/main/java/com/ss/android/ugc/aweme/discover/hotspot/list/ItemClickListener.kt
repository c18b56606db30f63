/*
 * Callback through which a tapped hot-search row hands over its item and view.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.view.View
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

interface ItemClickListener {
    fun onItemClick(item: HotSearchItem, position: Int, view: View)
}
