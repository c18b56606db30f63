/*
 * Holds only the nullable redirect field and has no other members.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.meituan.robust.ChangeQuickRedirect

class VideoRecordEmptyHolder {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
