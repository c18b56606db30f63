/*
 * Drives the lyric sticker layer through a fully set-up edit activity under Robolectric. Each test
 * builds its own activity, finds the sticker scene by tag and casts that scene's lyric api to
 * EditLyricStickerComponent. The tests then act on the component's lyric scene directly: they feed
 * it lyrics, push a colour through its lyric view model, or run the finish handler. They check
 * what reaches the sticker item, the presenter and the edit view model. Where the result is only
 * checked after the main looper runs, the test idles it first.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import android.content.Intent
import android.os.Looper
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.LyricStickerItem
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The lyric sticker layer in the editor: the sticker scene makes its component, which hosts the lyric scene and serves its api; the panel's colour reaches the sticker. */
@RunWith(RobolectricTestRunner::class)
class EditLyricStickerComponentTest {

    @Test
    fun stickerLayerHostsTheLyricSceneAndCountsItsStickerOnceLyricsArrive() {
        // setup() takes the activity through create, start, resume and visible, so the editor's
        // scenes exist before they are looked up by tag.
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("creation_id", "l-1")).setup().get()
        val stickerScene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val api = stickerScene.getLyricStickerApi() as EditLyricStickerComponent

        // The instance registered in the activity's ApiCenter under LyricStickerComponent is the
        // very object the sticker scene hands out, so both routes share one component.
        assertSame(ApiCenter.of(activity).get(LyricStickerComponent::class.java), api)
        // The lyric scene's view is attached directly inside the sticker scene's components
        // container.
        assertSame(stickerScene.findViewById(R.id.edit_sticker_components_container), api.lyricScene.view.parent)
        // No lyrics have been applied yet, so the count starts at 0.
        assertEquals(0, api.getCount())

        val style = Effect()
        // Lyrics applied with an empty JSON array still give one counted sticker, and the Effect
        // passed as style is the same object lyricStyle returns afterwards.
        api.lyricScene.applyLyrics(AVMusic(), style, null, JSONArray())
        assertEquals(1, api.getCount())
        assertSame(style, api.lyricStyle())
    }

    @Test
    fun panelColourGoesToTheSelectedLyricSticker() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("creation_id", "l-2")).setup().get()
        val stickerScene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val scene = (stickerScene.getLyricStickerApi() as EditLyricStickerComponent).lyricScene
        val sticker = LyricStickerItem.Sticker(4)
        // A sticker with id 4 becomes the scene's lyric item and is then selected by that same id,
        // so the colour set below has a target.
        scene.lyricItem = LyricStickerItem(sticker, 10f, 10f)
        scene.selectSticker(4)

        // The SetColor reducer runs inside setState; the colour is checked on the sticker only
        // after the main looper is idled on the next line.
        scene.lyricViewModel().setState { SetColor(0xFF00FF)(this) }
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0xFF00FF, sticker.mLyricColor)
        // The presenter reads back the same colour for sticker id 4.
        assertEquals(0xFF00FF, scene.lyricPresenter.lyricColor(4))
    }

    @Test
    fun leavingTheSongSearchExitsLyricEditFromPage2AndElseShowsTheEditViews() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("creation_id", "l-3")).setup().get()
        val stickerScene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val scene = (stickerScene.getLyricStickerApi() as EditLyricStickerComponent).lyricScene
        // The panel is opened and the edit UI hidden first, so the handler's effect on the toolbar
        // can be seen.
        scene.showLyricPanel(null, null)
        scene.editViewModel().setEditUiVisible(false, false, true)

        // With 1 the handler brings the toolbar back but leaves lyric editing on.
        LyricEditFinishHandler(scene, 1)()
        assertEquals(true, scene.editViewModel().withState { it.toolbarVisible })
        assertEquals(true, scene.lyricViewModel().isEditing())

        // With 2 the handler ends lyric editing.
        LyricEditFinishHandler(scene, 2)()
        assertEquals(false, scene.lyricViewModel().isEditing())
    }
}
