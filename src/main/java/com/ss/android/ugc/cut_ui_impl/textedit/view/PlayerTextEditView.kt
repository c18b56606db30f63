/*
 * Shows a list of text items and keeps one selected position, with -1 meaning no selection. The
 * adapter is given this view as its row listener. A tap on an unselected row updates the
 * selection, then forwards the tap to the edit callback. A tap on the selected row only forwards.
 * initView must run before setModel or itemSelected, because both use the adapter.
 */
package com.ss.android.ugc.cut_ui_impl.textedit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.cut_ui_impl.textedit.PlayerTextEditRecyleViewAdapter
import com.ss.android.ugc.cut_ui_impl.textedit.TextItem
import com.ss.android.ugc.cut_ui_impl.textedit.helper.TextEditCallback
import com.ss.android.ugc.cut_ui_impl.textedit.listener.TextEditListener

/**
 * The list of a template's texts: a tap selects a row, a tap on the selected row starts editing
 * it; both go to the edit callback.
 */
class PlayerTextEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), TextEditListener {

    lateinit var textRecyleView: RecyclerView
    lateinit var textEditRecyleViewAdapter: PlayerTextEditRecyleViewAdapter
    private var editCallback: TextEditCallback? = null
    private var items: List<TextItem> = emptyList()
    /**
     * Starts at -1, so getCurSelectItemData returns null until a row is selected.
     */
    private var selectedPos = -1

    fun initView() {
        textEditRecyleViewAdapter = PlayerTextEditRecyleViewAdapter(context, this)
        textRecyleView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = textEditRecyleViewAdapter
        }
        addView(textRecyleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setEditListener(callback: TextEditCallback) {
        editCallback = callback
    }

    /**
     * A null list is stored here as empty, so isReady is false, but the adapter still receives the
     * null as passed.
     */
    fun setModel(items: List<TextItem>?) {
        this.items = items ?: emptyList()
        textEditRecyleViewAdapter.setItems(items)
    }

    /** Ready once it has texts to show. */
    fun isReady(): Boolean = items.isNotEmpty()

    fun itemSelected(pos: Int) {
        selectedPos = pos
        // The adapter is told the same index, so the highlighted row matches getCurSelectPos.
        textEditRecyleViewAdapter.setSelectedIndex(pos)
    }

    fun getCurSelectPos(): Int = selectedPos

    /**
     * getOrNull turns -1 or any index past the list into null. For example, position 3 of a
     * two-item list gives null.
     */
    fun getCurSelectItemData(): TextItem? = items.getOrNull(selectedPos)

    fun onExitEdit() = itemSelected(-1)

    override fun onItemEdit(item: TextItem, pos: Int) {
        editCallback?.onItemEditStart(item, pos)
    }

    override fun onItemSelect(item: TextItem, pos: Int) {
        // The selection is stored before the callback runs, so a callback that reads
        // getCurSelectPos already sees the new position.
        itemSelected(pos)
        editCallback?.onItemSelected(item, pos)
    }
}
