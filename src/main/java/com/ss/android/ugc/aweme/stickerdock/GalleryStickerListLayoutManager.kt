package com.ss.android.ugc.aweme.stickerdock

import android.content.Context
import com.bytedance.common.utility.UIUtils

/**
 * The dock row's slot size, worked out once from the screen the first slot is bound on: the
 * width of the screen shared by six slots, at least 56 dp (a guess: the code only sets it up).
 */
object GalleryStickerListLayoutManager {
    var itemWidth = 0
        private set

    @JvmStatic
    fun setup(context: Context) {
        if (itemWidth > 0) return
        val minWidth = UIUtils.dip2Px(context, 56f).toInt()
        itemWidth = maxOf(minWidth, context.resources.displayMetrics.widthPixels / 6)
    }
}
