package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem

/** The model of one page of the MV detail pager: the template it shows. */
open class PageViewModel {
    var item: MvItem? = null
}

/**
 * One page of the MV detail pager: the template's title and description (no player is written for
 * the template's video here). [destroy] lets go of the template when the page leaves.
 */
class PageView<T : PageViewModel>(context: Context) : FrameLayout(context) {
    private val titleView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }
    val model = PageViewModel()

    init {
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun init(item: MvItem) {
        model.item = item
        titleView.text = listOfNotNull(item.title, item.description).joinToString("\n")
    }

    fun destroy() {
        model.item = null
    }
}
