/*
 * Shows a description row with an icon for stickers that isDPlusITypeSticker accepts. attach must
 * run first: it inflates the row and caches its views. handleSession then shows the row and loads
 * the sticker's first icon URL, or hides it for other stickers. If the container is not found, the
 * cached views stay null and every later call does nothing.
 */
package com.ss.android.ugc.aweme.sticker.panel.tip

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.storage.isDPlusITypeSticker
import com.ss.android.ugc.aweme.sticker.view.MvClipConverter
import com.ss.android.ugc.tools.image.bind
import com.ss.android.ugc.tools.utils.DimenUtils.dpToPx

class DPlusStickerTipHandler : StickerTipHandler {
    override fun getPriority() = StickerTipPriority.DPlusStickerInfoHandlerPriority

    private var container: LinearLayout? = null
    private var iconView: SimpleDraweeView? = null
    private var titleView: TextView? = null

    override fun attach(stickerView: View) {
        val context = stickerView.context ?: return
        val root = stickerView.findViewById<ViewGroup>(R.id.top_tips_container)
        // The layout is attached to root right away, so the container is looked up from
        // stickerView afterwards rather than taken from the inflate result.
        LayoutInflater.from(context).inflate(R.layout.stable_descriptions_layout, root, true)
        val ctn = stickerView.findViewById<LinearLayout>(R.id.ll_description_container)
        if (ctn != null) {
            container = ctn
            iconView = ctn.findViewById(R.id.simpleDraweeView)
            titleView = ctn.findViewById(R.id.tv_description)
            titleView?.run {
                setText(getDStickerDescSpan(context))
            }
        }
    }

    // Replaces the "DOU+" text of the description with the DOU+ icon
    private fun getDStickerDescSpan(context: Context): SpannableString {
        val spanString = SpannableString(context.getString(2131561742))
        val drawable = context.resources.getDrawable(2130840630)
        // The inline image is sized to 34dp wide by 8dp tall, whatever the drawable's own size.
        drawable.setBounds(Rect(0, 0, dpToPx(context, 34f).toInt(), dpToPx(context, 8f).toInt()))
        val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
        val start = spanString.indexOf("DOU+")
        // The span covers exactly the four characters of the searched text, from start to start +
        // 4.
        spanString.setSpan(span, start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    override fun hide() {
        container?.visibility = View.GONE
    }

    /**
     * Returns true only when the row is shown for this session, and hides it in every other case.
     */
    override fun handleSession(session: StickerSession, selectionModel: MvClipConverter?): Boolean {
        if (isDPlusITypeSticker(session.sticker)) {
            container?.visibility = View.VISIBLE
            iconView?.bind(session.sticker.iconUrl.urlList[0])
            return true
        } else {
            hide()
        }
        return false
    }

    companion object
}
