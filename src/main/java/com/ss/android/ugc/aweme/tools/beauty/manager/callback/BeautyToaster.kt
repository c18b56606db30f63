/*
 * Shows a text message for a given context, such as the disabled-beauty toast.
 */
package com.ss.android.ugc.aweme.tools.beauty.manager.callback

import android.content.Context

interface BeautyToaster {
    fun showToast(ctx: Context, msg: String)
}
