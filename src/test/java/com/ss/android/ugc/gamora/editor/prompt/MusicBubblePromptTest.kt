package com.ss.android.ugc.gamora.editor.prompt

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The music bubble: its hint shows at once without AI music, and it keeps out of publishes and review videos. */
@RunWith(RobolectricTestRunner::class)
class MusicBubblePromptTest {

    @After
    fun clearTask() = PublishManager.get().setCurrentTask(null)

    @Test
    fun showsHintAndSkipsPublishesAndReviewVideos() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = EditViewModel().apply { editSession = EditSession() }
        val anchor = View(activity)
        val prompt = MusicBubblePrompt(activity, mapOf(PromptTypeHelper.PromptType.MUSIC.anchor to anchor), viewModel)
        var shown = false
        prompt.show { shown = true }
        assertTrue(shown)
        assertTrue(prompt.shouldShow)

        viewModel.editSession.isReviewVideo = true
        assertFalse(prompt.shouldShow)
        viewModel.editSession.mIsFromDraft = true
        assertTrue(prompt.shouldShow)

        PublishManager.get().setCurrentTask(PublishManager.Task("task"))
        assertFalse(prompt.shouldShow)
    }
}
