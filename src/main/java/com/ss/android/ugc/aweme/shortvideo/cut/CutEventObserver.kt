/*
 * Sends cut view-model events to the presenter's player listener by type: 1 plays, 2 pauses, and 3
 * reports progress with position and duration.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent

internal class CutEventObserver(
    private val presenter: VECutVideoPresenter
) : Observer<CutEvent>{
    override fun onChanged(event: CutEvent?) {
        // Null events, unknown types and a missing player listener all result in nothing being
        // called.
        if (event == null) return
        when(event.type){
            1 -> presenter.playerListener?.onPlay(event.fromUser)
            2 -> presenter.playerListener?.onPause(event.fromUser)
            3 -> presenter.playerListener?.onProgress(event.position, event.duration)
            else -> return
        }
    }
}
