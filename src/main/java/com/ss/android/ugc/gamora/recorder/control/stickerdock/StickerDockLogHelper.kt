package com.ss.android.ugc.gamora.recorder.control.stickerdock

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect

/** The parameters every sticker dock and bubble event carries; callers add their own. */
object StickerDockLogHelper {
    @JvmStatic
    fun buildParams(context: ShortVideoContext, effect: Effect, tabName: String): HashMap<String, String> =
        hashMapOf(
            "creation_id" to (context.creationId ?: ""),
            "shoot_way" to (context.shootWay ?: ""),
            "enter_from" to (context.enterFrom ?: ""),
            "prop_id" to (effect.effectId ?: ""),
            "tab_name" to tabName
        )
}
