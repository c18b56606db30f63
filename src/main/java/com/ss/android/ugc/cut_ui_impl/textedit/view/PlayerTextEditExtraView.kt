/*
 * Stacks three overlays in one frame over the video, all hidden at first: the outline box, the
 * input row and the bottom bar. The fields are public so the controller can show, hide, move and
 * listen to each one. getEditTextLayout exposes the private input row only as a plain View.
 */
package com.ss.android.ugc.cut_ui_impl.textedit.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Over the video while texts are edited: the box around the chosen text, the input row (the text
 * field and its OK) and the bottom bar (cancel, confirm).
 */
class PlayerTextEditExtraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val editTextView = EditText(context).apply { setTextColor(Color.WHITE) }
    val inputOkButton = Button(context).apply { setText(android.R.string.ok) }
    private val editTextLayout = LinearLayout(context).apply {
        setBackgroundColor(Color.DKGRAY)
        // The zero width with weight 1 lets the field take all the width the OK button leaves.
        addView(editTextView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(inputOkButton)
        visibility = View.GONE
    }
    val textBox = View(context).apply {
        // Only a 4 px white stroke is set and no fill, so the text under the box stays visible.
        background = GradientDrawable().apply { setStroke(4, Color.WHITE) }
        visibility = View.GONE
    }
    val cancelButton = Button(context).apply { setText(android.R.string.cancel) }
    val confirmButton = Button(context).apply { setText(android.R.string.ok) }
    val bottomPanel = LinearLayout(context).apply {
        setBackgroundColor(Color.BLACK)
        addView(cancelButton, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(confirmButton, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        visibility = View.GONE
    }

    init {
        // With 0 x 0 params the box is added first and has no size until its layout params are set
        // elsewhere. Because it is added first, it is drawn below the input row and the bottom
        // bar.
        addView(textBox, LayoutParams(0, 0))
        addView(editTextLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // Both bottom-gravity children sit in the same place. The bar, added last, is drawn over
        // the input row when both are visible.
        addView(bottomPanel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun getEditTextLayout(): View = editTextLayout

    fun getEditTextContent(): String = editTextView.text.toString()
}
