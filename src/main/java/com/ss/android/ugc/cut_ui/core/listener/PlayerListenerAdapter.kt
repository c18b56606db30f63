package com.ss.android.ugc.cut_ui.core.listener

import com.ss.android.ugc.cut_ui.core.IPlaybackControl
import com.ss.android.ugc.cut_ui.core.ITemplatePlayer

/**
 * A player info listener whose callbacks do nothing, so a subclass overrides only the ones it needs.
 */
open class PlayerListenerAdapter : IPlaybackControl.PlaybackControlStub() {
    override fun prepare() {}

    override fun seekTo(player: ITemplatePlayer, state: Int) {}

    override fun seekToTime(player: ITemplatePlayer, position: Long) {}
}
