/*
 * Controls the status-background bubble, shown when the edit view model reports status backgrounds
 * available. show places a three-second, auto-dismissing dropdown above the toolbar view and
 * reports the bubble with the status_background tag, the same string the manager prunes by. It
 * then calls onShow.
 */
package com.ss.android.ugc.gamora.editor.prompt

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.br.util.PermissionChecker
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.gamora.editor.EditViewModel

class StatusBackgroundPrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: Map<Int, View>,
    private val editViewModel: EditViewModel
) : PromptController {

    override val promptType: PromptTypeHelper.PromptType
        get() = PROMPT_TYPE

    override fun show(onShow: () -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(onShow),
                this,
                changeQuickRedirect,
                false,
                205864
            ).isSupported
        ) {
            return
        }
        val toolbarView = toolBarViewMap[PROMPT_TYPE.anchor]
        // With no anchor view registered, nothing is shown and onShow is not called.
        if (toolbarView != null) {
            // 3s
            val popup = DropdownPopup.Builder(activity).run {
                setTextRes(2131561487).setDuration(3000L).setAutoDismiss(true).build()
            }
            val popupWidth = popup.popupWidth
            val offsetX = popupWidth - toolbarView.measuredWidth
            val needOffset = UIUtils.dip2Px(activity, 8f)
            // This branch shifts the popup up as well as sideways. A 300px popup over a 120px view
            // at density 3 gives offset ≈ 180 + 24 = 204, so x ≈ 9 + 204 = 213 and y ≈ -204.
            val offset = offsetX + needOffset
            val correctionOffset = UIUtils.dip2Px(activity, 3f)
            if (PermissionChecker.hasPermission(activity)) {
                popup.showWithOffset(
                    toolbarView, Gravity.TOP, correctionOffset + offset, -offset.toInt()
                )
            } else {
                // Fixed values replace the width-based offset here: x is 4 unscaled pixels and y
                // is -12dp, about -36 at density 3.
                popup.showWithOffset(
                    toolbarView, Gravity.TOP, 4f, -UIUtils.dip2Px(activity, 12f).toInt()
                )
            }

            EditEventReporter.reportBubbleShow(editViewModel.getEditModel(), "status_background")
            onShow()
        }
    }

    override val shouldShow: Boolean
        get() {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                205865
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            return editViewModel.isStatusBackgroundAvailable()
        }

    /**
     * Does nothing; the popup is left to its three-second auto-dismiss.
     */
    override fun dismiss() {
    }

    companion object {
        private val PROMPT_TYPE = PromptTypeHelper.PromptType.STATUS_BACKGROUND

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
