package com.ss.android.ugc.aweme.shortvideo.view

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct

/**
 * What a tap on a caption's @mention does. A [readOnly] caption (the draft box's) marks its
 * mentions without making them tappable; others hand a tap to [onClick] (no profile page is part
 * of this program, so the base does nothing).
 */
open class MentionClickListener(val readOnly: Boolean) {
    open fun onClick(widget: View, extra: AVTextExtraStruct) {}
}
