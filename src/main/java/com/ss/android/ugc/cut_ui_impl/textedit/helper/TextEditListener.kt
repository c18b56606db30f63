package com.ss.android.ugc.cut_ui_impl.textedit.helper

import com.ss.android.ugc.cut_ui_impl.textedit.TextItem
import com.ss.android.ugc.cut_ui_impl.textedit.TextLayoutInfo

/** The page that hosts the text editing: told each edit, and asked where a text is laid out on the video. */
interface TextEditListener {
    /** Where the text box starts (x, y in px), or null. */
    fun getInitialPosition(): IntArray? = null
    fun onItemRemoved(item: TextItem?) {}
    fun onItemEditStart(item: TextItem?, pos: Int) {}
    fun onSelectText(text: String?, unselected: Boolean) {}
    fun onItemSelected(item: TextItem?, pos: Int) {}
    fun onItemTextChanged(item: TextItem?, text: String?) {}
    fun onEditingChanged(isEditing: Boolean) {}
    fun handleBackPressed(): Boolean = false
    fun onConfirm() {}
    fun getLayoutInfo(item: TextItem): TextLayoutInfo? = null
    fun onTextCommitted(changed: Boolean) {}
}
