/*
 * Reacts to camera state updates from a LiveData. An opened camera marks the fragment as recording
 * and shows its record views, while a closed camera asks the user through a confirm dialog.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.shortvideo.util2.ConfirmDialogManager
import com.ss.android.ugc.aweme.story.shootvideo.record.base.CameraState

class CameraStateObserver(val fragment: StoryRecordFragment) : Observer<CameraState>{

    override fun onChanged(state: CameraState?) {
        // Null states are ignored; states other than STATE_OPEN and STATE_CLOSED do nothing.
        when(state?: return) {
            CameraState.STATE_OPEN -> {
                fragment.setRecording(true)
                fragment.showRecordViews()
            }
            // No dialog is shown when the fragment has no context, as when it is detached.
            CameraState.STATE_CLOSED -> fragment.context?.run {
                // Both dialog callbacks close the record page, so any choice the user makes leaves
                // the page.
                ConfirmDialogManager.showConfirmDialog(this, { fragment.closeRecordPage() }, { fragment.closeRecordPage() })
            }
            else -> {
            }
        }
    }

}
