package com.ss.android.ugc.gamora.editor.enhance

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditViewModel

/**
 * The editor's auto enhance (quality improvement), its own api: setAutoEnhance keeps the choice on
 * the session (EditSession.autoEnhanceOn, which the toolbar's enhance item flips), applyAutoEnhance
 * redraws the preview with it (the stand-in engine has no enhancement of its own to switch).
 */
class EditAutoEnhanceComponent(private val container: ObjectContainer) : LogicComponent(), ContainerApi, EditAutoEnhanceActions {

    private val editSession: EditSession by LazyEditDelegate(container.getLazy(EditSession::class.java))

    override fun getDiContainer(): ObjectContainer = container

    override fun provideApi(): ComponentApi = this

    override fun setAutoEnhance(autoEnhance: Boolean) {
        editSession.autoEnhanceOn = autoEnhance
    }

    override fun applyAutoEnhance() {
        container.get(EditViewModel::class.java).videoEditor.value?.refresh()
    }
}
