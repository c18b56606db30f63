/*
 * Builds the music bubble prompt with the AI music switch at 2 and its backup setting on. It asks
 * the prompt to show and idles the main looper, then checks that the callback was never called,
 * since the recommendation has not come in.
 */
package com.ss.android.ugc.gamora.editor.prompt

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.gamora.editor.EditViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** With AI music waiting for its recommendation, the music prompt listens on the music player and shows nothing yet. */
@RunWith(RobolectricTestRunner::class)
class MusicBubblePromptTest {

    /**
     * Clears both mocked switches and settings so they do not carry into other tests.
     */
    @After
    fun tearDown() {
        ABMockManager.getInstance().clear()
        SettingsManager.getInstance().clear()
    }

    @Test
    fun aiMusicPromptWaitsForTheRecommendation() {
        ABMockManager.getInstance().setValue("studio_ai_clip_music_optim_strategy", 2)
        SettingsManager.getInstance().setValue("ai_music_backup_strategy", true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // One anchor view under key 1 and a fresh EditViewModel.
        val prompt = MusicBubblePrompt(activity, mapOf(1 to View(activity)), EditViewModel())
        var shown = false

        // The callback only records that it ran.
        prompt.show { shown = true }
        // Runs any work the prompt posted, so a delayed show would also have been seen.
        ShadowLooper.idleMainLooper()

        assertFalse(shown)
    }
}
