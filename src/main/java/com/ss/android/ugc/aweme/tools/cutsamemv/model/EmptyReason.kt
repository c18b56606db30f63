/*
 * Says why an empty load result is empty: FIRST_LOAD_FAIL when page was 0, otherwise NONE.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import com.meituan.robust.ChangeQuickRedirect

enum class EmptyReason {
    NONE, FIRST_LOAD_FAIL;

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
