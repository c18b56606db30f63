package com.ss.android.ugc.gamora.editor.prompt

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.ss.android.ugc.aweme.br.util.PermissionChecker
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.gamora.editor.EditViewModel

class VoicePrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: Map<Int, View>,
    private val editViewModel: EditViewModel
) : PromptController {

    override val promptType: PromptTypeHelper.PromptType = PromptTypeHelper.PromptType.VOICE

    override val shouldShow: Boolean
        get() {
            return editViewModel.shouldShowVoicePrompt()
        }

    /**
     * Builds the popup and shows it beside the view, on the right or on the left.
     */
    private fun showBubble(builder: DropdownPopup.Builder, view: View) {
        val popup = builder.build()
        // Voice bubbles never go above the anchor, whatever isToolbarOnSide says.
        val side = if (PermissionChecker.hasPermission(activity)) Gravity.RIGHT else Gravity.LEFT
        popup.show(view, side, true)
    }

    /**
     * Each early return skips both the event report and the onShow callback.
     */
    override fun show(onShow: () -> Unit) {
        val anchor = toolBarViewMap[promptType.anchor] ?: return
        // Left unbuilt; showBubble builds it once the target view is chosen.
        val builder = DropdownPopup.Builder(activity).apply {
            // string resource of the voice prompt
            setTextRes(2131562490)
            setDuration(5000L)
            setAutoDismiss(true)
        }
        if (anchor.height == 0) {
            // The anchor has no height yet, so the toolbar entry 14 is used instead.
            val anchorFallback = toolBarViewMap[14] ?: return
            showBubble(builder, anchorFallback)
        } else {
            // view id of the voice icon inside the anchor
            val voiceIcon = anchor.findViewById<View>(2131166375)
            // The bubble falls back to the whole anchor when it holds no voice icon.
            if (voiceIcon != null) {
                showBubble(builder, voiceIcon)
            } else {
                showBubble(builder, anchor)
            }
        }
        EditEventReporter.report(editViewModel.publishEditModel(), "voice")
        onShow()
    }

    override fun dismiss() {}

}
