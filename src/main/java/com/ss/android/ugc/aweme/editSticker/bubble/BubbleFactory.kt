package com.ss.android.ugc.aweme.editSticker.bubble

import android.view.View

/**
 * Implementations choose the bubble type; callback may be null.
 */
interface BubbleFactory {
    /**
     * 创建一个BubblePopup
     * @param contentView 内容部分 View
     * @param callback 回调
     * @return BubblePopup
     */
    fun createBubble(contentView: View, callback: BubbleCallback?): BubblePopup

}
