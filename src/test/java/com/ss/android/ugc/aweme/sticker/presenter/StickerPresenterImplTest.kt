/*
 * Tests the StickerPresenter built by DefaultStickerDataManagerFactory with effects whose
 * unzipPath is either a real folder in a TemporaryFolder or a path that does not exist. One test
 * checks that shouldFetch depends on that folder existing. It also checks that fetchEffect sets
 * the loading flag and pending effect while it runs and clears both afterwards. The other test
 * loads a list into the presenter, applies effects by id and looks ids up with fetchEffectsByIds.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import com.ss.android.ugc.aweme.sticker.listener.callback.StickerListener
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectsListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sticker presenter loads, applies and looks up stickers (StickerPresenterImpl). */
@RunWith(RobolectricTestRunner::class)
class StickerPresenterImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit makes a new test class instance per test method, so each test starts with its own
     * presenter.
     */
    private val presenter: StickerPresenter = DefaultStickerDataManagerFactory()

    private fun effect(id: String, unpacked: Boolean) = Effect().apply {
        effectId = id
        // An unpacked effect gets an existing folder named by its id; any other effect gets a path
        // under the temp root that is never created.
        unzipPath = if (unpacked) folder.newFolder(id).path else folder.root.path + "/missing-" + id
    }

    @Test
    fun loadsAnEffectBeforeApplyingItOnlyWhenItIsNotUnpacked() {
        val local = effect("1", true)
        val remote = effect("2", false)
        assertFalse(presenter.shouldFetch(local))
        assertTrue(presenter.shouldFetch(remote))
        // fetchEffect reports both start and finish before it returns, so the events can be
        // asserted right after the call.
        val events = ArrayList<String>()
        presenter.fetchEffect(remote, object : StickerListener {
            override fun onStart() {
                // Reads the presenter during onStart: it must already be loading, with the fetched
                // effect pending.
                events += "start:" + presenter.isLoading + ":" + presenter.pendingEffect?.effectId
            }
            override fun onFinish() {
                events += "finish"
            }
        })
        // The stand-in platform has no server: the load fails, and still ends.
        assertEquals(listOf("start:true:2", "finish"), events)
        // After onFinish, the loading flag and the pending effect are both reset.
        assertFalse(presenter.isLoading)
        assertNull(presenter.pendingEffect)
    }

    @Test
    fun appliesAndLooksUpTheEffectsItsListsHold() {
        val sticker = effect("7", true)
        // Puts the effect in list 0 so that applyEffectId can find it by id.
        presenter.updateEffects(0, listOf(sticker))
        presenter.applyEffectId("7")
        assertEquals(sticker, presenter.state.currentEffect.value)
        assertEquals(sticker, presenter.currentEffect)
        // An empty id clears the current effect.
        presenter.applyEffectId("")
        assertNull(presenter.state.currentEffect.value)

        val results = ArrayList<Any>()
        val listener = object : FetchEffectsListener {
            override fun onSuccess(response: Any) {
                results += response
            }
            override fun onFail(error: EffectTaskError) {
                results += error.errorMsg
            }
        }
        // Every requested id is loaded, so the listener receives the list of effects.
        presenter.fetchEffectsByIds(listOf("7"), listener)
        // Id 8 is not loaded, and this request fails with the message "no network" rather than
        // returning the one effect found.
        presenter.fetchEffectsByIds(listOf("7", "8"), listener)
        assertEquals(listOf(listOf(sticker), "no network"), results)
    }
}
