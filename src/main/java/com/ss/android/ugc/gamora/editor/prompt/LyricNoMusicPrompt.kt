/*
 * Drives the lyric-sticker prompt when no music is selected. It is eligible when stickers are
 * enabled, the edit model enables lyric stickers and PublishManager has no current music. show
 * opens a three-second auto-dismissing popup at the toolbar anchor, reports lyrics_sticker and
 * runs onShow; dismiss does nothing.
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
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.gamora.editor.EditViewModel

class LyricNoMusicPrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: Map<Int, View>,
    private val editViewModel: EditViewModel) : PromptController {
    override val shouldShow: Boolean get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 205829)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // For the same current music, this null check makes this prompt and LyricMusicPrompt
        // exclusive; they share text and event name, so the report does not tell them apart.
        return editViewModel.isStickerEnabled() && editViewModel.getEditModel().enableLyricSticker()
                && PublishManager.inst().getCurMusic() == null
    }

    override val promptType = PromptTypeHelper.PromptType.STICKER_LYRIC_NO_MUSIC

    override fun show(onShow: ()-> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(onShow), this, patchRedirect, false, 205828).isSupported) {
            return
        }
        val anchor = toolBarViewMap[promptType.anchor]

        val dialog = DropdownPopup.Builder(activity)
            .setText(R.string.act)
            .setDuration(3000L)
            .setAutoDismiss(true)
            .build()

        // Placement follows the same rule as the other prompts: a side toolbar picks right or left
        // from the permission check, and any other layout uses Gravity.TOP.
        if (editViewModel.isToolbarOnSide()) {
            val gravity = if(PermissionChecker.hasPermission(activity)) Gravity.RIGHT else Gravity.LEFT
            dialog.show(anchor, gravity, true)
        } else {
            dialog.show(anchor, Gravity.TOP, true)
        }
        EditEventReporter.reportPromptShow(editViewModel.getEditModel(), "lyrics_sticker")
        onShow.invoke()
    }

    override fun dismiss() = Unit

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect? = null}
}
