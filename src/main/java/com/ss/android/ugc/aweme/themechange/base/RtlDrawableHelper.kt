package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * Right-to-left support for the theme views' drawables: a mirrored drawable flips with the
 * layout direction.
 */
object RtlDrawableHelper {

    /** Marks the drawable to flip in right-to-left layouts when mirror is set. */
    @JvmStatic
    fun wrap(drawable: Drawable?, mirror: Boolean): Drawable? {
        if (drawable == null || !mirror) return drawable
        return drawable.mutate().apply { isAutoMirrored = true }
    }

    /** The background given in the attributes, made to flip in right-to-left layouts; null if none. */
    @JvmStatic
    fun obtainBackground(context: Context, attrs: AttributeSet?): Drawable? {
        if (attrs == null) return null
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background))
        try {
            return wrap(a.getDrawable(0), true)
        } finally {
            a.recycle()
        }
    }
}
