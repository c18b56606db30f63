/*
 * Controls the quick-publish bubble, shown only on story-style edit pages outside simple shoot
 * mode. show anchors a five-second, auto-dismissing dropdown above its toolbar view, reports the
 * bubble event and calls onShow so the manager can record the prompt. The bubble text comes from
 * settings, with a string-resource fallback.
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
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.EditPageUIAdjustment
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.gamora.editor.EditViewModel

class QuickPublishPrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: Map<Int, View>,
    private val editViewModel: EditViewModel
) : PromptController {

    override val promptType: PromptTypeHelper.PromptType
        get() = PROMPT_TYPE

    override fun show(onShow: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(onShow), this, changeQuickRedirect, false, 205861).isSupported) {
            return
        }
        // Without an anchor view nothing is shown and onShow is never called, so the manager keeps
        // this prompt pending.
        val toolbarView = toolBarViewMap[PROMPT_TYPE.anchor]
        if (toolbarView != null) {
            // If a patched implementation handles this step, the popup and report are skipped but
            // onShow still runs.
            if (!PatchProxy.proxy(arrayOf(toolbarView), this, changeQuickRedirect, false, 205863).isSupported) {
                val popup = DropdownPopup.Builder(activity).run {
                    setText(message()).setDuration(5000L).setAutoDismiss(true).build()
                }
                val popupWidth = popup.popupWidth
                // The x offset is the popup width minus the anchor width, plus 8dp and 3dp. A
                // 300px popup over a 120px view at density 3 gives about 180 + 24 + 9 = 213px,
                // with no vertical shift.
                val offsetX = popupWidth - toolbarView.measuredWidth
                val offsetXExtra = UIUtils.dip2Px(activity, 8f)
                val offsetXCorrect = UIUtils.dip2Px(activity, 3f)
                if (PermissionChecker.hasPermission(activity)) {
                    popup.showWithOffset(
                        toolbarView,
                        Gravity.TOP,
                        offsetX + offsetXExtra + offsetXCorrect,
                        0
                    )
                } else {
                    // Without the permission PermissionChecker tests for, DropdownPopup's plain
                    // show is used with no computed offset.
                    popup.show(toolbarView, Gravity.TOP, true)
                }
                // 埋点
                EditEventReporter.reportFastShootBubbleShow(editViewModel.getEditModel())
            }
            onShow()
        }
    }

    override val shouldShow: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205862)
            if (result.isSupported) {
                return result.result as Boolean
            }
            if (!EditPageUIAdjustment.isStoryStyle) {
                return false
            }
            return !editViewModel.getEditModel().isSimpleShootMode
        }

    /**
     * Does nothing, so a toolbar click on this anchor leaves the popup to its five-second
     * auto-dismiss.
     */
    override fun dismiss() {
    }

    private fun message(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205860)
        return if (result.isSupported) {
            result.result as String
        } else {
            val msg = AppServices.getInstance().getSettings().getQuickPublishBubbleText()
            // A null or empty settings text falls back to a bundled string resource.
            if (msg.isNullOrEmpty()) {
                activity.getString(2131567263)
            } else {
                msg
            }
        }
    }

    companion object {
        private val PROMPT_TYPE = PromptTypeHelper.PromptType.QUICK_PUBLISH

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
