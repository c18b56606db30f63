/*
 * Turns text-sticker edit callbacks into analytics events. Each override builds the shared
 * parameters from the five constructor values through TextStickerEventParams.create and adds its
 * own keys. It then passes the resulting map to EventLogger.log under an event name.
 */
package com.ss.android.ugc.aweme.sticker.text

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig
import com.ss.android.ugc.aweme.editSticker.text.gesture.TextStickerContentListener
import com.ss.android.ugc.aweme.common.EventLogger

class TextStickerLogger(
    private val shootWay: String,
    private val creationId: String,
    private val isDuet: Boolean,
    private val isStory: Boolean,
    private val isDraft: Boolean
) :
    TextStickerContentListener {
    override fun setTextFont(font: FontConfig) {
        EventLogger.log(
            "select_text_font",
            TextStickerEventParams.create(shootWay, creationId, isDuet, isStory, isDraft)
                .add("font", font.title)
                .add("is_subtitle", 0)
                .params
        )
    }

    override fun setTextSize(size: Int) {
        val builder = TextStickerEventParams.create(
            shootWay, creationId, isDuet, isStory, isDraft
        )

        // The size is sent as a string, so 24 becomes "24".
        EventLogger.log(
            "select_text_style",
            builder.add("text_style", "$size")
                .add("is_subtitle", 0)
                .params
        )
    }

    /**
     * Unlike the font, size and color events, this event carries no is_subtitle key.
     */
    override fun setText(alignStr: String) {
        EventLogger.log(
            "select_text_paragraph",
            TextStickerEventParams.create(shootWay, creationId, isDuet, isStory, isDraft)
                .add("paragraph_style", alignStr)
                .params
        )
    }

    override fun setTextColor(color: Int) {
        // Integer.toHexString renders the color as unsigned with no leading zeros, so opaque red
        // 0xFFFF0000 gives "ffff0000" while 0x0000FF00 gives "ff00".
        EventLogger.log(
            "select_text_color",
            TextStickerEventParams.create(shootWay, creationId, isDuet, isStory, isDraft)
                .add("color", Integer.toHexString(color))
                .add("is_subtitle", 0)
                .params
        )
    }

    override fun setTextWraps(wraps: List<TextStickerTextWrap>) {
        // The wraps themselves are not logged; text_complete carries only the shared parameters.
        EventLogger.log(
            "text_complete",
            TextStickerEventParams.create(shootWay, creationId, isDuet, isStory, isDraft).params
        )
    }
}
