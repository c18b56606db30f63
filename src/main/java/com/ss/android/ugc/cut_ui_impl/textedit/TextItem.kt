/*
 * Wraps a TextSegment, copying its material id, current text, timing and scale when a segment is
 * given. It keeps the first current text as a baseline for isTextChanged. Edits write through to
 * the segment.
 */
package com.ss.android.ugc.cut_ui_impl.textedit

import android.text.TextUtils
import com.ss.android.ugc.cutsame.model.autogen.TextSegment

class TextItem(val segment: TextSegment?) {
    var text: String? = null
    var currentText: String? = null
    var originalText: String? = null
    var endTime: Long = 0
    var startTime: Long = 0
    var scale = 0f

    /** Told the text each time it is committed. */
    var textObserver: TextObserver? = null

    fun interface TextObserver {
        fun onTextChanged(text: String?)
    }

    init {
        segment?.let {
            text = it.getMaterialId()
            this.currentText = it.getCurrentText()
            startTime = it.getStartTime()
            // The end time is padded by 100 past the segment's end.
            endTime = it.getEndTime() + 100
            scale = it.getScale().toFloat()
            if (this.originalText == null) {
                this.originalText = this.currentText
            }
        }
    }

    /**
     * A null edit is ignored; otherwise both this item and its segment take the new text.
     */
    fun setEditedText(newText: String?) {
        if (newText == null) {
            return
        }
        this.currentText = newText
        segment?.setCurrentText(newText)
    }

    /**
     * True only when both currentText and text are non-empty.
     */
    fun hasText(): Boolean {
        return !TextUtils.isEmpty(currentText) && !TextUtils.isEmpty(text)
    }

    fun isTextChanged(): Boolean {
        return !TextUtils.equals(currentText, originalText)
    }
}
