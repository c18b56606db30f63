/*
 * Keeps a mutable, process-wide hot spot title with a Java-static getter. Callers can overwrite it
 * at any time.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect

object HotSpotTitle {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    @JvmField
    var title: String = "上升热点"

    @JvmStatic
    fun getTitle() = title

}
