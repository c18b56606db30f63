/*
 * Runs when the moment preview is entered. It first resets the view model's recording state by
 * posting ResetRecordEvent. Then, when the scene has a tracker, it logs an edit_moment event with
 * enter_from set to moment_preview. Each step runs only if its own PatchProxy check does not
 * report the call as supported.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.tools.moment.cutsame.EditTracker

class EnterMomentPreviewAction(private val scene: MomentRootScene) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, EnterMomentPreviewAction.changeQuickRedirect, false, 195047).isSupported) {
            return
        }
        val viewModel = scene.getViewModel()
        // This check is against the view model's own redirect, so a patch can take over just the
        // reset without skipping the logging below.
        if (!PatchProxy.proxy(arrayOf<Any?>(), viewModel, MomentViewModel.changeQuickRedirect, false, 195255).isSupported) {
            viewModel.setState(MomentViewModel.ResetRecordEvent)
        }
        val editTracker = scene.momentTracker
        if (editTracker != null) {
            if (!PatchProxy.proxy(arrayOf<Any?>(), editTracker, EditTracker.changeQuickRedirect, false, 195328).isSupported) {
                EventLogger.logEvent("edit_moment", editTracker.editParams().appendParam("enter_from", "moment_preview").paramMap)
            }
        }
    }

}
