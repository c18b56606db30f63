/*
 * Holds only a nullable static redirect hook; it defines no filter values.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.filter

import com.meituan.robust.ChangeQuickRedirect

object FilterConstants {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
