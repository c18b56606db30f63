package com.ss.android.ugc.gamora.editor.gesture

import com.bytedance.ui_component.LifecycleAwareViewModel

/** View model of the editor's gesture layer (EditGestureComponent), and its api. */
class EditGestureViewModel : LifecycleAwareViewModel<EditGestureState>(), GestureApi {

    override fun createInitialState(): EditGestureState = EditGestureState()
}
