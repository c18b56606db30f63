/*
 * The test adds three logging handlers to the sticker core of a freshly built record activity. It
 * then sends two requests through its dispatcher: one selects a sticker and one returns to the
 * default state. Each handler appends its name plus the sticker id, or "off" for a task that is
 * not a sticker session, and either passes the task on or ends the chain.
 */
package com.ss.android.ugc.gamora.recorder.sticker.sticker_core

import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.selection.createDefaultState
import com.ss.android.ugc.aweme.sticker.selection.createSelectedRequest
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The record page's sticker core runs each sticker its dispatcher applies or takes off down its handlers, in order. */
@RunWith(RobolectricTestRunner::class)
class RecordStickerChainTest {
    /**
     * Log of handler calls, in call order, shared by all three handlers.
     */
    private val seen = ArrayList<String>()

    private fun handler(name: String, goOn: Boolean) = object : HandlerChain {
        override fun intercept(session: StickerHandleTask, chain: HandlerChain.Next): StickerHandleResponse {
            // Only a StickerSession carries a sticker; any other task, such as taking the sticker
            // off, is logged as off.
            seen += name + ":" + if (session is StickerSession) session.sticker.effectId else "off"
            // A handler that goes on hands the task to the next one; otherwise it returns a
            // response with code -1 and the handlers after it never run.
            return if (goOn) chain.proceed(session) else StickerHandleResponse(-1)
        }
    }

    @Test
    fun appliedAndRemovedStickersRunThePagesHandlersUntilOneStops() {
        val core = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get().stickerView
        // The handlers are added in the order a, b, c. Because b stops, c is absent from the log
        // for both requests.
        listOf(handler("a", true), handler("b", false), handler("c", true)).forEach(core::addHandler)

        // Selecting effect 7 runs a and then b as a sticker session, giving a:7 and b:7.
        core.requestDispatcher().request(Effect().apply { id = "7"; effectId = "7"; effectType = 1 }.createSelectedRequest())
        // The default state takes the sticker off, giving a:off and b:off.
        core.requestDispatcher().request(createDefaultState())

        assertEquals(listOf("a:7", "b:7", "a:off", "b:off"), seen)
    }
}
