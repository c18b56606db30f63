package com.ss.android.ugc.aweme.story.quickshoot

import android.animation.Animator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.widget.RecordLayout

/**
 * The quick shoot progress over the camera: its hint (whose background ProgressSceneAnimatorListener
 * fades in), the colour animator that runs on it, and the shutter, which records segments through
 * [recordListener]. QuickShootControlProgressComponent hosts it.
 */
class QuickShootControlProgressScene(private val recordListener: RecordLayout.RecordListener) : Scene() {
    private lateinit var hintTextView: TextView
    var colorAnimator: Animator? = null
    var shutter: RecordLayout? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        hintTextView = TextView(inflater.context)
        root.addView(hintTextView, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        val size = (80 * inflater.context.resources.displayMetrics.density).toInt()
        shutter = RecordLayout(inflater.context).also {
            it.id = R.id.record_shutter
            it.setRecordListener(recordListener)
            // Above the bottom tab bar.
            root.addView(it, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply {
                bottomMargin = inflater.context.resources.getDimensionPixelSize(R.dimen.record_bottom_tab_height)
            })
        }
        return root
    }

    /** Shows or hides the hint, once the views are there. */
    fun setHintVisible(visible: Boolean) {
        if (::hintTextView.isInitialized) hintTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun getHintTextView(scene: QuickShootControlProgressScene): View = scene.hintTextView
    }
}
