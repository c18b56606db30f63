package com.ss.android.ugc.gamora.editor

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

/** Shows the edited video's frame rate in one label, added to the given parent the first time. */
class FpsInfoController {
    private var label: TextView? = null

    fun showFps(context: Context, parent: ViewGroup, fps: Int) {
        val view = label ?: TextView(context).also {
            label = it
            parent.addView(it)
        }
        view.text = context.getString(R.string.gamora_fps_info, fps)
    }
}
