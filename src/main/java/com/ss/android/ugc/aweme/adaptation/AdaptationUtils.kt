package com.ss.android.ugc.aweme.adaptation

import android.view.View
import com.ss.android.ugc.aweme.adaptation.screen.ScreenAdaptation
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils
import com.ss.android.ugc.tools.view.StickerView

/**
 * What the screen adaptation knows of the screen: its current height, kept up to date by the
 * adapting activities. As the editor's [StickerView] (the text stickers are handed it) it sizes a
 * sticker layer to the video's ratio within the space the video may use.
 */
object AdaptationUtils : StickerView {
    @JvmField
    val screenInfo = ScreenInfo()

    /** Gives the view the screen's width and the height that keeps the ratio width:height. */
    @JvmStatic
    fun adaptRatio(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: return
        params.width = view.resources.displayMetrics.widthPixels
        params.height = params.width * height / width
        view.layoutParams = params
    }

    /**
     * A video wider than about 9:16 takes the screen's width; a taller one the height left between
     * the top margin and the bottom inset, its width kept to the ratio.
     */
    override fun placeView(view: View, width: Int, height: Int) {
        if (width * 16 > height * 9.01) return adaptRatio(view, width, height)
        val params = view.layoutParams ?: return
        params.height = DisplayUtils.getScreenHeight(view.context) - topMargin - bottomInset
        params.width = params.height * width / height
        view.layoutParams = params
    }

    override val bottomInset: Int
        get() = ScreenAdaptation.getBottomInset()

    override val topMargin: Int
        get() = Adaptation.AdaptationUtils.getTopMargin()

    class ScreenInfo {
        @Volatile
        var height = 0
            private set

        fun updateHeight(height: Int) {
            this.height = height
        }
    }
}
