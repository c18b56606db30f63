package com.ss.android.ugc.gamora.recorder.choosemusic

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/** The choose-music component of the record page with the adjusted UI. */
class StoryRecordChooseMusicComponent(
    parentScene: GroupScene,
    diContainer: ObjectContainer,
    showButton: Boolean,
    hideOnRecord: Boolean
) : StoryBaseRecordChooseMusicComponent(parentScene, diContainer, showButton, hideOnRecord)
