package com.ss.android.ugc.gamora.recorder.choosemusic

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/** The choose-music component of the quick-shoot record page. */
open class StoryBaseRecordChooseMusicComponent(
    parentScene: GroupScene,
    diContainer: ObjectContainer,
    showButton: Boolean,
    hideOnRecord: Boolean
) : RecordChooseMusicComponent(parentScene, diContainer, showButton, hideOnRecord)
