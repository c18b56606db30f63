package com.ss.android.ugc.aweme.sticker.presenter.handler.result

import android.os.Bundle
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * A sticker that was taken off (none when the panel was just cleared), at its index in the panel, with where the request came from.
 */
data class DismissEvent(
    val sticker: Effect?,
    val index: Int,
    val requestSource: RequestSource,
    val extras: Bundle? = null
) : StickerHandleTask() {
    override val effect: Effect?
        get() = sticker
}
