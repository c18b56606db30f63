/*
 * Prepares save-photo stickers and later saves the image they report through position events.
 * shouldHandle admits save-photo stickers. handle remembers the effect and, when its extra JSON
 * has a non-empty saving hint, asks the processor to prepare with the activity. onPositionChanged
 * acts only while a save-photo sticker is remembered, and its posted block saves the image from
 * the event's JSON and then shows the hint from the effect's extra. All methods except reset first
 * call PatchProxy.proxy and return early when it is supported, and so do the inner blocks.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.sticker.presenter.StickerPositionListener
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.utils.ErrorLogger
import org.json.JSONObject

class SavePhotoStickerHandler(
    private val activity: AppCompatActivity,
    private val processor: StickerProcessor,
    private val logger: ErrorLogger
) : BaseStickerHandler(), LifecycleObserver, StickerPositionListener {

    /**
     * Set on each handled result and cleared by reset; position events are ignored while it
     * is not a save-photo sticker.
     */
    private var currentEffect: Effect? = null
    /**
     * Built on the activity's lifecycle; every position event's work is posted through it.
     */
    private val handler = SafeHandler(activity)

    override fun shouldHandle(session: StickerSession): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(session), this, changeQuickRedirect, false,
            185803
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return StickerUtils.isSavePhotoSticker(session.effect)
    }

    override fun handle(response: StickerHandleResponse, session: StickerSession) {
        if (PatchProxy
                .proxy(arrayOf(response, session), this, changeQuickRedirect, false, 185806)
                .isSupported
        ) {
            return
        }

        // Stored before any hint check, so an effect without a hint is still remembered for later
        // position events.
        currentEffect = session.effect

        // A bare return inside this block leaves handle itself, not just the block.
        @Suppress("LiftReturnOrAssignment") run {
            val effect = currentEffect
            // A supported result here also ends handle, after currentEffect has already been set.
            if (PatchProxy
                    .proxy(arrayOf(), this, changeQuickRedirect, false, 185802)
                    .isSupported
            ) {
                return
            }
            // With no extra there is no hint, so handle ends without preparing.
            val extra = effect?.extra ?: return
            try {
                val jsonObj = JSONObject(extra)
                val savedPhotoHint = jsonObj.optString("hint_for_saving_captured_image")
                // An extra of {"hint_for_saving_captured_image":""}, or one without that key,
                // gives an empty hint, so prepare is not called.
                if (TextUtils.isEmpty(savedPhotoHint)) {
                    return
                }
                processor.prepare(currentEffect, activity)
            } catch (e: Exception) {
                // Malformed extra JSON is logged rather than thrown, and prepare is skipped.
                logger.log(e)
            }
        }
    }

    override fun reset() {
        currentEffect = null
    }

    override fun onPositionChanged(position: Int, type: Int, trigger: Int, jsonString: String?) {
        if (PatchProxy
                .proxy(
                    arrayOf(position, type, trigger, jsonString), this, changeQuickRedirect,
                    false, 185805
                )
                .isSupported
        ) {
            return
        }
        // Checked when the event arrives; the posted block reads currentEffect again when it runs.
        if (!StickerUtils.isSavePhotoSticker(currentEffect))
            return

        handler.post {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 185800).isSupported) {
                return@post
            }
            // 69 carries the captured image content to save
            when (position) {
                69 -> {
                    if (PatchProxy
                            .proxy(arrayOf(jsonString), this, changeQuickRedirect, false, 185804)
                            .isSupported
                    ) {
                        return@post
                    }
                    // The image is saved before the hint lookup, so a failing lookup below affects
                    // only the hint display.
                    processor.saveImage(jsonString)

                    @Suppress("LiftReturnOrAssignment")
                    run {
                        val effect = currentEffect
                        if (PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                185801
                            ).isSupported
                        ) {
                            // return@run leaves only this block, and saveImage has already been
                            // called.
                            return@run
                        }
                        // A null effect or extra skips the hint; here the hint is passed on
                        // without the empty check that handle applies.
                        val extra = effect?.extra ?: return@run
                        try {
                            val jsonObj = JSONObject(extra)
                            val savedPhotoHint = jsonObj.optString("hint_for_saving_captured_image")
                            processor.showSavingHint(savedPhotoHint)
                        } catch (e: Exception) {
                            logger.log(e)
                        }
                    }

                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
