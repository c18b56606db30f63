/*
 * Dialog button handler that restores the subtitles when the module says so and clears them
 * otherwise, then dismisses the panel. It does the same as the cancel action in
 * ShowCancelDialogClickListener, except that no cancel event is logged.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ToggleDialogClickListener(private val subtitleModule: SubtitleModule) : DialogInterface.OnClickListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (PatchProxy.proxy(arrayOf(dialog, Integer.valueOf(which)), this, changeQuickRedirect, false, 180121).isSupported) {
            return
        }
        if (subtitleModule.shouldRestore()) {
            subtitleModule.restoreSubtitles()
        } else {
            subtitleModule.clearSubtitles()
        }
        subtitleModule.dismissPanel()
    }
}
