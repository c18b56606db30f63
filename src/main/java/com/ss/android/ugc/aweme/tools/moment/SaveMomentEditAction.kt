/*
 * Saves the moment edit. When a tracker exists, it flags the edit as saved and logs
 * save_moment_edit with the tracker's save params. It then clears the scene's modified items and
 * cancels the view model's compile. Once the list is cleared, ConfirmExitAction takes its
 * no-dialog exit path.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.tools.moment.cutsame.EditTracker

class SaveMomentEditAction(private val scene: MomentRootScene) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, SaveMomentEditAction.changeQuickRedirect, false, 195046).isSupported) {
            return
        }
        val editTracker = scene.momentTracker
        if (editTracker != null) {
            if (!PatchProxy.proxy(arrayOf<Any?>(), editTracker, EditTracker.changeQuickRedirect, false, 195333).isSupported) {
                editTracker.hasSaved = true
                EventLogger.logEvent("save_moment_edit", editTracker.saveParams().paramMap)
            }
        }
        scene.modifiedItems.clear()
        scene.getViewModel().cancelCompile()
    }

}
