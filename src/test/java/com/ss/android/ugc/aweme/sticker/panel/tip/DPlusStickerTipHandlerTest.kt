/*
 * Attaches DPlusStickerTipHandler to a panel that holds a top_tips_container view, then feeds it
 * StickerSession values whose effects differ only in their tags. handleSession returns true and
 * shows the ll_description_container tip for an effect tagged StickerUtils.TAG_DPLUS_I_TYPE. For
 * an untagged effect it returns false and hides the tip again.
 */
package com.ss.android.ugc.aweme.sticker.panel.tip

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DPlusStickerTipHandlerTest {
    /**
     * Every session gets the same icon url and request source; only the tags passed in change.
     */
    private fun session(vararg tags: String) = StickerSession(Effect().apply {
        setTags(tags.toMutableList())
        setIconUrl(UrlModel().apply { setUrlList(listOf("file:///dplus.png")) })
    }, 0, RequestSource.UI_CLICK)

    @Test
    fun tipShowsForPromotedStickerAndHidesForNextOther() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val panel = FrameLayout(activity).apply {
            addView(FrameLayout(activity).apply { id = R.id.top_tips_container })
        }
        val handler = DPlusStickerTipHandler()
        handler.attach(panel)
        // The panel held only the container before attach, so this tip view is one the handler
        // added there.
        val tip = panel.findViewById<View>(R.id.ll_description_container)

        assertTrue(handler.handleSession(session(StickerUtils.TAG_DPLUS_I_TYPE)))
        assertEquals(View.VISIBLE, tip.visibility)
        // The next session has no tags, so the tip shown for the first one is hidden again.
        assertFalse(handler.handleSession(session()))
        assertEquals(View.GONE, tip.visibility)
    }
}
