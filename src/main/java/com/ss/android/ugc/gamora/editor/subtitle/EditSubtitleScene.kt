package com.ss.android.ugc.gamora.editor.subtitle

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.InfoStickerHelper
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleApiProvider
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleModule
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.story.EnhanceAddTextViewModelContract

/**
 * Passes the helper through to SubtitleModule, and opens the module on the edit once it is made:
 * the edit's video, its length and the subtitle service. The edit views hide until the subtitles
 * are saved, when the panel goes (SubtitleViewModelContract.showPlaceholderState); the companion
 * is empty.
 */
class EditSubtitleScene(infoStickerHelper: InfoStickerHelper) : SubtitleModule(infoStickerHelper) {
    /** The edit page's text-enhance contract, handed in by the component. */
    var enhanceAddTextContract: EnhanceAddTextViewModelContract? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val host = requireActivity() as FragmentActivity
        val edit = JediViewModelProviders.of(host).get(EditViewModel::class.java)
        val session = edit.editSession
        attach(host, session, view as ViewGroup, session.videoPath, session.videoLength.toInt(), SubtitleApiProvider())
        editViewModel.saveState.observe(this) { saved -> if (saved == true) leave() }
    }

    /** Each showing of the panel (the first and each after a leave) hides the toolbar. */
    override fun onStart() {
        super.onStart()
        JediViewModelProviders.of(requireActivity() as FragmentActivity).get(EditViewModel::class.java).setToolbarVisible(false, false)
    }

    /** Leaving without a save (Cancel, or the cancel dialog's confirm) closes the panel as a save does. */
    override fun dismissPanel() {
        hideKeyboard()
        leave()
    }

    /** The panel goes (SubtitleViewModelContract.showPlaceholderState) and the toolbar comes back. */
    private fun leave() {
        val host = requireActivity() as FragmentActivity
        ApiCenter.of(host).get(SubtitleViewModelContract::class.java).showPlaceholderState()
        JediViewModelProviders.of(host).get(EditViewModel::class.java).setToolbarVisible(true, false)
    }

    companion object {
    }
}
