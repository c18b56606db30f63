package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.view

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.ss.android.ugc.aweme.R

/**
 * The dialog over a compile: a bar and the percent done (0 to 100), which the compile's progress
 * sets. Its owner dismisses it when the compile ends; a tap outside or back does not.
 */
class CutProgressDialog(context: Context) : Dialog(context) {
    private val bar: ProgressBar
    private val percent: TextView

    init {
        setContentView(R.layout.cut_progress_dialog)
        setCancelable(false)
        bar = findViewById(R.id.cut_progress_bar)
        percent = findViewById(R.id.cut_progress_percent)
    }

    fun setProgress(progress: Int) {
        bar.progress = progress
        percent.text = context.getString(R.string.cut_progress_percent, progress)
    }
}
