package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.ss.android.ugc.aweme.R

/**
 * The dialog over a compile or an export: a message, a bar and the percent done (0 to 100), and a
 * cancel control, shown once enabled, that tells its [EditorController].
 */
open class LoadingDialog(context: Context) : Dialog(context) {
    /** Told when the dialog's cancel control is tapped. */
    interface EditorController {
        fun onCancel()
    }

    private val bar: ProgressBar
    private val percent: TextView
    private val message: TextView
    private val cancel: TextView
    private var cancelListener: EditorController? = null

    init {
        setContentView(R.layout.cut_progress_dialog)
        bar = findViewById(R.id.cut_progress_bar)
        percent = findViewById(R.id.cut_progress_percent)
        message = findViewById(R.id.cut_progress_message)
        cancel = findViewById(R.id.cut_progress_cancel)
        cancel.setOnClickListener { cancelListener?.onCancel() }
    }

    fun setMessage(text: String?) {
        message.text = text
        message.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setProgress(progress: Int) {
        bar.progress = progress
        percent.text = context.getString(R.string.cut_progress_percent, progress)
    }

    fun setCancelEnabled(enabled: Boolean) {
        cancel.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setCancelListener(listener: EditorController?) {
        cancelListener = listener
    }
}
