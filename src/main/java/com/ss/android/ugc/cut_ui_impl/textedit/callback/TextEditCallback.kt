package com.ss.android.ugc.cut_ui_impl.textedit.callback

import com.ss.android.ugc.cut_ui_impl.textedit.TextItem
import com.ss.android.ugc.cut_ui_impl.textedit.TextLayoutInfo
import com.ss.android.ugc.cut_ui_impl.textedit.helper.TextEditListener

/**
 * The player page's side of the text editing, in the template player's terms: the controller's
 * events ([TextEditListener]) become player calls. A text item's `text` is its material id.
 */
abstract class TextEditCallback : TextEditListener {
    abstract fun getPlayerSize(): IntArray?
    abstract fun pauseTemplate(isEnterSubPage: Boolean)
    abstract fun togglePlayback(): Boolean
    abstract fun createTextElement(textItem: TextItem?): TextLayoutInfo?
    abstract fun updateTextContent(item: TextItem?, text: String?)
    abstract fun onTextSeek(item: TextItem?, index: Int)
    abstract fun selectMaterial(materialId: String?, selected: Boolean)

    override fun getLayoutInfo(item: TextItem): TextLayoutInfo? = createTextElement(item)
    override fun onItemEditStart(item: TextItem?, pos: Int) = pauseTemplate(true)
    override fun onItemSelected(item: TextItem?, pos: Int) = onTextSeek(item, pos)
    override fun onItemTextChanged(item: TextItem?, text: String?) = updateTextContent(item, text)
    override fun onSelectText(text: String?, unselected: Boolean) = selectMaterial(text, !unselected)
}
