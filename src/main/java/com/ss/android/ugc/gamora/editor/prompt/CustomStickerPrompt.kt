/*
 * Drives the custom-sticker prompt. It is eligible when CustomStickerExperiment hits and the
 * custom sticker service is not disabled. show opens a five-second auto-dismissing popup at the
 * toolbar anchor, reports it as custom_sticker, then calls back. dismiss does nothing, because the
 * popup is not kept.
 */
package com.ss.android.ugc.gamora.editor.prompt

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.br.util.PermissionChecker
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.setting.CustomStickerExperiment
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.gamora.editor.EditViewModel

class CustomStickerPrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: MutableMap<Int, View>,
    private val editViewModel: EditViewModel) : PromptController {
    override val shouldShow: Boolean get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 205821)
        // When PatchProxy reports the call as handled, its returned value replaces the normal
        // check.
        if (result.isSupported) {
            return result.result as Boolean
        }
        return CustomStickerExperiment.hitTest() && !AppServices.inst().customStickerService().isDisabled()
    }

    override val promptType = PromptTypeHelper.PromptType.CUSTOM_STICKER

    override fun show(onShow: () -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(onShow), this, patchRedirect, false, 205820).isSupported) {
            return
        }
        val anchor = toolBarViewMap[promptType.anchor]

        val dialog = DropdownPopup.Builder(activity)
            .setText(R.string.afp)
            .setDuration(5000L)
            .setAutoDismiss(true)
            .build()

        if (editViewModel.isToolbarOnSide()) {
            // With a side toolbar, the popup opens to the right when
            // PermissionChecker.hasPermission(activity) is true and to the left otherwise; any
            // other layout opens it with Gravity.TOP.
            val gravity = if(PermissionChecker.hasPermission(activity)) Gravity.RIGHT else Gravity.LEFT
            dialog.show(anchor, gravity, true)
        } else {
            dialog.show(anchor, Gravity.TOP, true)
        }
        EditEventReporter.reportPromptShow(editViewModel.getEditModel(), "custom_sticker")
        // onShow runs only after the popup is shown and the event is reported.
        onShow.invoke()
    }

    override fun dismiss() = Unit

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect? = null}
}
