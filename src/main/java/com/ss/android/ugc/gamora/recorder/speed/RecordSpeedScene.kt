/*
 * Builds the speed panel and the speed button, then wires three observers once the activity
 * exists. Clicks only call the component, which updates its LiveStates. Those changes then reach
 * the views through the observers, so the scene never sets the panel's visibility or selection
 * itself.
 */
package com.ss.android.ugc.gamora.recorder.speed

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.als.Observer
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.SpeedMode

/**
 * The record page's speed bar: the speed button, which shows or hides the speed panel, and the
 * panel, one entry per speed ([SpeedMode], slowest first) with the one in use selected; a pick
 * goes to [component]. The bar follows the component's panel visibility and offset.
 */
class RecordSpeedScene(private val component: RecordSpeedComponent) : Scene() {
    lateinit var panel: LinearLayout
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val names = context.resources.getStringArray(R.array.record_speed_modes)
        panel = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Labels pair with speeds by index, so the string array must list them in SpeedMode's
        // declaration order and hold at least as many entries.
        SpeedMode.values().forEachIndexed { index, mode ->
            panel.addView(TextView(context).apply {
                text = names[index]
                setTextColor(Color.WHITE)
                setPadding(24, 16, 24, 16)
                setOnClickListener { component.pickSpeed(mode) }
            })
        }
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(panel)
            addView(TextView(context).apply {
                setText(R.string.gamora_item_speed)
                setTextColor(Color.WHITE)
                setPadding(24, 16, 24, 16)
                // Asks for the opposite of what the panel shows now; the panel itself changes only
                // when the visibility observer runs.
                setOnClickListener { component.showSpeedPanel(panel.visibility != View.VISIBLE) }
            })
        }
        return FrameLayout(context).apply {
            // Lifts the bar a quarter of the display height above the frame's bottom, e.g. 480 px
            // on a 1920 px tall screen.
            addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = context.resources.displayMetrics.heightPixels / 4 })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        component.getSpeedPanelVisibility().observe(this, Observer { panel.visibility = it ?: View.GONE })
        // The i-th child is the i-th SpeedMode's entry, so only the picked mode's entry ends up
        // selected.
        component.speedMode.observe(this, Observer { mode ->
            SpeedMode.values().forEachIndexed { index, it -> panel.getChildAt(index).isSelected = it == mode }
        })
        // Moves the whole scene view, panel and button together; a null offset counts as 0.
        component.speedBarOffset.observe(this, Observer { requireView().translationY = (it ?: 0).toFloat() })
    }
}
