package com.ss.android.ugc.aweme.discover.hotspot

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

/**
 * The words of some hot spots, one at a time: the next one shows every few seconds, from the first
 * again after the last. A click (handleClick) holds the word shown until it is let go.
 */
class HotSpotTextSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var spots: List<HotSearchItem> = emptyList()
        private set
    var shownIndex = 0
        private set
    private var held = false
    private val next = Runnable { show(shownIndex + 1) }

    /** Shows spots from index start; fade: the word fades in (else it shows at once). */
    fun setSpots(spots: List<HotSearchItem>, fade: Boolean, start: Int) {
        this.spots = spots
        show(start)
        alpha = if (fade) 0f else 1f
        if (fade) animate().alpha(1f).setDuration(200).start()
    }

    /** hold: keep the word shown (the list of spots opens over it); false lets the words turn again. */
    fun handleClick(hold: Boolean) {
        held = hold
        removeCallbacks(next)
        if (!hold) schedule()
    }

    private fun show(index: Int) {
        removeCallbacks(next)
        if (spots.isEmpty()) {
            text = null
            return
        }
        shownIndex = index % spots.size
        text = spots[shownIndex].word
        schedule()
    }

    private fun schedule() {
        if (!held && spots.size > 1) postDelayed(next, INTERVAL_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL_MS = 3000L
    }
}
