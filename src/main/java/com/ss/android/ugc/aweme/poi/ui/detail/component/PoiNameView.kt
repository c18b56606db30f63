/*
 * Inflates a layout into this LinearLayout and uses its poi_name text view to show a name and to
 * estimate the width that name needs. The text view is looked up lazily, on first use, after the
 * init block has already inflated the layout.
 */
package com.ss.android.ugc.aweme.poi.ui.detail.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class PoiNameView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.poi_name_view, this)
    }

    private val mName by lazy { findViewById<DmtTextView>(R.id.poi_name) }

    fun measureNameWidth(text: String?): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 153178)
        if (result.isSupported) {
            return result.result as Int
        }
        // The width is the text's paint width plus 40dp converted to pixels by UIUtils.dip2Px,
        // truncated to Int. A null text is measured as empty, so the result is only that padding.
        return (mName.paint.measureText(text ?: "") + UIUtils.dip2Px(context, 40f)).toInt()
    }

    fun setName(text: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 153180).isSupported) {
            return
        }
        mName.text = text
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
