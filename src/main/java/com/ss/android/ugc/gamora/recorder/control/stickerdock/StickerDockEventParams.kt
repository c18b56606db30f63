package com.ss.android.ugc.gamora.recorder.control.stickerdock

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect

/** The gallery dock's event parameters: the ones every sticker dock event carries (StickerDockLogHelper). */
object StickerDockEventParams {
    @JvmStatic
    fun create(context: ShortVideoContext, effect: Effect, tabName: String): HashMap<String, String> =
        StickerDockLogHelper.buildParams(context, effect, tabName)
}
