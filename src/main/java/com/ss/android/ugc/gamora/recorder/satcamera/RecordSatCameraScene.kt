/*
 * Builds a bare label when the view is made and fills it in only once the activity exists,
 * rewriting it on each zoom change.
 */
package com.ss.android.ugc.gamora.recorder.satcamera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.als.ObservableValue
import com.bytedance.scene.Scene
import java.util.Locale

/**
 * Shows the camera's zoom as "1.0x" over the record controls, following the camera's zoom value.
 */
class RecordSatCameraScene(private val zoomFlow: ObservableValue<Float>) : Scene() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        TextView(container.context)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val label = view as TextView
        // A null zoom reads as 1.0x, and Locale.US keeps the decimal point a dot, so a zoom of 2
        // shows as 2.0x.
        zoomFlow.observe(this) { zoom -> label.text = String.format(Locale.US, "%.1fx", zoom ?: 1f) }
    }
}
