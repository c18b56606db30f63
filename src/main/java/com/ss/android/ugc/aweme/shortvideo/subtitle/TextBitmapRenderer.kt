/*
 * Draws an info sticker's text into a bitmap when the video editor's buffer callback asks for it.
 * Stickers are found by id in a shared map, which is rebuilt from the session's sticker model when
 * the id is missing. The text is laid out in a throwaway SubtitleTextView styled from that model
 * and drawn onto an ARGB_8888 bitmap. The context is held through a weak reference, so null is
 * returned once it has been collected.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.view.View.MeasureSpec
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker
import com.ss.android.ugc.aweme.editSticker.text.font.EditStickerFontStyleManager
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.vesdk.VEListener
import java.lang.ref.WeakReference
import java.util.AbstractMap

class TextBitmapRenderer(private val map: AbstractMap<Int, InfoSticker?>, private val session: EditSession, private val contextRef: WeakReference<Context?>) : VEListener.VEInfoStickerBufferListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun onGetBuffer(stickerId: Int): Bitmap? {
        val result = PatchProxy.proxy(arrayOf<Any>(stickerId), this, changeQuickRedirect, false, 180040)
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        // When the id is missing, the whole map is rebuilt once; if the id is still absent, no
        // bitmap is returned.
        if (map[stickerId] == null) {
            SubtitleModule.buildTextMap(session.infoStickerModel, map)
            if (map[stickerId] == null) {
                return null
            }
        }
        val sticker = map[stickerId]!!
        val text: String = (sticker as InfoSticker?)!!.text
        val context: Context = contextRef.get() ?: return null
        val tempTextView = SubtitleTextView(context)
        tempTextView.setText(text)
        tempTextView.setTextColor(Color.parseColor("#FFFFFF"))
        // The font list is loaded only when the typeface is not yet there, and the font is then
        // requested. If the typeface is still missing, the view keeps its default.
        if (EditStickerFontStyleManager.getInstance().getTypeface(session.infoStickerModel.mFontType) == null) {
            EditStickerFontStyleManager.getInstance().loadFontList()
        }
        EditStickerFontStyleManager.getInstance().requestFont(session.infoStickerModel.mFontType, 1)
        val tempTypeface: Typeface? = EditStickerFontStyleManager.getInstance().getTypeface(session.infoStickerModel.mFontType)
        if (tempTypeface != null) {
            tempTextView.setFontType(tempTypeface)
        }
        // Background mode, colour and alignment all come from the session's sticker model, not
        // from the sticker itself.
        tempTextView.setBgStyle(session.infoStickerModel.mBgMode, session.infoStickerModel.mColor)
        tempTextView.setAligin(session.infoStickerModel.mAlign)
        // Width is capped at 640 px with no limit on height, so the view measures at most 640 px
        // wide and as tall as its content needs.
        tempTextView.measure(MeasureSpec.makeMeasureSpec(640, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // The bitmap matches the measured size exactly. Layout must come after measure and before
        // draw, or the view has no bounds to draw into.
        val bitmap = Bitmap.createBitmap(tempTextView.measuredWidth, tempTextView.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        tempTextView.layout(0, 0, tempTextView.measuredWidth, tempTextView.measuredHeight)
        tempTextView.draw(canvas)
        return bitmap
    }

}
