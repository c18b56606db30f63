package com.ss.android.ugc.aweme.discover.ui

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.R

/**
 * The search box that drops over a page: a keyword field on a dark panel; the search key hands the
 * trimmed keyword to [onSearch] and closes the box. Taps on the panel around the field do nothing.
 */
class SearchDialogFragment : DialogFragment() {
    var onSearch: ((String) -> Unit)? = null
    var searchBox: EditText? = null
        private set

    private val hintColor by lazy { SearchDialogHintColorGetter(this).invoke() }
    private val textColor by lazy { SearchDialogWhiteColorGetter(this).invoke() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val box = EditText(context).apply {
            id = R.id.search_dialog_box
            setHint(R.string.search_dialog_hint)
            setHintTextColor(hintColor)
            setTextColor(textColor)
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) submit(v.text.toString()) else false
            }
        }
        searchBox = box
        return FrameLayout(context).apply {
            setBackgroundColor(Color.argb(0xE6, 0x16, 0x18, 0x23))
            setOnClickListener(SearchDialogEmptyClickListener)
            addView(LinearLayout(context).apply { addView(box, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) })
        }
    }

    /** A blank keyword keeps the box open. */
    fun submit(text: String): Boolean {
        val keyword = text.trim()
        if (keyword.isEmpty()) return false
        onSearch?.invoke(keyword)
        dismissAllowingStateLoss()
        return true
    }
}
