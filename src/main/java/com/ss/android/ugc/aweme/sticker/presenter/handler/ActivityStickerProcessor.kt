/*
 * Contract for preparing activity-sticker UI and later showing it within a Context.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import android.content.Context

interface ActivityStickerProcessor {
    fun prepare()
    fun show(context: Context)
}
