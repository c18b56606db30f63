package com.ss.android.ugc.aweme.sticker.presenter.handler.result

import android.os.Bundle
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * A sticker that was just applied, at its index in the panel, with where the request came from.
 * openUrlHandled tells later handlers that the effect's url is being opened.
 */
data class StickerSession(
    val sticker: Effect,
    val index: Int,
    val requestSource: RequestSource,
    val openUrlHandled: Boolean = false,
    val extras: Bundle? = null
) : StickerHandleTask() {
    override val effect: Effect
        get() = sticker
}
