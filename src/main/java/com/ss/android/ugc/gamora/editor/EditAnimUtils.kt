package com.ss.android.ugc.gamora.editor

import android.view.View

/** Small view animations of the editor. */
object EditAnimUtils {

    /** Fades the view to the given alpha over the duration in milliseconds; a missing view is skipped. */
    @JvmStatic
    fun fadeView(view: View?, alpha: Float, duration: Long) {
        view ?: return
        view.animate().cancel()
        view.animate().alpha(alpha).setDuration(duration).start()
    }
}
