package com.ss.android.ugc.aweme.sticker.types.ar.handler

import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.sticker.presenter.handler.BaseStickerHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The handler of AR stickers that show a picture behind the subject (the green screen): while such
 * a sticker is on, the picture chosen for it goes to [onImage] with the sticker's id as the key
 * (the record page processes it and sets it on the effect). Any other sticker takes it off.
 */
class ArHandler(
    private val activity: AppCompatActivity,
    private val onImage: (key: String, path: String) -> Unit
) : BaseStickerHandler() {
    /** The picture for the sticker; handed back by the record page after a pause. */
    var imagePath: String? = null

    private var effect: Effect? = null

    override fun shouldHandle(session: StickerSession): Boolean =
        session.sticker.types?.contains(TYPE_GREEN_SCREEN) == true

    override fun show(session: StickerSession) {
        effect = session.sticker
        applyImage()
    }

    /** A new picture was chosen: it goes to the sticker on at once. */
    fun updateImage(path: String) {
        imagePath = path
        applyImage()
    }

    override fun reset() {
        effect = null
    }

    private fun applyImage() {
        val key = effect?.effectId ?: return
        val path = imagePath
        if (!path.isNullOrEmpty() && !activity.isFinishing) {
            onImage(key, path)
        }
    }

    companion object {
        /** The sticker type of a green-screen sticker (the one the face sticker checker reads). */
        const val TYPE_GREEN_SCREEN = "GreenScreen"
    }
}
