/*
 * A seek bar whose thumb and track are built in code instead of taken from the theme. The
 * constructor reads sizes and a flag from the XML attributes, paints the thumb with ThemeHelper's
 * color, and stacks a background bar under a clipped progress bar. The setProgress override then
 * moves that clip whenever the progress changes.
 */
package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import com.ss.android.ugc.aweme.filter.widget.FilterBeautySeekBar
import com.ss.android.ugc.tools.view.ViewBackgroundUtils

/**
 * Builds its own thumb and progress drawables, so any drawables from the style are replaced in
 * init.
 */
class AVDmtSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle) : FilterBeautySeekBar(context, attrs, defStyleAttr) {

    /**
     * Returning false lets the framework apply alpha directly, without an offscreen layer.
     */
    override fun hasOverlappingRendering(): Boolean = false

    private var progressClip: ClipDrawable? = null

    init {
        // Each size stays 0 when attrs is null, so the thumb and track are then built with zero
        // size.
        var trackSize = 0
        var thumbWidth = 0
        var thumbHeight = 0
        var compatColorStateList = false
        attrs?.let {
            attrs -> context.obtainStyledAttributes(attrs, intArrayOf(
                2130772200, 2130772292, 2130772400, 2130772561,
                2130772623, 2130772656, 2130772747, 2130772748,
                2130772749, 2130772750, 2130772755, 2130772756,
                2130772757, 2130772758, 2130772759, 2130772760,
                2130772761, 2130772762, 2130772778, 2130772779,
                2130772780, 2130772782, 2130772809, 2130772913,
                2130772929, 2130773027, 2130773039, 2130773054,
                2130773059, 2130773079, 2130773080, 2130773241,
                2130773290, 2130773293, 2130773317, 2130773318,
                2130773469, 2130773548, 2130773555, 2130773559,
                2130773568, 2130773571, 2130773584, 2130773597,
                2130773779, 2130773784, 2130773785
            )).run {
                // The indices address positions in the array passed to obtainStyledAttributes, so
                // they must change with it; recycle frees the array once all reads are done.
                trackSize = getDimension(31, 0.0f).toInt()
                thumbWidth = getDimension(41, 0.0f).toInt()
                thumbHeight = getDimension(40, 0.0f).toInt()
                compatColorStateList = getBoolean(37, false)
                recycle()
            }
        }
        val thumbColor = ThemeHelper.thumbColor
        setThumb(ViewBackgroundUtils.createSizedDrawable(thumbColor, thumbColor, 0, thumbWidth, thumbHeight))
        // On Lollipop and later, the track is drawn with a gap around the thumb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
             splitTrack = true
        }
        val progressColor = resources.getColor(2131626161)
        val trackBackground = resources.getColor(2131626142)
        // The progress part of the track is clipped horizontally according to the current progress
        progressClip = ClipDrawable(
            ViewBackgroundUtils.createDrawable(progressColor, progressColor, 0, trackSize),
            Gravity.LEFT,
            ClipDrawable.HORIZONTAL
        )
        // The level runs from 0 to 10000 across the full width. For example, progress 30 with max
        // 100 gives 30 * 10000 / 100 = 3000, so the left 30% is shown. Integer division drops any
        // remainder.
        progressClip!!.level = progress * 10000 / max
        val bgDrawable = ViewBackgroundUtils.createDrawable(
            trackBackground, trackBackground, 0, trackSize
        )
        // The background is listed first, so it is drawn under the clipped progress layer.
        progressDrawable = LayerDrawable(arrayOf<Drawable>(bgDrawable, progressClip!!))
        if (compatColorStateList) {
            setTextColor(ThemeHelper.createTextColor(false))
        }
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // The safe call skips the update while progressClip is still null. Otherwise it repeats
        // the level formula from init, so the fill follows each new progress value.
        progressClip?.let { clip -> clip.level = 10000 * progress / max }
    }

}
