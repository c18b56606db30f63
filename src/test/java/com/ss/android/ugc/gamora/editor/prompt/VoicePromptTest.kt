/*
 * Attaches a session to an EditViewModel, builds the voice prompt on it, then swaps the session's
 * preview info between a clip without and a clip with its own recorded audio. Because shouldShow
 * is read after each swap, the same prompt gives different answers.
 */
package com.ss.android.ugc.gamora.editor.prompt

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.gamora.editor.EditViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The voice prompt shows only when the clips hold their own recorded sound for the voice effect. */
@RunWith(RobolectricTestRunner::class)
class VoicePromptTest {

    @Test
    fun showsOnlyForClipsWithRecordedSound() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The session is attached before the prompt is built, and both assertions change only its
        // preview info.
        val viewModel = EditViewModel().apply { editSession = EditSession() }
        // No anchor views are needed just to read shouldShow.
        val prompt = VoicePrompt(activity, emptyMap(), viewModel)
        val info = VideoFileInfo(720, 1280, 3000L, 30)

        // A null second path means the clip has no recorded sound, so the prompt stays hidden.
        viewModel.editSession.previewInfo = PreviewInfoBuilder(720, 1280).buildPreviewInfo(listOf(EditVideoSegment("/a.mp4", null, info)))
        assertFalse(prompt.shouldShow)

        // The same clip with a recorded audio path makes the prompt eligible.
        viewModel.editSession.previewInfo = PreviewInfoBuilder(720, 1280).buildPreviewInfo(listOf(EditVideoSegment("/a.mp4", "/a.wav", info)))
        assertTrue(prompt.shouldShow)
    }
}
