package com.ss.android.ugc.cut_ui_impl.textedit.listener

import com.ss.android.ugc.cut_ui_impl.textedit.TextItem

/** A tap on a row of the text list: on the selected row it edits, on another it selects. */
interface TextEditListener {
    fun onItemEdit(item: TextItem, pos: Int)
    fun onItemSelect(item: TextItem, pos: Int)
}
