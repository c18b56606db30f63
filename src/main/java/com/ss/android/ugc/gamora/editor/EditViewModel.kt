package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * The editor's activity-wide view model: the session being edited, which EditRootScene hands it
 * when created, and the EditState events that the editor's scenes subscribe to.
 */
class EditViewModel : JediViewModel<EditState>() {

    lateinit var editSession: EditSession

    override fun defaultState(): EditState = EditState()

    /** Length of the edited video, in milliseconds. */
    fun getVideoDuration(): Long = editSession.videoLength

    /** Asks the editor to publish straight away, skipping the publish page. */
    fun shortCutPublish() {
        setState { copy(shortCutPublishEvent = JediUnitEvent()) }
    }
}
