package com.ss.android.ugc.gamora.recorder.choosemusic

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The choose-music component of the record page with the adjusted UI; as [MusicViewModel] it holds
 * the music tips of the story toolbar, which carries the choose-music entry there.
 */
class StoryRecordChooseMusicComponent(
    parentScene: GroupScene,
    diContainer: ObjectContainer,
    showButton: Boolean,
    hideOnRecord: Boolean
) : StoryBaseRecordChooseMusicComponent(parentScene, diContainer, showButton, hideOnRecord), MusicViewModel {
    private val musicStates by lazy { MusicStates() }

    override fun musicStates(): MusicStates = musicStates
}
