/*
 * Drives the lyric-sticker prompt for edits that already have music with lyrics. It is eligible
 * when stickers are enabled, the edit model enables lyric stickers and PublishManager's current
 * music has a non-null lrcUrl. show opens a three-second auto-dismissing popup at the toolbar
 * anchor, reports lyrics_sticker and runs onShow; dismiss does nothing. LyricNoMusicPrompt covers
 * the case with no current music.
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

class LyricMusicPrompt(
    private val activity: FragmentActivity,
    private val toolBarViewMap: Map<Int, View>,
    private val editViewModel: EditViewModel) : PromptController {
    override val promptType = PromptTypeHelper.PromptType.STICKER_LYRIC_MUSIC

    override val shouldShow: Boolean get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 205827)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // All four conditions must hold, and the null check on getCurMusic short-circuits before
        // lrcUrl is read; music with a null lrcUrl makes neither lyric prompt eligible.
        return (editViewModel.isStickerEnabled() && editViewModel.getEditModel().enableLyricSticker()
                && PublishManager.inst().getCurMusic() != null && PublishManager
                .inst().getCurMusic()!!.lrcUrl != null)
    }

    override fun show(onShow: () -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(onShow), this, patchRedirect, false, 205826).isSupported) {
            return
        }
        val anchor = toolBarViewMap[promptType.anchor]

        // Uses the same text and event name as LyricNoMusicPrompt, with a 3000 ms duration instead
        // of the 5000 ms the other prompts use.
        val dialog = DropdownPopup.Builder(activity)
            .setText(R.string.act)
            .setDuration(3000L)
            .setAutoDismiss(true)
            .build()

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
