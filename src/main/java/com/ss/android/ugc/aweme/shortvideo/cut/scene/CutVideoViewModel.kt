package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.EditParams
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent

/**
 * The cut screen's view model: the player events between the scenes and the presenter (play,
 * pause, seek) and the request to go on to the next step.
 */
class CutVideoViewModel : JediViewModel<CutVideoState>() {
    val playerEvent = MutableLiveData<CutEvent>()

    private var editParams = EditParams()

    /** More than one clip is cut: the clip strip and a clip's panel are shown. */
    var multiEditMode = false

    /** What the cut was opened with: its clips and the share it came in through. */
    fun getEditParams(): EditParams = editParams

    fun setEditParams(params: EditParams) {
        editParams = params
    }

    fun getSegments(): List<VideoSegment2> = editParams.frames.orEmpty()

    fun isMultiEditMode(): Boolean = multiEditMode

    override fun defaultState(): CutVideoState = CutVideoState()

    /** Sends the event at once; main thread only. */
    fun sendEvent(event: CutEvent) {
        playerEvent.value = event
    }

    /** Sends the event from any thread. */
    fun postEvent(event: CutEvent) {
        playerEvent.postValue(event)
    }

    fun uiState(): CutVideoState = withState { it }

    fun next() {
        setState { copy(nextEvent = JediUnitEvent()) }
    }
}
