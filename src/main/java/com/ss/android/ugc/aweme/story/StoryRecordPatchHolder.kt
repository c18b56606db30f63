/*
 * Holds a Robust redirect slot, starting as null, that hotfix code can set.
 */
package com.ss.android.ugc.aweme.story

import com.meituan.robust.ChangeQuickRedirect

/**
 * Robust hotfix redirect slot.
 */
object StoryRecordPatchHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
