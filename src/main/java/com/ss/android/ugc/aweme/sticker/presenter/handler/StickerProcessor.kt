package com.ss.android.ugc.aweme.sticker.presenter.handler

import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * What a save-photo sticker does (SavePhotoStickerHandler): gets ready when the sticker is
 * applied, saves the captured image the sticker hands over (as JSON) and shows the sticker's
 * saving hint.
 */
interface StickerProcessor {
    fun prepare(effect: Effect?, activity: AppCompatActivity)

    fun saveImage(json: String?)

    fun showSavingHint(hint: String)
}
