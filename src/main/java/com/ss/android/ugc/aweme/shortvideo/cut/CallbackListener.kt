/*
 * Turns VE editor callbacks into play-state events on the cut view model, moving to the UI thread
 * before it reads the presenter.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VECommonCallback

class CallbackListener(private val presenter: VECutVideoPresenter) : VECommonCallback {
    override fun onCallback(type: Int, ext: Int, f: Float, msg: String?) {
        // Callback type 4101 refreshes the play state event.
        if (type == 4101) {
            // isPlaying is read when the UI-thread block runs, not when the callback fires; event
            // type 1 means playing and 2 means paused, and neither is marked as coming from the
            // user.
            presenter.runOnUiThread {
                if (presenter.isPlaying) {
                    presenter.cutVideoViewModel.postEvent(CutEvent(1, false))
                } else {
                    presenter.cutVideoViewModel.postEvent(CutEvent(2, false))
                }
            }
        }
    }

}
