package com.ss.android.ugc.aweme.common.adapter

/** An animated item that is told when it is attached to or detached from the window. */
interface AttachableAnimatedView : IAnimatedView {
    fun setAttached(attached: Boolean)
}
