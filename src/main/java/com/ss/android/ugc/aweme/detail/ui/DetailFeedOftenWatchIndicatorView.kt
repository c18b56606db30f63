/*
 * Shows a vertical position indicator in one of two modes. In mode 0, a vertical LinearLayout
 * holds one rounded pill per item, and the focused pill is taller and uses selectedAlpha. In any
 * other mode, the second child of indicatorFrame slides by topMargin between startOffset and
 * endOffset. Pills are pooled: recycleChildren returns them to the cache, and populate draws from
 * it. Callers must set count and currentIndex themselves before setCurrent, since populate sets
 * neither.
 */
package com.ss.android.ugc.aweme.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt

class DetailFeedOftenWatchIndicatorView: FrameLayout {
    /**
     * -1 means unset; while count is -1, setCurrent ignores every index.
     */
    @JvmField var count = -1
    @JvmField var currentIndex = -1

    @ColorInt @JvmField var fillColor = 0
    @JvmField var cornerRadius = 0f
    @JvmField var unselectedAlpha = 0f
    @JvmField var selectedAlpha = 0f

    @JvmField var startOffset = 0f
    @JvmField var endOffset = 0f

    @JvmField var mode = 0

    private var itemTopMargin = 0f
    private var selectedHeight = 0f

    lateinit var indicatorFrame: FrameLayout

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs,
            intArrayOf(2130772524, 2130772526, 2130772527, 2130772528, 2130772529, 2130772530, 2130772531, 2130772535))

        fillColor = typedArray.getColor(1, 0)
        unselectedAlpha = typedArray.getFloat(4, 1f)
        selectedAlpha = typedArray.getFloat(2, 1f)
        itemTopMargin = typedArray.getDimension(3, 0f)
        cornerRadius = typedArray.getDimension(5, 0f)
        selectedHeight = typedArray.getDimension(6, 0f)
        // Both offsets default to -1 when absent; only the non-linear branch of setCurrent reads
        // them.
        startOffset = typedArray.getDimension(7, -1f)
        endOffset = typedArray.getDimension(0, -1f)

        typedArray.recycle()

        val linearContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        // Both containers are centered in this frame and overlap rather than stack.
        addView(linearContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val frameContainer = FrameLayout(context)
        addView(frameContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        this.linearContainer = linearContainer
        this.indicatorFrame = frameContainer
    }

    fun isLinearMode(): Boolean = mode == 0

    // Moves all indicator views of both containers back into the cache
    fun recycleChildren() {
        // Only indicator views are cached; any other child is just dropped by removeAllViews.
        val childList = linearContainer.childViews().mapNotNull { it as? DetailFeedDmtGradientDrawableView }
        cache.addAll(childList)
        linearContainer.removeAllViews()

        val frameChildList = indicatorFrame.childViews().mapNotNull { it as? DetailFeedDmtGradientDrawableView }
        cache.addAll(frameChildList)
        indicatorFrame.removeAllViews()
    }

    private lateinit var linearContainer: LinearLayout

    /**
     * Appends without clearing, so call recycleChildren first. Example: with cornerRadius 4, each
     * pill is 8 px wide and 8 px tall, while the pill at focusing is selectedHeight tall.
     */
    fun populate(count: Int, focusing: Int) {
        for (i in 0 until count) {
            val view = getViewFromCache().apply {
                setCornerRadius(this@DetailFeedOftenWatchIndicatorView.cornerRadius)
                // A fillColor of 0 leaves a reused view with whatever color it last had.
                if(fillColor != 0)
                    setFillColor(fillColor)
                val alpha = if(i == focusing) {
                    selectedAlpha
                }else {
                    unselectedAlpha
                }
                setAlpha(alpha)
            }
            val height = if(i != focusing) {
                2 * cornerRadius
            }else {
                selectedHeight
            }
            linearContainer.addView(view, LinearLayout.LayoutParams(2 * cornerRadius.toInt(), height.toInt()).apply {
                topMargin = itemTopMargin.toInt()
            })
        }
    }

    @JvmField val maxVisible = 5

    private val cache = mutableListOf<DetailFeedDmtGradientDrawableView>()

    /**
     * Hands out the first cached view and removes it, so no view is given out twice; a new one is
     * built only when the cache is empty.
     */
    fun getViewFromCache(): DetailFeedDmtGradientDrawableView {
        return if (cache.isEmpty()) {
            DetailFeedDmtGradientDrawableView(this@DetailFeedOftenWatchIndicatorView.context)
        } else {
            cache[0].also { cache.remove(it) }
        }
    }

    /**
     * Throws ClassCastException if that child is not an indicator view.
     */
    private fun ViewGroup.getChildView(index: Int) = getChildAt(index) as DetailFeedDmtGradientDrawableView

    fun setCurrent(index: Int) {
        if (count <= index || index < 0) {
            return
        }
        if (isLinearMode()) {
            // currentIndex must name an existing child here, because the old pill is reset before
            // the new one is raised.
            linearContainer.getChildView(currentIndex).apply {
                setAlpha(unselectedAlpha)
                layoutParams.height = (cornerRadius * 2f).toInt()
                requestLayout()
            }
            linearContainer.getChildView(index).apply {
                setAlpha(selectedAlpha)
                layoutParams.height = selectedHeight.toInt()
                requestLayout()
            }
        } else {
            // Shift the second frame child one step per index along the track
            indicatorFrame.getChildView(1).apply {
                // Example: startOffset 0, endOffset 40, count 5, index 2 gives 40 / 4 * 2 = 20 px
                // of topMargin; startOffset itself is not added.
                val stepOffset = (endOffset - startOffset) / (count - 1) * index
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin = stepOffset.toInt()
                requestLayout()
            }
        }
        // Stored last so the next call knows which pill to reset.
        currentIndex = index
    }
}
