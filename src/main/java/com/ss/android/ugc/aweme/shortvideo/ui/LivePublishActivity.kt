package com.ss.android.ugc.aweme.shortvideo.ui

import android.os.Bundle
import android.view.View

/**
 * The publish screen for a live room's highlight: the publish page, whose window is laid out
 * under the status bar before its first draw (LivePublishPreDraw); its "back to edit" goes through
 * BackToEditClickListener. Nothing starts it yet.
 */
open class LivePublishActivity : VideoPublishActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LivePublishPreDraw.dispatchPreDrawSafely(this)
    }

    /** Lays the content out under the status bar (a guess from its name and the pre-draw caller). */
    fun prepareWindow() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
