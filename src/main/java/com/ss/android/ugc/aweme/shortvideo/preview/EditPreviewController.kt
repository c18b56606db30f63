package com.ss.android.ugc.aweme.shortvideo.preview

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.transition.TransitionListener

/**
 * The edit page's preview with its music panel: the edit button flips [editing], its transition
 * callbacks keep [transitionRunning], pass the run on to [transitionListener], and show the music
 * panel and [visibleView].
 */
open class EditPreviewController {
    @JvmField
    var editing = false

    @JvmField
    var transitionRunning = false

    @JvmField
    var transitionListener: TransitionListener? = null

    @JvmField
    var musicPanel: IAnotherMusicService.MusicPanel? = null

    @JvmField
    var visibleView: View? = null

    /** The edit button (or the panel's confirm) starts or ends editing the music. */
    fun onEditClick() {
        editing = !editing
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/** The name the preview's callbacks give the controller. */
typealias PreviewController = EditPreviewController
