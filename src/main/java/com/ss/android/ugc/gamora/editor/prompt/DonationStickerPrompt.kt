/*
 * Drives the donation-sticker prompt. It is eligible when the edit view model has stickers enabled
 * and the EnableDonationSticker setting is on. show opens a five-second auto-dismissing popup at
 * the toolbar anchor, reports it as donation_sticker, then runs onShow. No reference to the popup
 * is kept, so dismiss is a no-op.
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
import com.ss.android.ugc.aweme.property.EnableDonationSticker
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.gamora.editor.EditViewModel

class DonationStickerPrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: MutableMap<Int, View>,
    private val editViewModel: EditViewModel) : PromptController {
    override val shouldShow: Boolean get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 205823)
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // two checks below.
        if (result.isSupported) {
            return result.result as Boolean
        }
        return editViewModel.isStickerEnabled() && EnableDonationSticker.getValue()
    }

    override val promptType = PromptTypeHelper.PromptType.STICKER_DONATION

    override fun show(onShow: () -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(onShow), this, patchRedirect, false, 205822).isSupported) {
            return
        }
        val anchor = toolBarViewMap[promptType.anchor]

        val dialog = DropdownPopup.Builder(activity)
            .setText(R.string.anw)
            .setDuration(5000L)
            .setAutoDismiss(true)
            .build()

        if (editViewModel.isToolbarOnSide()) {
            // With a side toolbar, the popup opens right when the permission check passes and left
            // when it fails; any other layout uses Gravity.TOP.
            val gravity = if(PermissionChecker.hasPermission(activity)) Gravity.RIGHT else Gravity.LEFT
            dialog.show(anchor, gravity, true)
        } else {
            dialog.show(anchor, Gravity.TOP, true)
        }
        EditEventReporter.reportPromptShow(editViewModel.getEditModel(), "donation_sticker")
        // Called last, after the popup is shown and the event is reported.
        onShow.invoke()
    }

    override fun dismiss() = Unit

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect? = null}
}
