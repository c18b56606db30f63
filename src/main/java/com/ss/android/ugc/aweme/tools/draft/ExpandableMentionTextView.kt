/*
 * Colours each text extra's range and, when the listener allows it, makes it tappable, by building
 * a spannable copy of the current text and setting it back. Call setText first and setSpanColor
 * before setTextExtras, since both are read when the spans are made.
 */
package com.ss.android.ugc.aweme.tools.draft

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct
import com.ss.android.ugc.aweme.shortvideo.view.MentionClickListener

/** A draft's caption: its @mentions drawn in the span colour, tappable unless the listener is read-only. */
class ExpandableMentionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Defaults to the text colour at construction; a later change affects only spans made
     * afterwards.
     */
    private var spanColor = currentTextColor

    fun setSpanColor(color: Int) {
        spanColor = color
    }

    /** Marks each span of [extras] that lies within the text shown now. */
    fun setTextExtras(extras: List<AVTextExtraStruct>, listener: MentionClickListener) {
        val spannable = SpannableString(text)
        for (extra in extras) {
            // Only the end is checked: with a 10-character text, an extra spanning 8 to 12 is
            // skipped.
            if (extra.end > spannable.length) continue
            spannable.setSpan(ForegroundColorSpan(spanColor), extra.start, extra.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!listener.readOnly) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = listener.onClick(widget, extra)
                }, extra.start, extra.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without this movement method, taps never reach the ClickableSpan; a read-only
                // listener leaves it unchanged.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        text = spannable
    }
}
