package com.ss.android.ugc.aweme.tools.moment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.R

/**
 * The moment preview's button bar. Out of edit mode it offers the media list ("Media") and the next
 * step ("Next"); in edit mode (entered by picking media, left by setEditMode(false)) it offers
 * restoring the replaced clips, keeping them, and the next step. Its views are built in code.
 */
class MomentFuncLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val media = button(R.string.moment_func_media)
    private val next = button(R.string.moment_func_next)
    private val restore = button(R.string.moment_func_restore)
    private val keep = button(R.string.moment_func_keep)
    private val complete = button(R.string.moment_func_next)

    init {
        setEditMode(false)
    }

    private fun button(text: Int) = Button(context).also {
        it.setText(text)
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** The buttons' actions: next step, restore, keep, media list, and next step from edit mode. */
    fun setListeners(nextStep: () -> Unit, store: () -> Unit, cancel: () -> Unit, mediaEntrance: () -> Unit, done: () -> Unit) {
        next.setOnClickListener { NextStepAction(nextStep).invoke() }
        restore.setOnClickListener { StoreAction(store).invoke() }
        keep.setOnClickListener { CancelAction(cancel).invoke() }
        media.setOnClickListener { MediaEntranceAction(this, mediaEntrance).invoke() }
        complete.setOnClickListener { NextStepAction(done).invoke() }
    }

    fun setEditMode(editing: Boolean) {
        val plain = if (editing) View.GONE else View.VISIBLE
        val edit = if (editing) View.VISIBLE else View.GONE
        media.visibility = plain
        next.visibility = plain
        restore.visibility = edit
        keep.visibility = edit
        complete.visibility = edit
    }

    /** Picking media is editing: the bar shows the edit buttons. */
    fun setMediaMode(media: Boolean) = setEditMode(media)
}
