/*
 * Lists the four origins a sticker request can record in requestSource.
 */
package com.ss.android.ugc.aweme.sticker.apply.request

import com.meituan.robust.ChangeQuickRedirect

/**
 * Where a sticker request comes from.
 */
enum class RequestSource {
    UI_CLICK,
    UI_GALLERY,
    MANUAL_SET,
    RECOVER;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
