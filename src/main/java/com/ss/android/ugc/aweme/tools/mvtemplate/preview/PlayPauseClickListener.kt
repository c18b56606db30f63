/*
 * Toggles preview playback on the activity's editor and then refreshes the play status UI.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.view.View
import com.ss.android.ugc.aweme.utils.AbstractClickListener
import com.ss.android.vesdk.VEEditor

class PlayPauseClickListener internal constructor(private val activity: MvVideoPreviewActivity) :
    AbstractClickListener(500L) {

    override fun doClick(v: View?) {
        // Clicks are ignored while another screen is opening.
        if (activity.isNavigating) {
            return
        }

        activity.apply {
            // With no editor or no state, it returns without refreshing the status.
            val coverSink = editorHolder.editor ?: return
            val state = coverSink.getState() ?: return
            // STARTED pauses, and PAUSED or STOPPED plays. Any other state changes nothing, but
            // the status is still refreshed.
            if (state == VEEditor.j.STARTED) {
                coverSink.pause()
            } else if (state == VEEditor.j.PAUSED || state == VEEditor.j.STOPPED) {
                coverSink.play()
            }
            updatePlayStatus()
        }
    }
}
