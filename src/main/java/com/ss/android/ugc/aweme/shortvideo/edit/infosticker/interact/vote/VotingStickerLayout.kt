package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

/**
 * The editor's vote display layer (layout_vote_display): holds the vote sticker its controller
 * shows, [stickerState], the sticker on the video (null while there is none).
 */
class VotingStickerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var stickerState: InteractStickerStruct? = null
}
