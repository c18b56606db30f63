/*
 * Checks the vote sticker in a full edit activity by setting state on the vote view model taken
 * from the ApiCenter. Visible adds the vote scene to the vote container. A voteSTicker event adds
 * one VotingStickerView, and a voteST struct sets the title shown on it. The main looper is idled
 * after each of the last two state changes before the scene and views are checked.
 */
package com.ss.android.ugc.gamora.editor.sticker.vote

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.als.ApiCenter
import com.bytedance.jedi.arch.Event
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote.VotingStickerLayout
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote.VotingStickerView
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.gamora.editor.R
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sticker layer's vote sticker: a request adds one to the vote container, and an opened one shows its title. */
@RunWith(RobolectricTestRunner::class)
class EditVoteStickerJoinTest {

    @Test
    fun aRequestAddsTheVoteStickerAndAnOpenedOneShowsItsTitle() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, Intent().putExtra("creation_id", "v-1")).setup().get()
        val stickers: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val viewModel = ApiCenter.of(activity).get(StickerVoteComponent::class.java) as EditVoteStickerViewModel
        viewModel.setState { copy(ui = UiProperties.Visible()) }
        val scene: EditVoteStickerScene = stickers.findSceneByTag("EditVoteStickerScene")
        val container = stickers.findViewById<ViewGroup>(R.id.edit_vote_sticker_container)
        assertSame(container, scene.view.parent)

        // An Event wrapping Unit acts as a one-off request to add the sticker.
        viewModel.setState { copy(voteSTicker = Event(Unit)) }
        ShadowLooper.idleMainLooper()
        assertTrue(scene.isVoting)
        // Exactly one VotingStickerView must now be in the container.
        val sticker = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<VotingStickerView>().single()
        val layout = stickers.findViewById<VotingStickerLayout>(R.id.layout_vote_display)
        // The display layout and the scene's voting controller share one sticker state object.
        assertSame(scene.votingController.stickerState, layout.stickerState)

        // The struct's attr field carries the title, which reaches both the scene and the
        // sticker's first child TextView.
        viewModel.setState { copy(voteST = InteractStickerStruct().apply { attr = "Tea or coffee?" }) }
        ShadowLooper.idleMainLooper()
        assertEquals("Tea or coffee?", scene.voteTitle)
        assertEquals("Tea or coffee?", (sticker.getChildAt(0) as TextView).text.toString())
    }
}
