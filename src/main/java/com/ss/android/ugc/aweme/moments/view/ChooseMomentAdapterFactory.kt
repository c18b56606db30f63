/*
 * Builds the moment-choosing adapter, first creating a TextStickerManager on the fragment's
 * activity and storing it on the fragment so both share its text stickers.
 */
package com.ss.android.ugc.aweme.moments.view

import androidx.appcompat.app.AppCompatActivity

import com.ss.android.ugc.aweme.moments.view.stickerpanel.TextStickerManager

class ChooseMomentAdapterFactory(private val fragment: ChooseMomentFragment) :
    () -> ChooseMomentAdapter {
    override fun invoke(): ChooseMomentAdapter {
        val textStickerManager = TextStickerManager(fragment.activity!! as AppCompatActivity)
        fragment.textStickerManager = textStickerManager
        return ChooseMomentAdapter(fragment.activity!!, textStickerManager.textStickers)
    }
}
