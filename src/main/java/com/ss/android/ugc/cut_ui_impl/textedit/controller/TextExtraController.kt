package com.ss.android.ugc.cut_ui_impl.textedit.controller

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.ss.android.ugc.cut_ui_impl.textedit.TextItem
import com.ss.android.ugc.cut_ui_impl.textedit.TextLayoutInfo
import com.ss.android.ugc.cut_ui_impl.textedit.helper.TextEditCallback
import com.ss.android.ugc.cut_ui_impl.textedit.view.PlayerTextEditExtraView

/**
 * Runs the views over the video while texts are edited: the input row with the keyboard, the box
 * around the chosen text and the bottom bar, whose cancel and confirm go to the edit callback.
 */
class TextExtraController {
    lateinit var playerTextEditExtraView: PlayerTextEditExtraView
    var editCallback: TextEditCallback? = null
    var selectedItem: TextItem? = null
    var keyboardShown = false
    var keyboardHeight = 0

    fun bindView(view: PlayerTextEditExtraView) {
        playerTextEditExtraView = view
        view.cancelButton.setOnClickListener { editCallback?.onCancel() }
        view.confirmButton.setOnClickListener { editCallback?.onConfirm() }
        // OK ends the input; without a keyboard that would tell it going down, editing ends here.
        view.inputOkButton.setOnClickListener {
            val wasShown = keyboardShown
            setInputVisible(false)
            if (!wasShown) editCallback?.onEditingChanged(false)
        }
    }

    fun bindCallback(callback: TextEditCallback) {
        editCallback = callback
    }

    private fun keyboard(): InputMethodManager =
        playerTextEditExtraView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Shows the input row with the keyboard, or hides both. */
    fun setInputVisible(visible: Boolean) {
        val editText = playerTextEditExtraView.editTextView
        setEditPanelVisible(visible)
        if (visible) {
            editText.requestFocus()
            keyboard().showSoftInput(editText, 0)
        } else {
            keyboard().hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    fun setEditPanelVisible(visible: Boolean) {
        playerTextEditExtraView.getEditTextLayout().visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTextBoxVisible(visible: Boolean) {
        playerTextEditExtraView.textBox.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBottomPanelVisible(visible: Boolean) {
        playerTextEditExtraView.bottomPanel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setExtraViewVisible(visible: Boolean) {
        playerTextEditExtraView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Puts the box around the text where it is laid out on the video, and shows it. */
    fun updateLayout(info: TextLayoutInfo) {
        val box = playerTextEditExtraView.textBox
        box.layoutParams = (box.layoutParams as FrameLayout.LayoutParams).apply {
            width = (info.width + 2 * info.paddingX).toInt()
            height = (info.height + 2 * info.paddingY).toInt()
            leftMargin = (info.left - info.paddingX).toInt()
            topMargin = (info.top - info.paddingY).toInt()
        }
        box.rotation = info.rotation
        setTextBoxVisible(true)
    }
}
