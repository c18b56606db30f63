package com.ss.android.ugc.aweme.sticker.presenter.handler

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An applied sticker goes down the chain of apply handlers; each handler claims the stickers of
 * its kind.
 */
@RunWith(RobolectricTestRunner::class)
class StickerHandlerChainTest {
    private val events = ArrayList<String>()

    /** Runs the handlers in order, ending in a step that records what reached it. */
    private fun run(handlers: List<HandlerChain>, task: StickerHandleTask): StickerHandleResponse {
        fun next(i: Int): HandlerChain.Next = object : HandlerChain.Next {
            override fun proceed(session: StickerHandleTask): StickerHandleResponse {
                if (i == handlers.size) {
                    events += "end:" + ((session as? StickerSession)?.openUrlHandled ?: "dismiss")
                    return StickerHandleResponse(i)
                }
                return handlers[i].intercept(session, next(i + 1))
            }
        }
        return next(0).proceed(task)
    }

    private fun session(effect: Effect) = StickerSession(effect, 0, RequestSource.UI_CLICK)

    private fun effect(id: String, type: Int = 0, vararg tags: String) = Effect().apply {
        effectId = id
        effectType = type
        this.tags = tags.toList()
    }

    @Test
    fun handlersClaimTheirStickers() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val processor = object : ActivityStickerProcessor {
            override fun prepare() {
                events += "prepare"
            }

            override fun show(context: Context) {
                events += "show"
            }
        }
        val handlers = listOf(
            OpenUrlHandler { events += "open:" + it.effectId },
            ActivityStickerHandler(activity, processor))

        // a url sticker runs the rest of the chain marked as handled, then opens its url
        val response = run(handlers, session(effect("u", 2)))
        assertEquals(2, response.result)
        assertEquals(listOf("prepare", "end:true", "open:u"), events)

        // an activity sticker is shown once the rest of the chain has run
        events.clear()
        run(handlers, session(effect("a", 0, StickerUtils.TAG_ACTIVITY)))
        assertEquals(listOf("end:false", "show"), events)

        // taking a sticker off resets the handler
        events.clear()
        run(handlers, DismissEvent(null, -1, RequestSource.MANUAL_SET))
        assertEquals(listOf("prepare", "end:dismiss"), events)
    }

    @Test
    fun legacyGuideFollowsEveryAppliedSticker() {
        val guided = ArrayList<String>()
        run(listOf(LegacyGuideHandler { guided += it.effectId }), session(effect("g")))
        run(listOf(LegacyGuideHandler { guided += it.effectId }), DismissEvent(effect("g"), 0, RequestSource.UI_CLICK))
        assertEquals(listOf("g"), guided)
        assertTrue(events.contains("end:dismiss"))
    }
}
