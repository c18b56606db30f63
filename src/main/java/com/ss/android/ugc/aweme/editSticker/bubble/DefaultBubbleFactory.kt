/*
 * Creates every bubble as an ArrowBubble and passes on whether it should pop in; animation is off
 * by default.
 */
package com.ss.android.ugc.aweme.editSticker.bubble

import android.view.View

class DefaultBubbleFactory(private val animate: Boolean = false) : BubbleFactory {
    override fun createBubble(contentView: View, callback: BubbleCallback?): BubblePopup {
        return ArrowBubble(contentView, callback, animate)
    }

}
