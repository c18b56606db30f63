package com.ss.android.ugc.gamora.editor.statusBackground

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.ui_component.LifecycleAwareViewModel

/** The view model of the editor's status background component, over the editor's container. */
class StatusBackgroundViewModel(val diContainer: ObjectContainer) : LifecycleAwareViewModel<StatusBackgroundState>() {
    override fun createInitialState(): StatusBackgroundState = StatusBackgroundState()
}
