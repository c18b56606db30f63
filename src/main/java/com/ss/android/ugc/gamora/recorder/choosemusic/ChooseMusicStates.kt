package com.ss.android.ugc.gamora.recorder.choosemusic

import com.bytedance.als.LiveState
import com.bytedance.als.MutableLiveEvent
import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * What the choose-music button of the record page shows and the events around it: whether it can
 * be clicked, its popup (1 the primary one, any other the secondary, null none), the music chosen,
 * and the click and "show the chooser" events. Made on the main thread.
 */
class ChooseMusicStates {
    val clickEnabled = LiveState(true)
    val popupType = LiveState<Int?>(null)
    val musicEnabled = LiveState(true)
    val music = LiveState<AVMusic?>(null)
    val iconVisible = LiveState(true)
    val textVisible = LiveState(true)
    val tipShownEvent = MutableLiveEvent<Void?>()
    val stitchEvent = MutableLiveEvent<Void?>()
    val chooseMusicClickEvent = MutableLiveEvent<Unit>()
    val showChooseMusicEvent = MutableLiveEvent<Unit>()
}
