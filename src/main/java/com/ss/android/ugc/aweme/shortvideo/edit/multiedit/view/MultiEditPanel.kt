package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.view

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.size.EditVideoRecordData

/**
 * The multi-edit panel: a dimming overlay under a title, a hint, the clips' list and a footer. It
 * opens (animateIn) with the list fading in while the title, hint and footer fade out
 * (PreDrawAnimationStarter, on the next draw) and the overlay fading in; it closes (animateOut)
 * with the overlay fading out. Without the edit's data ([multiEditData]) the list does not animate.
 */
class MultiEditPanel(context: Context) : FrameLayout(context) {
    /** The clip the panel was last opened at (-1: none yet). */
    class Config {
        var pendingIndex = -1
    }

    val config = Config()
    val overlayView = View(context)
    val titleView = TextView(context)
    val hintView = TextView(context)
    val videoRecyclerView = RecyclerView(context)
    val footerView = FrameLayout(context)
    var multiEditData: EditVideoRecordData? = null
    var animatorSet: AnimatorSet? = null

    init {
        overlayView.setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        overlayView.alpha = 0f
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoRecyclerView.layoutManager = MultiEditRecyleViewLayoutManager(context)
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        titleView.setTextColor(Color.WHITE)
        hintView.setTextColor(Color.WHITE)
        column.addView(titleView)
        column.addView(hintView)
        column.addView(videoRecyclerView)
        column.addView(footerView)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Opens the panel at a clip; the adapter hears the end unless the activity is finishing. */
    fun animateIn(activity: FragmentActivity?, pendingIndex: Int, adapter: AnimatorListenerAdapter?) {
        videoRecyclerView.rootView.viewTreeObserver.addOnPreDrawListener(
            PreDrawAnimationStarter(this, activity, adapter, pendingIndex)
        )
        fadeOverlay(1f, AlphaAnimatorUpdateListener(this))
        invalidate()
    }

    fun animateOut() {
        fadeOverlay(0f, FadeAnimatorUpdateListener(this))
    }

    private fun fadeOverlay(to: Float, listener: ValueAnimator.AnimatorUpdateListener) {
        val animator = ValueAnimator.ofFloat(overlayView.alpha, to)
        animator.duration = 300
        animator.addUpdateListener(listener)
        animator.start()
    }
}
