/*
 * Gives a plain view the background that ThemeHelper builds from its XML attributes.
 */
package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AVDmtView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    init {
        // When createBackground returns null, the background that View read from attrs stays in
        // place.
        ThemeHelper.createBackground(context, attrs)?.let {
            dmtBackgroundDrawable -> background = dmtBackgroundDrawable
        }
    }

}
