/*
 * The calls other components use to set bubble counts and show it.
 */
package com.ss.android.ugc.aweme.moments

import com.bytedance.als.ComponentApi

interface BubbleMomentsListener : ComponentApi {
    fun setBadgeCount(count: Int)

    fun setUnreadCount(count: Int)

    fun show()
}
