/*
 * Handles activity stickers by delegating to an ActivityStickerProcessor: reset prepares the
 * processor, shouldHandle accepts only sessions whose effect StickerUtils reports as an activity
 * sticker, and show passes the held activity to the processor as its Context.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils

class ActivityStickerHandler(
    private val activity: AppCompatActivity,
    private val processor: ActivityStickerProcessor
) : BaseStickerHandler() {
    override fun reset() {
        processor.prepare()
    }

    override fun handle(result: StickerHandleResponse, session: StickerSession) {

    }

    override fun shouldHandle(session: StickerSession): Boolean {
        return StickerUtils.isActivitySticker(session.effect)
    }

    override fun show(session: StickerSession) {
        processor.show(activity)
    }
}
