/*
 * Transition adapter that makes the controller's root view visible when a transition starts,
 * before the base adapter's start handling runs; a null root view is skipped.
 */
package com.ss.android.ugc.aweme.shortvideo.preview

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.transition.TransitionAdapter

class VisibleTransitionCallback(private val controller: PreviewController) : TransitionAdapter() {
    override fun onTransitionStart() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, redirect, false, 177092).isSupported) return
        controller.rootView?.visibility = View.VISIBLE
        super.onTransitionStart()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
