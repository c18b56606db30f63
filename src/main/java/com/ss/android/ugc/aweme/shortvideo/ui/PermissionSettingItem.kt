package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.bytedance.ies.dmt.ui.common.views.CommonItemView

/**
 * The publish page's "who can watch" row: the permission chosen (0 everyone, as the publish
 * settings' default), the users it leaves out, and its subtitle line.
 */
class PermissionSettingItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonItemView(context, attrs) {
    var permission: Int = 0
    var excludeUserList: List<*>? = null
    private val subtitleView = TextView(context).also { addView(it) }

    fun setSubtitle(resId: Int) {
        subtitleView.setText(resId)
    }
}
