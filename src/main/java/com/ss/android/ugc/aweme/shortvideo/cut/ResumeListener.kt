/*
 * When the first frame renders, it notifies the view provider only if a first frame is pending,
 * and clears the flag on the UI thread so later renders are ignored.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.vesdk.VEListener

class ResumeListener(private val presenter: VECutVideoPresenter) : VEListener.VEFirstFrameListener {
    override fun onRendered() {
        presenter.runOnUiThread {
            if (presenter.pendingFirstFrame) {
                presenter.viewProvider.onFirstFrameRendered()
                presenter.pendingFirstFrame = false
            }
        }
    }

}
