/*
 * Builds a frame holding one padded white text label, and every tap on it runs the onClose
 * callback its host passes in.
 */
package com.ss.android.ugc.gamora.recorder.exit

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.R

/** The record page's close control, at the top start of the page; RecordExitComponent hosts it. */
class RecordExitScene(private val onClose: () -> Unit) : Scene() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // Converts 12 dp to pixels by screen density, truncating (at density 2.75, 33 px), and
        // pads all four sides with it, so the tap area is larger than the text.
        val padding = (12 * inflater.context.resources.displayMetrics.density).toInt()
        root.addView(TextView(inflater.context).apply {
            id = R.id.record_close
            setText(R.string.record_close)
            setTextColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            // Whether the page closes at once or asks first is decided by onClose; the scene only
            // forwards the tap.
            setOnClickListener { onClose() }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        return root
    }
}
