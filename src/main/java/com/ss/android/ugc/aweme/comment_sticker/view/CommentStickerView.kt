/*
 * A LinearLayout that also serves as a StickerInteractor over StickerDataMarker. It holds an
 * optional CommentVideoModel and a dump record. Its setters keep no state, and its interactor
 * queries answer with fixed or echoed values.
 */
package com.ss.android.ugc.aweme.comment_sticker.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.comment_sticker.CommentStickerMarker
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractor
import com.ss.android.ugc.aweme.shortvideo.sticker.model.StickerDataImpl
import com.ss.android.ugc.aweme.shortvideo.sticker.model.StickerDumpData
import com.ss.android.ugc.aweme.sticker.data.StickerDataMarker

class CommentStickerView : LinearLayout, StickerInteractor<StickerDataMarker> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var data: CommentVideoModel? = null
    fun getData(): CommentVideoModel? {
        return data
    }

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var dumpData: StickerDumpData

    fun setController(controller: CommentStickerMarker) {
    }

    fun setTouching(touching: Boolean) {
    }

    override fun setAlpha(b: Boolean) {}

    fun setPlayPosition(pos: Long) {}

    /**
     * Echoes its argument, so sizeOf(3) gives 3, while measureWidth, layerOf and indexAt below
     * return 0 for any index.
     */
    override fun sizeOf(index: Int): Int {
        return index
    }

    override fun measureWidth(index: Int): Int {
        return 0
    }

    override fun layerOf(index: Int): Int {
        return 0
    }

    override fun indexAt(index: Int): Int {
        return 0
    }

    /**
     * Each call builds a fresh StickerDataImpl with both arguments null, so callers never share
     * one instance.
     */
    override fun getStickerData(): StickerDataMarker {
        return StickerDataImpl(null, null)
    }

    override fun bindData(stickerData: StickerDataMarker, startIndex: Int, layer: Int) {
    }
}
