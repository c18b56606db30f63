/*
 * Shows the text hint as a dropdown popup at the toolbar view under the prompt type's anchor key,
 * then reports a "text" event and calls onShow. It uses the same 5000 ms auto-dismissing popup and
 * side or top placement as the sticker prompt. Unlike that prompt, it never consults the view
 * model about whether to show.
 */
package com.ss.android.ugc.gamora.editor.prompt

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.ss.android.ugc.aweme.br.util.PermissionChecker
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.gamora.editor.EditViewModel

class TextPrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: Map<Int, View>,
    private val editViewModel: EditViewModel
) : PromptController {

    override val promptType: PromptTypeHelper.PromptType = PromptTypeHelper.PromptType.TEXT

    override val shouldShow: Boolean
        get() {
            // Always true, so this prompt is offered whenever it is asked for.
            return true
        }

    override fun show(onShow: () -> Unit) {
        // With no view for the anchor key, show returns early: no popup, no report and no onShow
        // call.
        val anchor = toolBarViewMap[promptType.anchor] ?: return
        val builder = DropdownPopup.Builder(activity).apply {
            // string resource of the text prompt
            setTextRes(2131561535)
            setDuration(5000L)
            setAutoDismiss(true)
        }.build()
        if (editViewModel.isToolbarOnSide()) {
            val side = if (PermissionChecker.hasPermission(activity)) Gravity.RIGHT else Gravity.LEFT
            builder.show(anchor, side, true)
        } else {
            builder.show(anchor, Gravity.TOP, true)
        }
        // publishEditModel may not be initialized yet; the exception is logged, so onShow still
        // runs after a failed report.
        try {
            EditEventReporter.report(editViewModel.publishEditModel(), "text")
        } catch (exception: UninitializedPropertyAccessException) {
            LogUtils.logError("Publish Edit Model late init exception:${exception.message}")
        }
        onShow()
    }

    override fun dismiss() {}

}
