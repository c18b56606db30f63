/*
 * Shows one second-level tab label: the constructor inflates a layout into this LinearLayout and
 * keeps its text view, and the text and color setters forward to that view.
 */
package com.ss.android.ugc.aweme.choosemusic.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R

class SecondLevelTabView @JvmOverloads constructor(@JvmField var context: Context?, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {
    private val textView: DmtTextView

    init {
        // attachToRoot is true, so the inflated child becomes part of this view; the cast throws
        // if second_level_tab_name is not a DmtTextView.
        textView = LayoutInflater.from(context).inflate(R.layout.layout_second_level_tab_view, this, true).findViewById<View>(R.id.second_level_tab_name) as DmtTextView
    }

    fun applyDefaultTextColor() {
        // With no context or no resources this does nothing, so the label keeps its current color.
        if (this.context != null) {
            val resources = this.context!!.resources
            if (resources != null) {
                this.setTextColor(resources.getColor(R.color.music_color_tab_true_black_text))
                return
            }
        }
    }

    fun setText(text: String?) {
        // Null or empty text is ignored, so the previous label stays.
        if (!TextUtils.isEmpty(text)) {
            textView.text = text
        }
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }
}
