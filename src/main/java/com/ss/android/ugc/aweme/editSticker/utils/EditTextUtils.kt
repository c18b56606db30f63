package com.ss.android.ugc.aweme.editSticker.utils

import android.widget.EditText

object EditTextUtils {
    /**
     * Lets the field take focus and input, or shows its text only.
     */
    @JvmStatic
    fun setEditable(editText: EditText, editable: Boolean) {
        editText.isFocusable = editable
        editText.isFocusableInTouchMode = editable
        editText.isCursorVisible = editable
        editText.isLongClickable = editable
    }
}
