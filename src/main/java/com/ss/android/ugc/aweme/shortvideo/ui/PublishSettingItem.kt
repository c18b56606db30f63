package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One row of the publish settings panel; each kind of setting extends it.
 */
open class PublishSettingItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /** A disabled row is dimmed and takes no clicks. */
    fun setDisabled(disabled: Boolean) {
        isEnabled = !disabled
        alpha = if (disabled) 0.4f else 1.0f
    }
}
