/*
 * Shows a sticker hint as a dropdown popup at the toolbar view found under the prompt type's
 * anchor key, then reports it and calls onShow. Whether to show is decided by the edit view model.
 * The popup lasts 5000 ms and closes itself. With a side toolbar it sits beside the anchor;
 * otherwise it sits above.
 */
package com.ss.android.ugc.gamora.editor.prompt

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.ss.android.ugc.aweme.br.util.PermissionChecker
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.gamora.editor.EditViewModel

class StickerPrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: Map<Int, View>,
    private val editViewModel: EditViewModel
) : PromptController {

    override val promptType: PromptTypeHelper.PromptType = PromptTypeHelper.PromptType.STICKER

    override val shouldShow: Boolean
        get() {
            return editViewModel.shouldShowStickerPrompt()
        }

    override fun show(onShow: () -> Unit) {
        val anchor = toolBarViewMap[promptType.anchor]
        val builder = DropdownPopup.Builder(activity).apply {
            // string resource of the sticker prompt
            setTextRes(2131562489)
            setDuration(5000L)
            setAutoDismiss(true)
        }.build()
        if (editViewModel.isToolbarOnSide()) {
            // Right when the permission check passes, left otherwise.
            val side = if (PermissionChecker.hasPermission(activity)) Gravity.RIGHT else Gravity.LEFT
            builder.show(anchor, side, true)
        } else {
            builder.show(anchor, Gravity.TOP, true)
        }
        // Reported after the popup is placed, so onShow runs last.
        EditEventReporter.report(editViewModel.publishEditModel(), "info_sticker")
        onShow()
    }

    /**
     * Nothing to undo, since the popup dismisses itself.
     */
    override fun dismiss() {}

}
