package com.ss.android.ugc.cut_ui_impl.textedit.helper

import com.ss.android.ugc.cut_ui_impl.textedit.TextItem

/** What the text list and the input box tell their controller; each event does nothing unless overridden. */
abstract class TextEditCallback {
    open fun onItemRemoved(item: TextItem?) {}
    open fun onItemEditStart(item: TextItem?, pos: Int) {}
    open fun onItemSelected(item: TextItem?, pos: Int) {}
    open fun onItemTextChanged(item: TextItem?, text: String?) {}
    open fun onEditingChanged(isEditing: Boolean) {}
    open fun handleBackPressed(): Boolean = false
    open fun onCancel() {}
    open fun onConfirm() {}
}
