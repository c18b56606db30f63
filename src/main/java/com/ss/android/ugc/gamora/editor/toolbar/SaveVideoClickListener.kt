package com.ss.android.ugc.gamora.editor.toolbar

import android.view.View
import com.ss.android.ugc.aweme.ThrottledClickListener

// The interval is fixed at one second; duration is not used.
class SaveVideoClickListener(duration: Long, private val scene: StorySaveVideoToLocalScene) :
    ThrottledClickListener(1000) {
    override fun doClick(v: View?) {
        // Runs only for clicks that the throttled base class lets through.
        scene.editViewModel.resetMocFourthTab()
    }
}
