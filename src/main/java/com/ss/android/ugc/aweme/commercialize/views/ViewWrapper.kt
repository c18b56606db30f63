/*
 * Exposes a view's layout width and height as read-write properties, and its layout params as
 * margin params. The setters change the existing params in place and then call requestLayout,
 * because editing those fields alone does not re-measure the view. Each accessor first hands the
 * call to a Robust patch and returns the patch's result when the patch handles it.
 */
package com.ss.android.ugc.aweme.commercialize.views

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ViewWrapper(val view: View) {
    var height: Int
        get() = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 77015).let { if (it.isSupported) (it.result as Int) else view.layoutParams.height }
        set(pValue) {
            if (PatchProxy.proxy(arrayOf<Any?>(pValue), this, changeQuickRedirect, false, 77011).isSupported) return
            view.layoutParams.height = pValue
            view.requestLayout()
        }

    var width: Int
        get() = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 77012).let { if (it.isSupported) (it.result as Int) else view.layoutParams.width }
        set(pValue) {
            if (PatchProxy.proxy(arrayOf<Any?>(pValue), this, changeQuickRedirect, false, 77014).isSupported) return
            view.layoutParams.width = pValue
            view.requestLayout()
        }

    /**
     * Both branches return the same params object, and the FrameLayout branch only narrows the
     * cast. If the view's params are not margin params, the cast throws ClassCastException.
     */
    val marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 77013).let {
            if (it.isSupported) (it.result as ViewGroup.MarginLayoutParams) else if (view.parent is FrameLayout) {
                view.layoutParams as FrameLayout.LayoutParams
            } else {
                view.layoutParams as ViewGroup.MarginLayoutParams
            }
        }

    companion object {
        // Hook set by the Robust hot-patch framework
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
