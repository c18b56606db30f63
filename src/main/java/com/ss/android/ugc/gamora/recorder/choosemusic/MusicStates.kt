package com.ss.android.ugc.gamora.recorder.choosemusic

import com.bytedance.als.LiveState
import com.bytedance.als.MutableLiveEvent

/**
 * The music tips of the record toolbar: [showMusicPanel] opens the music panel, [musicPanelType]
 * is the tip to show (1 the primary one, any other the secondary, null none).
 */
class MusicStates {
    val showMusicPanel = MutableLiveEvent<Unit>()
    val musicPanelType = LiveState<Int?>(null)
}
