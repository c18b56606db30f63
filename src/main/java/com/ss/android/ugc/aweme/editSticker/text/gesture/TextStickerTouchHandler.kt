/*
 * Declares what gesture handling needs from the host of text stickers: mapping a scale value,
 * finding a sticker's index with flags for including empty stickers and search direction,
 * computing an anchor from coordinates, laying a sticker into a target rectangle for an event and
 * location, and reporting touch, selection and drag start and end.
 */
package com.ss.android.ugc.aweme.editSticker.text.gesture

import android.graphics.PointF
import android.graphics.RectF
import com.ss.android.ugc.aweme.editSticker.interact.EditStickerLocationData
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView

interface TextStickerTouchHandler {

    fun mapScale(scale: Float): Float

    fun findStickerIndex(
        sticker: TextStickerView,
        includeEmpty: Boolean,
        fromFrontToBack: Boolean
    ): Int

    fun calculateAnchor(sticker: TextStickerView, x: Float, y: Float): PointF

    fun onStickerTouched(sticker: TextStickerView)

    fun layoutStickerBounds(
        sticker: TextStickerView,
        targetRect: RectF,
        event: TextStickerEvent,
        location: EditStickerLocationData
    )

    fun setStickerSelected(sticker: TextStickerView, selected: Boolean)

    fun onStickerDragStart(sticker: TextStickerView)

    fun onStickerDragEnd(sticker: TextStickerView)

}
